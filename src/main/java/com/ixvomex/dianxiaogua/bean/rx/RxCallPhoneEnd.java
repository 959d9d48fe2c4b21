/*
 * Plain holder of five values with getters and setters and no checks. timedifference is a long and
 * imsiType an int, while both record times and toPhone stay strings, so any parsing is left to
 * callers.
 */
package com.ixvomex.dianxiaogua.bean.rx;

public class RxCallPhoneEnd {
    /**
     * This class does not fix the unit of timedifference; it stores whatever long the setter
     * receives.
     */
    private long timedifference;
    private String recordStartTime;
    private String recordEndTime;
    private int imsiType;
    private String toPhone;

    public int getImsiType() {
        return imsiType;
    }

    public String getRecordEndTime() {
        return recordEndTime;
    }

    public String getRecordStartTime() {
        return recordStartTime;
    }

    public long getTimedifference() {
        return timedifference;
    }

    public String getToPhone() {
        return toPhone;
    }

    public void setImsiType(int imsiType) {
        this.imsiType = imsiType;
    }

    public void setRecordEndTime(String recordEndTime) {
        this.recordEndTime = recordEndTime;
    }

    public void setRecordStartTime(String recordStartTime) {
        this.recordStartTime = recordStartTime;
    }

    public void setTimedifference(long timedifference) {
        this.timedifference = timedifference;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }
}
