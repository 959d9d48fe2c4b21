package com.ixvomex.dianxiaogua.bean.address;

import com.google.gson.annotations.SerializedName;

/**
 * A district, the last level of the address tree.
 */
public class DistrictEntity {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
