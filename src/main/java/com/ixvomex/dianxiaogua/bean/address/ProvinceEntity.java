package com.ixvomex.dianxiaogua.bean.address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A province of the address tree from base/address, with its cities.
 */
public class ProvinceEntity {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("children")
    private List<CityEntity> children;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityEntity> getChildren() {
        return children;
    }
}
