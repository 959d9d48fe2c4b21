/*
 * Holds one update record read from JSON, with nine fields, each bound to the JSON key named in
 * its @SerializedName annotation. Plain getters and setters expose the fields without checks or
 * defaults. Every numeric field is a boxed Integer, so a key missing from the JSON leaves that
 * field null rather than 0.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class UpdateEntity {

  /**
   * Each annotation pins the key to a fixed string, so renaming the Java field leaves the JSON key
   * unchanged; changing the key means editing the annotation.
   */
  @SerializedName("createTime")
  private String createTime;

  @SerializedName("id")
  private Integer id;

  /**
   * Kept as an Integer, not a boolean, so any number the JSON holds is stored as is; a caller that
   * unboxes it must handle null first.
   */
  @SerializedName("isUpdateApp")
  private Integer isUpdateApp;

  @SerializedName("updateDesc")
  private String updateDesc;

  @SerializedName("updateTitle")
  private String updateTitle;

  @SerializedName("updateType")
  private Integer updateType;

  /**
   * Stored exactly as received; nothing here checks or parses it before a caller uses it.
   */
  @SerializedName("updateUrl")
  private String updateUrl;

  /**
   * The numeric versionCode and the text versionName are separate fields, and nothing in this
   * class ties one to the other.
   */
  @SerializedName("versionCode")
  private Integer versionCode;

  @SerializedName("versionName")
  private String versionName;

  public String getCreateTime() {
    return createTime;
  }

  public Integer getId() {
    return id;
  }

  public Integer getIsUpdateApp() {
    return isUpdateApp;
  }

  public String getUpdateDesc() {
    return updateDesc;
  }

  public String getUpdateTitle() {
    return updateTitle;
  }

  public Integer getUpdateType() {
    return updateType;
  }

  public String getUpdateUrl() {
    return updateUrl;
  }

  public Integer getVersionCode() {
    return versionCode;
  }

  public String getVersionName() {
    return versionName;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setIsUpdateApp(Integer isUpdateApp) {
    this.isUpdateApp = isUpdateApp;
  }

  public void setUpdateDesc(String updateDesc) {
    this.updateDesc = updateDesc;
  }

  public void setUpdateTitle(String updateTitle) {
    this.updateTitle = updateTitle;
  }

  public void setUpdateType(Integer updateType) {
    this.updateType = updateType;
  }

  public void setUpdateUrl(String updateUrl) {
    this.updateUrl = updateUrl;
  }

  public void setVersionCode(Integer versionCode) {
    this.versionCode = versionCode;
  }

  public void setVersionName(String versionName) {
    this.versionName = versionName;
  }
}
