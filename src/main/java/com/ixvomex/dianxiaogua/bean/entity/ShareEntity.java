/*
 * Groups the three strings Gson reads for sharing: a download URL, a download picture URL and an
 * invite code. Each getter returns its string unchanged, and each is null when the JSON omits its
 * key.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class ShareEntity {

    @SerializedName("downloadPicUrl")
    private String downloadPicUrl;
    @SerializedName("downloadUrl")
    private String downloadUrl;
    @SerializedName("inviteCode")
    private String inviteCode;

    public String getDownloadPicUrl() {
        return downloadPicUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setDownloadPicUrl(String downloadPicUrl) {
        this.downloadPicUrl = downloadPicUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
