/*
 * Gson-mapped profile update carrying a nickname, an avatar path and three password strings. Every
 * field is a nullable String with no checks, so nothing in this class compares password with
 * repeatPassword or requires oldPassword.
 */
package com.ixvomex.dianxiaogua.bean.test;

import com.google.gson.annotations.SerializedName;

public class UpDateUserMessage {

    /**
     * nickname : ceshi
     * oldPassword :
     * password :
     * picUrl : /izFace/images/2019-12-03/8798.png
     * repeatPassword :
     */

    @SerializedName("nickname")
    private String nickname;
    /**
     * With Gson's default settings a null field is left out of the output, so any unset password
     * field does not appear in the JSON at all.
     */
    @SerializedName("oldPassword")
    private String oldPassword;
    @SerializedName("password")
    private String password;
    /**
     * picUrl is stored as given; in the sample it is a server-relative path.
     */
    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("repeatPassword")
    private String repeatPassword;

    public String getNickname() {
        return nickname;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getPassword() {
        return password;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRepeatPassword() {
        return repeatPassword;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRepeatPassword(String repeatPassword) {
        this.repeatPassword = repeatPassword;
    }
}
