/*
 * Holds one set of personal analysis figures that Gson fills from JSON by the key in each
 * @SerializedName, with plain getters and setters and no logic of its own.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class MyAnalysisEntity {

    /**
     * Counts are boxed Integer, so a key missing from the JSON leaves the field null, and unboxing
     * it to int would throw a NullPointerException.
     */
    @SerializedName("myCallCustomerNums")
    private Integer myCallCustomerNums;
    @SerializedName("myCallNums")
    private Integer myCallNums;
    /**
     * The call period arrives as text rather than a number, so callers get whatever string was
     * sent, and no arithmetic is done on it here.
     */
    @SerializedName("myCallPeriod")
    private String myCallPeriod;
    @SerializedName("myCustomerNums")
    private Integer myCustomerNums;
    @SerializedName("myFollowNums")
    private Integer myFollowNums;
    @SerializedName("newAddCustomerNums")
    private Integer newAddCustomerNums;

    public Integer getMyCallCustomerNums() {
        return myCallCustomerNums;
    }

    public Integer getMyCallNums() {
        return myCallNums;
    }

    public String getMyCallPeriod() {
        return myCallPeriod;
    }

    public Integer getMyCustomerNums() {
        return myCustomerNums;
    }

    public Integer getMyFollowNums() {
        return myFollowNums;
    }

    public Integer getNewAddCustomerNums() {
        return newAddCustomerNums;
    }

    public void setMyCallCustomerNums(Integer myCallCustomerNums) {
        this.myCallCustomerNums = myCallCustomerNums;
    }

    public void setMyCallNums(Integer myCallNums) {
        this.myCallNums = myCallNums;
    }

    public void setMyCallPeriod(String myCallPeriod) {
        this.myCallPeriod = myCallPeriod;
    }

    public void setMyCustomerNums(Integer myCustomerNums) {
        this.myCustomerNums = myCustomerNums;
    }

    public void setMyFollowNums(Integer myFollowNums) {
        this.myFollowNums = myFollowNums;
    }

    public void setNewAddCustomerNums(Integer newAddCustomerNums) {
        this.newAddCustomerNums = newAddCustomerNums;
    }
}
