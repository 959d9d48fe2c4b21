package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to registering a call-out: the uuid that ties the later status and recording to it.
 */
public class AppCallOutEntity {

    @SerializedName("uuid")
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
