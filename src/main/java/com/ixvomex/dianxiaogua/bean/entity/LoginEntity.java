/*
 * Gson fills every field from the key of the same name, and the class exposes only getters. userId
 * is boxed, so it is null when the reply lacks it, and unboxing it then throws a
 * NullPointerException.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a login: the token and the user's details; auth lists the user's permissions.
 */
public class LoginEntity {

    @SerializedName("token")
    private String token;
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("username")
    private String username;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("deptName")
    private String deptName;
    /**
     * Kept as one raw string.
     */
    @SerializedName("auth")
    private String auth;

    public String getToken() {
        return token;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getAuth() {
        return auth;
    }
}
