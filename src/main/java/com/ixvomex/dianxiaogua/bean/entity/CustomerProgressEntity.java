/*
 * Describes one customer progress stage parsed by Gson, with its timestamps kept as raw strings.
 * It also has a selection flag that has no @SerializedName mapping.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class CustomerProgressEntity {
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("id")
    private Integer id;
    @SerializedName("progressType")
    private String progressType;
    @SerializedName("updateTime")
    private String updateTime;

    /**
     * Has no JSON key annotation. The initializer gives each new instance an unselected state,
     * which stays until setSelected is called.
     */
    private boolean isSelected=false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setProgressType(String progressType) {
        this.progressType = progressType;
    }

    public String getProgressType() {
        return progressType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
