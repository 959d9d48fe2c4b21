/*
 * Request body describing a customer, as a flat set of fields, each pinned to a JSON key by
 * @SerializedName. Callers fill it through the setters and then serialize it. Every numeric field
 * is a boxed Integer and starts as null. With a default Gson instance, any field left unset is
 * omitted from the JSON rather than sent as zero or null. No getter or setter validates or changes
 * a value, so format and range rules must be enforced outside this class.
 */
package com.ixvomex.dianxiaogua.bean.reqmodel;

import com.google.gson.annotations.SerializedName;

public class AddCustomerReqModel {

  /**
   * Each key equals its field name, so renaming a Java field leaves the JSON key unchanged;
   * changing a key means editing the annotation.
   */
  @SerializedName("companyId")
  private Integer companyId;

  /**
   * 客户添加方式
   */
  @SerializedName("customerAddType")
  private Integer customerAddType;

  /**
   * The address is free text. The structured location travels separately in the province, city and
   * district ids, and nothing here keeps the two consistent.
   */
  @SerializedName("customerAddress")
  private String customerAddress;

  /**
   * The birth date is sent as a String, so its format is whatever the caller writes; this class
   * neither parses nor checks it.
   */
  @SerializedName("customerBirth")
  private String customerBirth;

  /**
   * The province, city and district ids are independent Integers. No rule here requires a city to
   * lie within the chosen province.
   */
  @SerializedName("customerCityId")
  private Integer customerCityId;

  @SerializedName("customerCompany")
  private String customerCompany;

  @SerializedName("customerDistrictId")
  private Integer customerDistrictId;

  /**
   * The group, industry and resource ids are plain Integers with no lookup or check here; an unset
   * id stays null.
   */
  @SerializedName("customerGroupId")
  private Integer customerGroupId;

  @SerializedName("customerIcon")
  private String customerIcon;

  @SerializedName("customerIndustryId")
  private Integer customerIndustryId;

  @SerializedName("customerJob")
  private String customerJob;

  /**
   * 姓名
   */
  @SerializedName("customerName")
  private String customerName;

  /**
   * 昵称
   */
  @SerializedName("customerNick")
  private String customerNick;

  @SerializedName("customerProvinceId")
  private Integer customerProvinceId;

  @SerializedName("customerResourceId")
  private Integer customerResourceId;

  /**
   * No range is enforced; any Integer the caller sets, including a negative one, is sent.
   */
  @SerializedName("customerStarLevel")
  private Integer customerStarLevel;

  /**
   * The email is stored as given, with no format check.
   */
  @SerializedName("email")
  private String email;

  /**
   * Null on a new object until setId is called, and omitted from output by default Gson while it
   * is null.
   */
  @SerializedName("id")
  private Integer id;

  /**
   * 手机号码
   */
  @SerializedName("linkerPhone")
  private String linkerPhone;

  /**
   * 固话
   */
  @SerializedName("linkerTel")
  private String linkerTel;

  /**
   * Both contact handles are plain strings with no format check.
   */
  @SerializedName("qq")
  private String qq;

  @SerializedName("remark")
  private String remark;

  /**
   * 性别
   */
  @SerializedName("sex")
  private Integer sex;

  /**
   * Neither userId nor companyId is filled automatically; each stays null unless the caller sets
   * it.
   */
  @SerializedName("userId")
  private Integer userId;

  @SerializedName("wechat")
  private String wechat;

  /**
   * The accessors below are plain pass-throughs, so a getter returns null for any field never set.
   */
  public Integer getCompanyId() {
    return companyId;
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

  public String getCustomerIcon() {
    return customerIcon;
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

  public Integer getCustomerProvinceId() {
    return customerProvinceId;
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

  public Integer getId() {
    return id;
  }

  public String getLinkerPhone() {
    return linkerPhone;
  }

  public String getLinkerTel() {
    return linkerTel;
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

  public Integer getUserId() {
    return userId;
  }

  public String getWechat() {
    return wechat;
  }

  public void setCompanyId(Integer companyId) {
    this.companyId = companyId;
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

  public void setCustomerIcon(String customerIcon) {
    this.customerIcon = customerIcon;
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

  public void setCustomerProvinceId(Integer customerProvinceId) {
    this.customerProvinceId = customerProvinceId;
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

  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * The mobile and landline fields are separate; setting one leaves the other unchanged, and
   * neither is checked for format.
   */
  public void setLinkerPhone(String linkerPhone) {
    this.linkerPhone = linkerPhone;
  }

  public void setLinkerTel(String linkerTel) {
    this.linkerTel = linkerTel;
  }

  public void setQq(String qq) {
    this.qq = qq;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  /**
   * Stored as an Integer code; this class does not limit which values are accepted.
   */
  public void setSex(Integer sex) {
    this.sex = sex;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public void setWechat(String wechat) {
    this.wechat = wechat;
  }
}
