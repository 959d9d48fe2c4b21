/*
 * Holds one reminder entry parsed by Gson: a customer name, an id, a plan title, content and type,
 * and a remindTime string, plus a notificationId that the JSON mapping does not name.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class RemindMeEntitiy {

    @SerializedName("customerName")
    private String customerName;

    /**
     * This id is a String while the other entities here use Integer ids, so compare it with
     * equals, not ==.
     */
    @SerializedName("id")
    private String id;

    private int notificationId;

    @SerializedName("planContent")
    private String planContent;

    @SerializedName("planTitle")
    private String planTitle;

    @SerializedName("planType")
    private String planType;

    @SerializedName("remindTime")
    private String remindTime;

    public String getCustomerName() {
        return customerName;
    }

    public String getId() {
        return id;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getPlanContent() {
        return planContent;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public String getPlanType() {
        return planType;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }
}
