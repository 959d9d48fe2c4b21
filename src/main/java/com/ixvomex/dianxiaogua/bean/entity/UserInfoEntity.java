/*
 * Gson fills the profile from keys of the same names, and only getters exist. Each field is a
 * String or Integer, both Serializable, so writing the object out needs nothing else.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The logged-in user's profile. Serializable, because it is passed to the edit screen.
 */
public class UserInfoEntity implements Serializable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("companyName")
    private String companyName;
    /**
     * Left as the text the server sent; it is not parsed into a date here.
     */
    @SerializedName("expireTime")
    private String expireTime;

    public Integer getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
