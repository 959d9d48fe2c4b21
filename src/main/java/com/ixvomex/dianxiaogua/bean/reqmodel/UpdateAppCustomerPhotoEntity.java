package com.ixvomex.dianxiaogua.bean.reqmodel;

/**
 * Body that sets a customer's or the user's picture to an uploaded file's url.
 */
public class UpdateAppCustomerPhotoEntity {

    private String picUrl;

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
