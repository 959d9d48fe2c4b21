/*
 * Request body describing a phone: one Integer id and six strings, each sent under the key its
 * annotation names. The accessors store and return values unchanged.
 */
package com.ixvomex.dianxiaogua.bean.reqmodel;

import com.google.gson.annotations.SerializedName;

public class AddPhoneModelReq {

  /**
   * Null until set, so default Gson omits it from the JSON.
   */
  @SerializedName("id")
  private Integer id;

  /**
   * Sent as given; nothing here checks its format.
   */
  @SerializedName("macAddr")
  private String macAddr;

  @SerializedName("mobile")
  private String mobile;

  @SerializedName("modelFirm")
  private String modelFirm;

  @SerializedName("modelName")
  private String modelName;

  /**
   * Sent as an opaque string; this class neither checks the path nor touches the disk.
   */
  @SerializedName("soundsDir")
  private String soundsDir;

  /**
   * Held as text, so nothing here compares versions in order.
   */
  @SerializedName("version")
  private String version;

  public Integer getId() {
    return id;
  }

  public String getMacAddr() {
    return macAddr;
  }

  public String getMobile() {
    return mobile;
  }

  public String getModelFirm() {
    return modelFirm;
  }

  public String getModelName() {
    return modelName;
  }

  public String getSoundsDir() {
    return soundsDir;
  }

  public String getVersion() {
    return version;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setMacAddr(String macAddr) {
    this.macAddr = macAddr;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setModelFirm(String modelFirm) {
    this.modelFirm = modelFirm;
  }

  public void setModelName(String modelName) {
    this.modelName = modelName;
  }

  public void setSoundsDir(String soundsDir) {
    this.soundsDir = soundsDir;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
