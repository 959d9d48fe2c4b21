/*
 * Gson-mapped plan record holding the title, content, type, completion flag, timestamps and the
 * customers the plan covers. Customers appear twice: once in the comma-joined customerIds string
 * and once as planCustomerInfoList entries, and nothing here keeps the two in step. All numeric
 * fields are boxed, so a key missing from the JSON leaves null rather than 0, and callers must
 * check before unboxing.
 */
package com.ixvomex.dianxiaogua.bean.test;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddPlanReqModel {

    /**
     * completeTime : 2020-03-29 12:00:00
     * createTime : 2020-03-29 10:58:53
     * customerIds : 1,2,3,4,5,6
     * id : 1
     * isCompleted : 0
     * planContent : 测试内容，测试内容
     * planCustomerInfoList : [{"customerIcon":"/izFace/images/2019-12-03/8798.png","customerName":"绿色","id":1215,"sex":1},{"customerIcon":"/izFace/images/2019-12-03/8798.png","customerName":"绿色","id":1215,"sex":1}]
     * planTitle : 测试标题
     * planType : 0
     * remindTime : 2020-03-29 12:00:00
     */

    @SerializedName("completeTime")
    private String completeTime;
    /**
     * Times are plain strings in the sample's date-time layout. This class does no parsing or
     * validation, so comparing or ordering them is left to callers.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("customerIds")
    private String customerIds;
    @SerializedName("id")
    private Integer id;
    /**
     * isCompleted and planType are integer codes. The sample uses 0 for both, and no other values
     * are defined here.
     */
    @SerializedName("isCompleted")
    private Integer isCompleted;
    @SerializedName("planContent")
    private String planContent;
    /**
     * Gson builds this list from a JSON array of objects. When the payload has no array, the field
     * stays null rather than empty.
     */
    @SerializedName("planCustomerInfoList")
    private List<PlanCustomerInfoListDTO> planCustomerInfoList;
    @SerializedName("planTitle")
    private String planTitle;
    @SerializedName("planType")
    private Integer planType;
    @SerializedName("remindTime")
    private String remindTime;

    public String getCompleteTime() {
        return completeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerIds() {
        return customerIds;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsCompleted() {
        return isCompleted;
    }

    public String getPlanContent() {
        return planContent;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this model.
     */
    public List<PlanCustomerInfoListDTO> getPlanCustomerInfoList() {
        return planCustomerInfoList;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public Integer getPlanType() {
        return planType;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerIds(String customerIds) {
        this.customerIds = customerIds;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsCompleted(Integer isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    public void setPlanCustomerInfoList(List<PlanCustomerInfoListDTO> planCustomerInfoList) {
        this.planCustomerInfoList = planCustomerInfoList;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public void setPlanType(Integer planType) {
        this.planType = planType;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    /**
     * Per-customer entry of planCustomerInfoList. It is declared static, so it can be created
     * without an enclosing AddPlanReqModel. It includes mobile, although the outer sample list
     * omits that key, and missing keys leave fields null.
     */
    public static class PlanCustomerInfoListDTO {
        /**
         * customerIcon : /izFace/images/2019-12-03/8798.png
         * customerName : 绿色
         * id : 1215
         * mobile :
         * sex : 1
         */

        @SerializedName("customerIcon")
        private String customerIcon;
        @SerializedName("customerName")
        private String customerName;
        @SerializedName("id")
        private Integer id;
        @SerializedName("mobile")
        private String mobile;
        /**
         * sex is a boxed code kept as received. The sample value is 1, and its meaning is not
         * defined here.
         */
        @SerializedName("sex")
        private Integer sex;

        public String getCustomerIcon() {
            return customerIcon;
        }

        public String getCustomerName() {
            return customerName;
        }

        public Integer getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public Integer getSex() {
            return sex;
        }

        public void setCustomerIcon(String customerIcon) {
            this.customerIcon = customerIcon;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }
    }
}
