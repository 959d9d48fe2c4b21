/*
 * Gson fills id and industryName from the JSON keys of the same names; a key that is absent leaves
 * its field null.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A customer industry to choose from.
 */
public class IndustryEntity {

    @SerializedName("id")
    private Integer id;
    @SerializedName("industryName")
    private String industryName;

    public Integer getId() {
        return id;
    }

    public String getIndustryName() {
        return industryName;
    }
}
