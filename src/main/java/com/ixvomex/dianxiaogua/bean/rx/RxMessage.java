/*
 * Gson-mapped message command. StompUtils.watchTopics parses the msg topic payload into it and
 * hands it to AppUiUtils.sendSms. Each SerializedName matches its field name, so renaming a field
 * keeps the JSON key.
 */
package com.ixvomex.dianxiaogua.bean.rx;

import com.google.gson.annotations.SerializedName;

public class RxMessage {

    /**
     * customerIds : 1,2,3,4,5,6
     * mobiles :
     * msgContent : 短信发送测试
     * msgRecordId : 1
     */

    @SerializedName("customerIds")
    private String customerIds;
    /**
     * Like customerIds, which the sample shows as comma-joined ids, mobiles is kept as one string,
     * and nothing here splits it.
     */
    @SerializedName("mobiles")
    private String mobiles;
    @SerializedName("msgContent")
    private String msgContent;
    /**
     * Boxed Integer, so it stays null when the payload has no msgRecordId.
     */
    @SerializedName("msgRecordId")
    private Integer msgRecordId;

    public String getCustomerIds() {
        return customerIds;
    }

    public String getMobiles() {
        return mobiles;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public Integer getMsgRecordId() {
        return msgRecordId;
    }

    public void setCustomerIds(String customerIds) {
        this.customerIds = customerIds;
    }

    public void setMobiles(String mobiles) {
        this.mobiles = mobiles;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgRecordId(Integer msgRecordId) {
        this.msgRecordId = msgRecordId;
    }
}
