/*
 * Number-and-customer-id pair that StompUtils.watchTopics builds from a dial command, with 0 for a
 * missing id, and posts on call_phone.
 */
package com.ixvomex.dianxiaogua.bean.rx;

public class RxCallPhone {
    private String phoneNum;
    private long customerId;

    public long getCustomerId() {
        return customerId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
