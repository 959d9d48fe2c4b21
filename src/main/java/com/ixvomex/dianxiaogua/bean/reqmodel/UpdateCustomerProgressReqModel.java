/*
 * Holds three boxed Integer ids, for a customer, an old progress and a new progress, each starting
 * null with one plain getter and setter. With no @SerializedName annotations, Gson would use the
 * field names themselves as JSON keys.
 */
package com.ixvomex.dianxiaogua.bean.reqmodel;

public class UpdateCustomerProgressReqModel {

    private Integer customerId;
    private Integer oldProgressId;
    private Integer progressId;

    public Integer getCustomerId() {
        return customerId;
    }

    public Integer getOldProgressId() {
        return oldProgressId;
    }

    public Integer getProgressId() {
        return progressId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setOldProgressId(Integer oldProgressId) {
        this.oldProgressId = oldProgressId;
    }

    public void setProgressId(Integer progressId) {
        this.progressId = progressId;
    }
}
