/*
 * Carries the result of one phone call, built through setters and read through getters. Gson maps
 * the annotated fields to the keys customerId, recordEndTime, recordPeriod, recordStartTime,
 * recordStatus, toPhone and uuid. The three unannotated fields, imsiType, isUpRecord and
 * recordPath, would still be written under their own field names under Gson's defaults.
 */
package com.ixvomex.dianxiaogua.bean.reqmodel;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 上报通话结果的 model
 */
public class UpDateCallStatusModel {
    /**
     * A primitive long, so it defaults to 0 and is always written. By contrast, the boxed Integer
     * fields are left out when null under Gson's defaults.
     */
    @SerializedName("customerId")
    private long customerId;
    @SerializedName("recordEndTime")
    private String recordEndTime;
    @SerializedName("recordPeriod")
    private Integer recordPeriod;
    @SerializedName("recordStartTime")
    private String recordStartTime;
    @SerializedName("recordStatus")
    private Integer recordStatus;
    @SerializedName("toPhone")
    private String toPhone;
    @SerializedName("uuid")
    private String uuid;
    private int imsiType;

    //是否上传录音文件
    private boolean isUpRecord = false;
    //本地录音文件的路径
    private String recordPath;

    public long getCustomerId() {
        return customerId;
    }

    public int getImsiType() {
        return imsiType;
    }

    public String getRecordEndTime() {
        return recordEndTime;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public Integer getRecordPeriod() {
        return recordPeriod;
    }

    public String getRecordStartTime() {
        return recordStartTime;
    }

    public Integer getRecordStatus() {
        return recordStatus;
    }

    public String getToPhone() {
        return toPhone;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Follows the boolean bean pattern isX/setX, so bean tools see the property "upRecord". Gson
     * reads fields directly and uses the field name "isUpRecord" instead.
     */
    public boolean isUpRecord() {
        return isUpRecord;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setImsiType(int imsiType) {
        this.imsiType = imsiType;
    }

    public void setRecordEndTime(String recordEndTime) {
        this.recordEndTime = recordEndTime;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public void setRecordPeriod(Integer recordPeriod) {
        this.recordPeriod = recordPeriod;
    }

    public void setRecordStartTime(String recordStartTime) {
        this.recordStartTime = recordStartTime;
    }

    public void setRecordStatus(Integer recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    public void setUpRecord(boolean upRecord) {
        isUpRecord = upRecord;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
