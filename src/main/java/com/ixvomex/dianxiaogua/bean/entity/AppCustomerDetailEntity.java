/*
 * Holds the full record of one customer, filled by Gson from JSON whose keys are snake_case, such
 * as customer_name, and mapped onto camelCase fields by each SerializedName annotation. It
 * implements Serializable, and every field is a String or an Integer, both of which are
 * serializable, so the whole object can be written out with Java serialization. Every accessor
 * only reads or writes its own field. There is no validation, no derived value and no link between
 * fields, so any key missing from the JSON leaves its field null.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppCustomerDetailEntity implements Serializable {

    /**
     * id and companyId are boxed Integers, so a missing or null key leaves them null, and unboxing
     * them into an int would then throw.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("company_id")
    private Integer companyId;
    /**
     * customerIcon, like the other text fields, is kept exactly as received. Nothing here trims it
     * or checks its format.
     */
    @SerializedName("customer_icon")
    private String customerIcon;
    @SerializedName("customer_name")
    private String customerName;
    @SerializedName("customer_nick")
    private String customerNick;
    /**
     * linkerPhone and linkerTel map to two distinct keys and are stored independently. Neither
     * falls back to the other when it is empty.
     */
    @SerializedName("linker_phone")
    private String linkerPhone;
    @SerializedName("linker_tel")
    private String linkerTel;
    @SerializedName("email")
    private String email;
    /**
     * addressDetail and the later customerAddress come from different keys and are not merged or
     * compared here.
     */
    @SerializedName("address_detail")
    private String addressDetail;
    @SerializedName("customer_company")
    private String customerCompany;
    /**
     * userId is one Integer, while userIds further down is a single String. The class does not
     * split userIds or check whether it contains userId.
     */
    @SerializedName("user_id")
    private Integer userId;
    /**
     * followUpUser and lastFollowUpUser are plain strings, separate from the numeric userId and
     * latestUserId. No lookup ties a name to an id here.
     */
    @SerializedName("follow_up_user")
    private String followUpUser;
    @SerializedName("last_follow_up_user")
    private String lastFollowUpUser;
    /**
     * customerGroupId, customerProgressId and customerResourceId are bare ids. customerGroupName,
     * progressType and resourceName near the end arrive under separate keys, and the class never
     * fills one kind from the other or checks that they agree.
     */
    @SerializedName("customer_group_id")
    private Integer customerGroupId;
    @SerializedName("customer_progress_id")
    private Integer customerProgressId;
    /**
     * customerStarLevel, customerType and customerAddType are Integers with no range check, so any
     * number the server sends is stored unchanged.
     */
    @SerializedName("customer_star_level")
    private Integer customerStarLevel;
    @SerializedName("customer_type")
    private Integer customerType;
    @SerializedName("customer_add_type")
    private Integer customerAddType;
    /**
     * Every time field, from customerAbandonTime through createTime, is a String. No date parsing
     * happens during deserialization, and a malformed value is kept rather than rejected.
     */
    @SerializedName("customer_abandon_time")
    private String customerAbandonTime;
    @SerializedName("remark")
    private String remark;
    @SerializedName("customer_resource_id")
    private Integer customerResourceId;
    @SerializedName("latest_contact_time")
    private String latestContactTime;
    @SerializedName("wechat")
    private String wechat;
    @SerializedName("qq")
    private String qq;
    @SerializedName("latest_user_id")
    private Integer latestUserId;
    /**
     * contactNums is delivered as a count. It is not recounted from anything else in this object
     * and is not kept in step with latestContactTime.
     */
    @SerializedName("contact_nums")
    private Integer contactNums;
    /**
     * isDelete is an Integer flag, not a boolean, so callers compare it against the expected
     * number and must handle null separately.
     */
    @SerializedName("is_delete")
    private Integer isDelete;
    @SerializedName("delete_user_id")
    private Integer deleteUserId;
    @SerializedName("create_user_id")
    private Integer createUserId;
    @SerializedName("update_time")
    private String updateTime;
    @SerializedName("create_time")
    private String createTime;
    /**
     * sex is an Integer and customerBirth a String, and neither is interpreted here.
     */
    @SerializedName("sex")
    private Integer sex;
    @SerializedName("customer_birth")
    private String customerBirth;
    @SerializedName("customer_job")
    private String customerJob;
    /**
     * customerIndustry and customerIndustryId come from separate keys. Setting one through its
     * setter does not update the other.
     */
    @SerializedName("customer_industry")
    private String customerIndustry;
    @SerializedName("customer_industry_id")
    private Integer customerIndustryId;

    /**
     * The province, city and district ids are three separate Integers. The class does not require
     * all three to be present, so a record may carry a city id alongside a null province id.
     */
    @SerializedName("customer_province_id")
    private Integer customerProvinceId;
    @SerializedName("customer_city_id")
    private Integer customerCityId;
    @SerializedName("customer_district_id")
    private Integer customerDistrictId;


    @SerializedName("customer_address")
    private String customerAddress;
    /**
     * userIds is a String, not a list, so any separators inside it are left for the caller to
     * parse.
     */
    @SerializedName("user_ids")
    private String userIds;
    @SerializedName("customer_group_name")
    private String customerGroupName;
    @SerializedName("progress_type")
    private String progressType;
    @SerializedName("resource_name")
    private String resourceName;

    public String getAddressDetail() {
        return addressDetail;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getContactNums() {
        return contactNums;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public String getCustomerAbandonTime() {
        return customerAbandonTime;
    }

    public Integer getCustomerAddType() {
        return customerAddType;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerBirth() {
        return customerBirth;
    }

    public Integer getCustomerCityId() {
        return customerCityId;
    }

    public String getCustomerCompany() {
        return customerCompany;
    }

    public Integer getCustomerDistrictId() {
        return customerDistrictId;
    }

    public Integer getCustomerGroupId() {
        return customerGroupId;
    }

    public String getCustomerGroupName() {
        return customerGroupName;
    }

    public String getCustomerIcon() {
        return customerIcon;
    }

    public String getCustomerIndustry() {
        return customerIndustry;
    }

    public Integer getCustomerIndustryId() {
        return customerIndustryId;
    }

    public String getCustomerJob() {
        return customerJob;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerNick() {
        return customerNick;
    }

    public Integer getCustomerProgressId() {
        return customerProgressId;
    }

    public Integer getCustomerProvinceId() {
        return customerProvinceId;
    }

    public Integer getCustomerResourceId() {
        return customerResourceId;
    }

    public Integer getCustomerStarLevel() {
        return customerStarLevel;
    }

    public Integer getCustomerType() {
        return customerType;
    }

    public Integer getDeleteUserId() {
        return deleteUserId;
    }

    public String getEmail() {
        return email;
    }

    public String getFollowUpUser() {
        return followUpUser;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public String getLastFollowUpUser() {
        return lastFollowUpUser;
    }

    public String getLatestContactTime() {
        return latestContactTime;
    }

    public Integer getLatestUserId() {
        return latestUserId;
    }

    public String getLinkerPhone() {
        return linkerPhone;
    }

    public String getLinkerTel() {
        return linkerTel;
    }

    public String getProgressType() {
        return progressType;
    }

    public String getQq() {
        return qq;
    }

    public String getRemark() {
        return remark;
    }

    public String getResourceName() {
        return resourceName;
    }

    public Integer getSex() {
        return sex;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserIds() {
        return userIds;
    }

    public String getWechat() {
        return wechat;
    }

    /**
     * Each setter assigns without checks. Passing null clears that field, and no other field
     * changes with it.
     */
    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setContactNums(Integer contactNums) {
        this.contactNums = contactNums;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public void setCustomerAbandonTime(String customerAbandonTime) {
        this.customerAbandonTime = customerAbandonTime;
    }

    public void setCustomerAddType(Integer customerAddType) {
        this.customerAddType = customerAddType;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setCustomerBirth(String customerBirth) {
        this.customerBirth = customerBirth;
    }

    public void setCustomerCityId(Integer customerCityId) {
        this.customerCityId = customerCityId;
    }

    public void setCustomerCompany(String customerCompany) {
        this.customerCompany = customerCompany;
    }

    public void setCustomerDistrictId(Integer customerDistrictId) {
        this.customerDistrictId = customerDistrictId;
    }

    public void setCustomerGroupId(Integer customerGroupId) {
        this.customerGroupId = customerGroupId;
    }

    public void setCustomerGroupName(String customerGroupName) {
        this.customerGroupName = customerGroupName;
    }

    public void setCustomerIcon(String customerIcon) {
        this.customerIcon = customerIcon;
    }

    public void setCustomerIndustry(String customerIndustry) {
        this.customerIndustry = customerIndustry;
    }

    public void setCustomerIndustryId(Integer customerIndustryId) {
        this.customerIndustryId = customerIndustryId;
    }

    public void setCustomerJob(String customerJob) {
        this.customerJob = customerJob;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerNick(String customerNick) {
        this.customerNick = customerNick;
    }

    public void setCustomerProgressId(Integer customerProgressId) {
        this.customerProgressId = customerProgressId;
    }

    public void setCustomerProvinceId(Integer customerProvinceId) {
        this.customerProvinceId = customerProvinceId;
    }

    public void setCustomerResourceId(Integer customerResourceId) {
        this.customerResourceId = customerResourceId;
    }

    public void setCustomerStarLevel(Integer customerStarLevel) {
        this.customerStarLevel = customerStarLevel;
    }

    public void setCustomerType(Integer customerType) {
        this.customerType = customerType;
    }

    public void setDeleteUserId(Integer deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFollowUpUser(String followUpUser) {
        this.followUpUser = followUpUser;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setLastFollowUpUser(String lastFollowUpUser) {
        this.lastFollowUpUser = lastFollowUpUser;
    }

    public void setLatestContactTime(String latestContactTime) {
        this.latestContactTime = latestContactTime;
    }

    public void setLatestUserId(Integer latestUserId) {
        this.latestUserId = latestUserId;
    }

    public void setLinkerPhone(String linkerPhone) {
        this.linkerPhone = linkerPhone;
    }

    public void setLinkerTel(String linkerTel) {
        this.linkerTel = linkerTel;
    }

    public void setProgressType(String progressType) {
        this.progressType = progressType;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
