/*
 * A plain holder filled through setters. Only date and duration have getters, so type, name and
 * number can be set but not read back from this class.
 */
package com.ixvomex.dianxiaogua.bean.mbean;

/**
 * One row of the phone's call log: date in milliseconds, duration in seconds.
 */
public class CallLogBean {

    /**
     * Held as a long, since milliseconds since the epoch exceed the int range.
     */
    private long date;
    private int duration;
    private int type;
    private String name;
    private String number;

    public long getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
