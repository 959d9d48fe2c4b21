/*
 * Wraps the single undoPlan count read by Gson; it is null, not 0, when the key is missing.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class UnDoPlanEntitiy {


    @SerializedName("undoPlan")
    private Integer undoPlan;

    public Integer getUndoPlan() {
        return undoPlan;
    }

    public void setUndoPlan(Integer undoPlan) {
        this.undoPlan = undoPlan;
    }
}
