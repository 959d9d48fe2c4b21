/*
 * Gson fills id and resourceName from the JSON keys of the same names; a key that is absent leaves
 * its field null.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A customer source to choose from.
 */
public class ResourceEntity {

    @SerializedName("id")
    private Integer id;
    @SerializedName("resourceName")
    private String resourceName;

    public Integer getId() {
        return id;
    }

    public String getResourceName() {
        return resourceName;
    }
}
