/*
 * Holds one device model record read by Gson: an id, a modelFirm and modelName pair, a version
 * string and a soundsDir path string, exposed through plain getters and setters.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class PhoneModelPathEntity {

    @SerializedName("id")
  private Integer id;
    @SerializedName("modelFirm")
    private String modelFirm;
    @SerializedName("modelName")
  private String modelName;

    /**
     * soundsDir is kept as a raw string; nothing here checks that the path exists or normalises
     * its separators.
     */
    @SerializedName("soundsDir")
    private String soundsDir;
    @SerializedName("version")
  private String version;

    public Integer getId() {
        return id;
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
