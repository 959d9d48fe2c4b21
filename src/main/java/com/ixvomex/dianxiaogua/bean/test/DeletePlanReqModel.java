/*
 * Plan id body for a delete; an unset id goes out as 0.
 */
package com.ixvomex.dianxiaogua.bean.test;

public class DeletePlanReqModel {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
