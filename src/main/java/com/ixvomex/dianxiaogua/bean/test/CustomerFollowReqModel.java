package com.ixvomex.dianxiaogua.bean.test;

/**
 * Body for adding or editing a follow-up record.
 */
public class CustomerFollowReqModel {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
