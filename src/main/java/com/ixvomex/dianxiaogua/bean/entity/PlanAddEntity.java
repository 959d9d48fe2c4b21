package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to adding a plan: the new plan's id.
 */
public class PlanAddEntity {

    @SerializedName("planId")
    private Integer planId;

    public Integer getPlanId() {
        return planId;
    }
}
