package com.ixvomex.dianxiaogua.bean.entity;

/**
 * Body of a problem report: its text and the url of the uploaded log file.
 */
public class SendLogEntity {

    private String title;
    private String filePath;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
