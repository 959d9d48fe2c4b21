/*
 * Holds two counts parsed by Gson from the "available" and "use" keys. Both are boxed, so either
 * can be null when its key is absent.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class GetAppEmpAvailableEntity {

    @SerializedName("available")
    private Integer available;
    @SerializedName("use")
    private Integer use;

    public Integer getAvailable() {
        return available;
    }

    public Integer getUse() {
        return use;
    }

    public void setAvailable(Integer available) {
        this.available = available;
    }

    public void setUse(Integer use) {
        this.use = use;
    }
}
