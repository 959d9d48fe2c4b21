/*
 * Gson fills the fields from the keys named in the annotations; with only getters it is read-only
 * once parsed, and a missing key leaves its field null.
 */
package com.ixvomex.dianxiaogua.bean.address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A city of the address tree, with its districts.
 */
public class CityEntity {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("children")
    private List<DistrictEntity> children;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictEntity> getChildren() {
        return children;
    }
}
