/*
 * Carries one follow-up record parsed by Gson: the customer it belongs to, its creation time, its
 * text and a picture URL. Each field is mapped to a JSON key by @SerializedName.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class FollowRecordEntity {
    @SerializedName("createTime")
    private String createTime;
    /**
     * Both ids are boxed, so a record lacking either key holds null instead of zero.
     */
    @SerializedName("customerId")
    private Integer customerId;
    @SerializedName("customerName")
    private String customerName;
    @SerializedName("id")
    private Integer id;
    /**
     * Stored as the raw string received; nothing here checks that it forms a valid URL.
     */
    @SerializedName("picUrl")
    private String picUrl;
    /**
     * Kept as plain text exactly as sent, with no trimming or length check.
     */
    @SerializedName("recordContent")
    private String recordContent;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }
    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
    public String getCustomerName() {
        return customerName;
    }

    public void setId(Integer id) {
        this.id = id;
    }
    public Integer getId() {
        return id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
    public String getPicUrl() {
        return picUrl;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }
    public String getRecordContent() {
        return recordContent;
    }

}
