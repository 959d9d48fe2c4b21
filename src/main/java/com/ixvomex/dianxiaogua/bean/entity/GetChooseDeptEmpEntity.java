/*
 * Represents one entry in a department-or-employee chooser, parsed by Gson from the annotated
 * fields. It also has two fields with no JSON annotation, isSelected and drawaId, which start as
 * false and -1. The mapped flag and level values are kept as received, and the getters and setters
 * only read and write fields without validation.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class GetChooseDeptEmpEntity {

    @SerializedName("flag")
    private String flag;
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("postName")
    private String postName;
    @SerializedName("nickname")
    private String nickname;
    /**
     * level, hasNextDept and hasNext are boxed Integers, so each is null when its key is missing.
     * They are raw codes that this class does not interpret.
     */
    @SerializedName("level")
    private Integer level;
    @SerializedName("hasNextDept")
    private Integer hasNextDept;
    @SerializedName("hasNext")
    private Integer hasNext;

    /**
     * Starts false for every new instance; setSelected is the only method here that changes it.
     */
    private boolean isSelected = false;

    /**
     * -1 shows that setDrawaId has not been called yet, as long as callers never pass -1
     * themselves.
     */
    private int drawaId = -1;

    public int getDrawaId() {
        return drawaId;
    }

    public void setDrawaId(int drawaId) {
        this.drawaId = drawaId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getFlag() {
        return flag;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPostName() {
        return postName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getHasNextDept() {
        return hasNextDept;
    }

    public void setHasNextDept(Integer hasNextDept) {
        this.hasNextDept = hasNextDept;
    }

    public Integer getHasNext() {
        return hasNext;
    }

    public void setHasNext(Integer hasNext) {
        this.hasNext = hasNext;
    }
}
