/*
 * Request body for adding a customer group. It has three fields, each sent under the key named in
 * its annotation.
 */
package com.ixvomex.dianxiaogua.bean.reqmodel;

import com.google.gson.annotations.SerializedName;

/**
 * 添加客户组
 */
public class AddAppCustomerGroupReqModel {

  @SerializedName("createTime")
  private String createTime;

  @SerializedName("customerGroupName")
  private String customerGroupName;

  /**
   * Null until set. A default Gson instance leaves null fields out of the JSON, so an unset id is
   * omitted rather than sent as null.
   */
  @SerializedName("id")
  private Integer id;

  /**
   * Creates an empty object; the caller fills it through the setters before it is sent.
   */
  public AddAppCustomerGroupReqModel() {
  }

  public String getCreateTime() {
    return createTime;
  }

  public String getCustomerGroupName() {
    return customerGroupName;
  }

  public Integer getId() {
    return id;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setCustomerGroupName(String customerGroupName) {
    this.customerGroupName = customerGroupName;
  }

  public void setId(Integer id) {
    this.id = id;
  }
}
