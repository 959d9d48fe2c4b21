/*
 * Pairs a customerId with a number string as read by Gson; the number stays text, so leading zeros
 * and symbols survive unchanged.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class TopicDialEntity {

    @SerializedName("customerId")
    private Integer customerId;
    @SerializedName("number")
    private String number;

    public Integer getCustomerId() {
        return customerId;
    }

    public String getNumber() {
        return number;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
