/*
 * Login request that carries a phone and a verifyCode under annotated keys, together with jgKey
 * and jgKeyType. Under Gson's default naming, the two unannotated fields are keyed by their Java
 * names.
 */
package com.ixvomex.dianxiaogua.bean.reqmodel;

import com.google.gson.annotations.SerializedName;

public class LoginCodeReqModel {

  private String jgKey;
  @SerializedName("phone")
  private String phone;
  @SerializedName("verifyCode")
  private String verifyCode;
  /**
   * Starts at 1, and the class has neither a getter nor a setter for it, so it stays 1 in every
   * instance.
   */
  private Integer jgKeyType = 1;

  public String getJgKey() {
    return jgKey;
  }

  public String getPhone() {
    return phone;
  }

  public String getVerifyCode() {
    return verifyCode;
  }

  public void setJgKey(String jgKey) {
    this.jgKey = jgKey;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setVerifyCode(String verifyCode) {
    this.verifyCode = verifyCode;
  }
}
