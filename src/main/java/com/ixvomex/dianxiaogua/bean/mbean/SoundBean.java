package com.ixvomex.dianxiaogua.bean.mbean;

/**
 * An audio file found in the media store: its path and the time it was added.
 */
public class SoundBean {

    private String path;
    private int date;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDate(int date) {
        this.date = date;
    }
}
