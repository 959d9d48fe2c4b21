/*
 * Holds one page of plan records as Gson fills it from a JSON response, with the page position and
 * counts alongside the list. Each entry in records is a RecordsDTO, and each of those can hold its
 * own list of PlanCustomerInfoListDTO entries, so a single parse builds the whole three-level
 * tree. No method computes or checks anything. Every getter returns the field as stored, so any
 * value absent from the JSON stays null.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllPlanEntity {

    /**
     * current is taken straight from the JSON, and nothing here checks that it falls within pages.
     */
    @SerializedName("current")
    private Integer current;
    /**
     * pages arrives as its own key and is not derived from total and size. With total 45 and size
     * 10, a ceiling division would give 5, but the class keeps whatever value the server sends.
     */
    @SerializedName("pages")
    private Integer pages;
    @SerializedName("records")
    private List<RecordsDTO> records;
    /**
     * searchCount is a boxed Boolean, so it is null when the key is missing, and unboxing it
     * directly would then throw. isSearchCount returns it unchanged.
     */
    @SerializedName("searchCount")
    private Boolean searchCount;
    @SerializedName("size")
    private Integer size;
    @SerializedName("total")
    private Integer total;

    public Integer getCurrent() {
        return current;
    }

    public Integer getPages() {
        return pages;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * entity. It is null if the JSON had no records key.
     */
    public List<RecordsDTO> getRecords() {
        return records;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    public Boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSearchCount(Boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One plan as sent by the server. Its times are kept as raw strings, so no date parsing or
     * time-zone handling happens while Gson fills them.
     */
    public static class RecordsDTO {
        @SerializedName("completeTime")
        private String completeTime;
        @SerializedName("createTime")
        private String createTime;
        /**
         * customerIds is a single string and planCustomerInfoList a parsed list. Neither is
         * derived from the other, and the class does not check that they name the same customers.
         */
        @SerializedName("customerIds")
        private String customerIds;
        @SerializedName("id")
        private Integer id;
        /**
         * isCompleted is an Integer rather than a boolean, so any number the server sends is kept.
         * Callers must check it for null before comparing it.
         */
        @SerializedName("isCompleted")
        private Integer isCompleted;
        @SerializedName("planContent")
        private String planContent;
        @SerializedName("planCustomerInfoList")
        private List<PlanCustomerInfoListDTO> planCustomerInfoList;
        @SerializedName("planTitle")
        private String planTitle;
        @SerializedName("planType")
        private Integer planType;
        @SerializedName("remindTime")
        private String remindTime;
        /**
         * remindTimeFormat carries no SerializedName, so Gson matches it by its field name under
         * the default naming policy. If the JSON lacks that key, it stays null until
         * setRemindTimeFormat is called.
         */
        private String remindTimeFormat;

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

        public String getRemindTimeFormat() {
            return remindTimeFormat;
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

        public void setRemindTimeFormat(String remindTimeFormat) {
            this.remindTimeFormat = remindTimeFormat;
        }

        /**
         * One customer attached to a plan. sex is an Integer kept as sent, so a missing key leaves
         * it null.
         */
        public static class PlanCustomerInfoListDTO {
            @SerializedName("customerIcon")
            private String customerIcon;
            @SerializedName("customerName")
            private String customerName;
            @SerializedName("id")
            private Integer id;
            @SerializedName("mobile")
            private String mobile;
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
}
