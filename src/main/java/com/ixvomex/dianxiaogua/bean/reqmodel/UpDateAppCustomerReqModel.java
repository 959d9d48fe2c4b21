/*
 * Holds a customer record as a mutable bean that Gson maps to and from JSON. Each field's wire key
 * comes from its @SerializedName, not from the Java name. Callers fill it through the setters and
 * read it back through the getters, and each accessor touches exactly one field. The nested
 * LatestContactDTO and LatestTrendsDTO types carry the nested JSON objects under "latestContact"
 * and "latestTrends", each with content, type and updateTime strings. Numeric fields are boxed
 * Integer, so a key missing from the JSON leaves null rather than 0.
 */
package com.ixvomex.dianxiaogua.bean.reqmodel;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 请求类
 */
public class UpDateAppCustomerReqModel {

    /**
     * Wire keys mix camelCase and snake_case, for example "chargeUser" here but "customer_address"
     * further down. When adding or renaming a field, copy the annotation exactly: renaming only
     * the Java field leaves the JSON key unchanged, and changing the annotation alone breaks the
     * match with existing JSON.
     */
    @SerializedName("chargeUser")
    private String chargeUser;
    @SerializedName("common")
    private String common;
    /**
     * companyId, like every Integer field here, is boxed. An absent key deserializes to null, and
     * under Gson's default settings a null field is left out of the serialized JSON, so readers
     * must null-check before unboxing to int.
     */
    @SerializedName("companyId")
    private Integer companyId;
    /**
     * createTime and the other time fields are plain Strings with no parsing or format check.
     * Whatever text is received or set passes through unchanged, and an invalid date is only
     * caught by whoever reads it.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("createUser")
    private String createUser;
    @SerializedName("customerAbandonTime")
    private String customerAbandonTime;
    @SerializedName("customerAddType")
    private Integer customerAddType;
    @SerializedName("customer_address")
    private String customerAddress;
    @SerializedName("customer_birth")
    private String customerBirth;
    @SerializedName("customerCity")
    private String customerCity;
    /**
     * The city is carried twice: as a display name under the camelCase key "customerCity" and as
     * an id under the snake_case key "customer_city_id". The two are set independently and nothing
     * here keeps them in agreement. Province and district follow the same pattern.
     */
    @SerializedName("customer_city_id")
    private Integer customerCityId;
    @SerializedName("customer_company")
    private String customerCompany;
    @SerializedName("customerDistrict")
    private String customerDistrict;
    @SerializedName("customer_district_id")
    private Integer customerDistrictId;
    @SerializedName("customer_group_id")
    private Integer customerGroupId;
    @SerializedName("customerIcon")
    private String customerIcon;
    /**
     * Industry, progress and resource each pair an id with a name in separate fields. Updating
     * only the id leaves a stale name, because no method derives one from the other.
     */
    @SerializedName("customer_industry_id")
    private Integer customerIndustryId;
    @SerializedName("customerIndustryName")
    private String customerIndustryName;
    @SerializedName("customer_job")
    private String customerJob;
    @SerializedName("customer_name")
    private String customerName;
    @SerializedName("customer_nick")
    private String customerNick;
    @SerializedName("customerProgressId")
    private Integer customerProgressId;
    @SerializedName("customerProgressName")
    private String customerProgressName;
    @SerializedName("customerProvince")
    private String customerProvince;
    @SerializedName("customer_province_id")
    private Integer customerProvinceId;
    @SerializedName("customerResource")
    private String customerResource;
    @SerializedName("customer_resource_id")
    private Integer customerResourceId;
    @SerializedName("customerStarLevel")
    private Integer customerStarLevel;
    @SerializedName("email")
    private String email;
    @SerializedName("female")
    private Integer female;
    @SerializedName("id")
    private Integer id;
    /**
     * Decoded from a nested JSON object into LatestContactDTO. If the key is absent the field
     * stays null, so getLatestContact can return null.
     */
    @SerializedName("latestContact")
    private LatestContactDTO latestContact;
    @SerializedName("latestInfo")
    private String latestInfo;
    @SerializedName("latestTrends")
    private LatestTrendsDTO latestTrends;
    @SerializedName("latestUser")
    private String latestUser;
    @SerializedName("linker_phone")
    private String linkerPhone;
    @SerializedName("linker_tel")
    private String linkerTel;
    @SerializedName("male")
    private Integer male;
    /**
     * The JSON key "public" is a Java reserved word and cannot be a field name. The field is
     * therefore publicX, and the annotation restores the wire key "public".
     */
    @SerializedName("public")
    private String publicX;
    @SerializedName("qq")
    private String qq;
    @SerializedName("remark")
    private String remark;
    @SerializedName("sex")
    private Integer sex;
    @SerializedName("transTimes")
    private Integer transTimes;
    /**
     * Gson matches keys case-sensitively, so "unknown_SEX" must keep its exact mixed case for this
     * field to be filled.
     */
    @SerializedName("unknown_SEX")
    private Integer unknownSEX;
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("username")
    private String username;
    @SerializedName("wechat")
    private String wechat;

    /**
     * None of the getters copy or compute anything. Each returns the stored value or reference as
     * is, including null.
     */
    public String getChargeUser() {
        return chargeUser;
    }

    public String getCommon() {
        return common;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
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

    public String getCustomerCity() {
        return customerCity;
    }

    public Integer getCustomerCityId() {
        return customerCityId;
    }

    public String getCustomerCompany() {
        return customerCompany;
    }

    public String getCustomerDistrict() {
        return customerDistrict;
    }

    public Integer getCustomerDistrictId() {
        return customerDistrictId;
    }

    public Integer getCustomerGroupId() {
        return customerGroupId;
    }

    public String getCustomerIcon() {
        return customerIcon;
    }

    public Integer getCustomerIndustryId() {
        return customerIndustryId;
    }

    public String getCustomerIndustryName() {
        return customerIndustryName;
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

    public String getCustomerProgressName() {
        return customerProgressName;
    }

    public String getCustomerProvince() {
        return customerProvince;
    }

    public Integer getCustomerProvinceId() {
        return customerProvinceId;
    }

    public String getCustomerResource() {
        return customerResource;
    }

    public Integer getCustomerResourceId() {
        return customerResourceId;
    }

    public Integer getCustomerStarLevel() {
        return customerStarLevel;
    }

    public String getEmail() {
        return email;
    }

    public Integer getFemale() {
        return female;
    }

    public Integer getId() {
        return id;
    }

    public LatestContactDTO getLatestContact() {
        return latestContact;
    }

    public String getLatestInfo() {
        return latestInfo;
    }

    public LatestTrendsDTO getLatestTrends() {
        return latestTrends;
    }

    public String getLatestUser() {
        return latestUser;
    }

    public String getLinkerPhone() {
        return linkerPhone;
    }

    public String getLinkerTel() {
        return linkerTel;
    }

    public Integer getMale() {
        return male;
    }

    public String getPublicX() {
        return publicX;
    }

    public String getQq() {
        return qq;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getTransTimes() {
        return transTimes;
    }

    public Integer getUnknownSEX() {
        return unknownSEX;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getWechat() {
        return wechat;
    }

    /**
     * Setters accept any value, including null, with no validation. Later serialization writes
     * exactly what was stored.
     */
    public void setChargeUser(String chargeUser) {
        this.chargeUser = chargeUser;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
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

    public void setCustomerCity(String customerCity) {
        this.customerCity = customerCity;
    }

    public void setCustomerCityId(Integer customerCityId) {
        this.customerCityId = customerCityId;
    }

    public void setCustomerCompany(String customerCompany) {
        this.customerCompany = customerCompany;
    }

    public void setCustomerDistrict(String customerDistrict) {
        this.customerDistrict = customerDistrict;
    }

    public void setCustomerDistrictId(Integer customerDistrictId) {
        this.customerDistrictId = customerDistrictId;
    }

    public void setCustomerGroupId(Integer customerGroupId) {
        this.customerGroupId = customerGroupId;
    }

    public void setCustomerIcon(String customerIcon) {
        this.customerIcon = customerIcon;
    }

    public void setCustomerIndustryId(Integer customerIndustryId) {
        this.customerIndustryId = customerIndustryId;
    }

    public void setCustomerIndustryName(String customerIndustryName) {
        this.customerIndustryName = customerIndustryName;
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

    public void setCustomerProgressName(String customerProgressName) {
        this.customerProgressName = customerProgressName;
    }

    public void setCustomerProvince(String customerProvince) {
        this.customerProvince = customerProvince;
    }

    public void setCustomerProvinceId(Integer customerProvinceId) {
        this.customerProvinceId = customerProvinceId;
    }

    public void setCustomerResource(String customerResource) {
        this.customerResource = customerResource;
    }

    public void setCustomerResourceId(Integer customerResourceId) {
        this.customerResourceId = customerResourceId;
    }

    public void setCustomerStarLevel(Integer customerStarLevel) {
        this.customerStarLevel = customerStarLevel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFemale(Integer female) {
        this.female = female;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Stores the caller's DTO by reference, so changing that DTO after this call also changes what
     * this object serializes.
     */
    public void setLatestContact(LatestContactDTO latestContact) {
        this.latestContact = latestContact;
    }

    public void setLatestInfo(String latestInfo) {
        this.latestInfo = latestInfo;
    }

    /**
     * Also stored by reference, with the same effect as setLatestContact for later changes made by
     * the caller.
     */
    public void setLatestTrends(LatestTrendsDTO latestTrends) {
        this.latestTrends = latestTrends;
    }

    public void setLatestUser(String latestUser) {
        this.latestUser = latestUser;
    }

    public void setLinkerPhone(String linkerPhone) {
        this.linkerPhone = linkerPhone;
    }

    public void setLinkerTel(String linkerTel) {
        this.linkerTel = linkerTel;
    }

    public void setMale(Integer male) {
        this.male = male;
    }

    public void setPublicX(String publicX) {
        this.publicX = publicX;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setTransTimes(Integer transTimes) {
        this.transTimes = transTimes;
    }

    public void setUnknownSEX(Integer unknownSEX) {
        this.unknownSEX = unknownSEX;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * Declared static, so it can be created without an outer UpDateAppCustomerReqModel instance.
     * It maps the three string keys of the "latestContact" object.
     */
    public static class LatestContactDTO {

        @SerializedName("content")
        private String content;
        @SerializedName("type")
        private String type;
        @SerializedName("updateTime")
        private String updateTime;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Has the same three keys as LatestContactDTO but is a separate type. One cannot be assigned
     * where the other is expected, and either can gain fields without affecting the other.
     */
    public static class LatestTrendsDTO {

        @SerializedName("content")
        private String content;
        @SerializedName("type")
        private String type;
        @SerializedName("updateTime")
        private String updateTime;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
