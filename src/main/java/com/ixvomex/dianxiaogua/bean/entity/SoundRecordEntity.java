/*
 * Tracks one local sound recording: a time value, a uuid, a file path and an updataSuccess flag;
 * it has no Gson annotations and is filled through its setters.
 */
package com.ixvomex.dianxiaogua.bean.entity;

public class SoundRecordEntity {
    private int time;
    private String uuid;
    /**
     * Starts false, so a new record stays unsuccessful until setUpdataSuccess(true) is called.
     */
    private boolean updataSuccess = false;
    private String soundRecordPath;

    public String getSoundRecordPath() {
        return soundRecordPath;
    }

    public int getTime() {
        return time;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isUpdataSuccess() {
        return updataSuccess;
    }

    public void setSoundRecordPath(String soundRecordPath) {
        this.soundRecordPath = soundRecordPath;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUpdataSuccess(boolean updataSuccess) {
        this.updataSuccess = updataSuccess;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
