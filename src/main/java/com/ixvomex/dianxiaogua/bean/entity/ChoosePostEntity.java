package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A post (job title) an employee can be given.
 */
public class ChoosePostEntity {

    @SerializedName("id")
    private Integer id;
    @SerializedName("postName")
    private String postName;

    public Integer getId() {
        return id;
    }

    public String getPostName() {
        return postName;
    }
}
