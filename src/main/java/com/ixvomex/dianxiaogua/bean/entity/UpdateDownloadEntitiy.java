/*
 * Reports the progress of one download as the bytes read so far, the total content length and a
 * finish flag, all set at construction and changeable through setters.
 */
package com.ixvomex.dianxiaogua.bean.entity;

public class UpdateDownloadEntitiy {

    public UpdateDownloadEntitiy(long totalBytesRead, long contentLength, boolean isFinish) {
        this.totalBytesRead = totalBytesRead;
        this.contentLength = contentLength;
        this.isFinish = isFinish;
    }

    private long totalBytesRead;
    private long contentLength;
    /**
     * The false initializer runs before the constructor body, so the isFinish argument always
     * overrides it.
     */
    private boolean isFinish = false;


    public long getContentLength() {
        return contentLength;
    }

    public long getTotalBytesRead() {
        return totalBytesRead;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setTotalBytesRead(long totalBytesRead) {
        this.totalBytesRead = totalBytesRead;
    }
}
