/*
 * Carries a numeric flag and the skey and uuid strings that Gson reads from JSON, with no
 * behaviour beyond getters and setters.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class QRCodeEntity {

   /**
    * Boxed Integer, so an absent flag reads as null, not 0.
    */
   @SerializedName("flag")
   private Integer flag;

   @SerializedName("skey")
   private String skey;

   @SerializedName("uuid")
   private String uuid;

    public Integer getFlag() {
        return flag;
    }

    public String getSkey() {
        return skey;
    }

    public String getUuid() {
        return uuid;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
