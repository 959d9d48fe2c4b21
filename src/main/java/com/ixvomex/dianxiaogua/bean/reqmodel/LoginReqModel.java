/*
 * Username and password login request that also carries jgKey and jgKeyType. No field is
 * annotated, so under Gson's default naming each key is the field's Java name.
 */
package com.ixvomex.dianxiaogua.bean.reqmodel;

public class LoginReqModel {

  private String jgKey;
  /**
   * Defaults to 1. Calling setJgKeyType(null) makes it null, and a default Gson instance then
   * omits it.
   */
  private Integer jgKeyType = 1;
  private String password;
  private String username;

  public String getJgKey() {
    return jgKey;
  }

  public Integer getJgKeyType() {
    return jgKeyType;
  }

  public String getPassword() {
    return password;
  }

  public String getUsername() {
    return username;
  }

  public void setJgKey(String jgKey) {
    this.jgKey = jgKey;
  }

  public void setJgKeyType(Integer jgKeyType) {
    this.jgKeyType = jgKeyType;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setUsername(String username) {
    this.username = username;
  }

}
