/*
 * Carries a count mapped from "monthCallOutCount" and a timestamp, both parsed by Gson.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class IndexBeanEntity {
    @SerializedName("monthCallOutCount")
    private Integer monthCallOutCount;
    /**
     * A primitive long, so a missing "timestamp" key leaves 0. Its unit is not fixed by this
     * class.
     */
    @SerializedName("timestamp")
    private long timestamp;

    public Integer getMonthCallOutCount() {
        return monthCallOutCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setMonthCallOutCount(Integer monthCallOutCount) {
        this.monthCallOutCount = monthCallOutCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
