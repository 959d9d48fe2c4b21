/*
 * Holds one page of a customer's record entries as parsed by Gson: paging counters on the outer
 * object and an ArrayList of RecordsDTO entries. Fields map to JSON keys through @SerializedName,
 * missing keys leave fields null, and the accessors only read or write fields. Each entry
 * implements Serializable but the page does not, so a single entry can travel through Java
 * serialization on its own.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerRecordsEntitiy {

    /**
     * Paging values are boxed Integers. An absent key leaves null, and unboxing it throws
     * NullPointerException.
     */
    @SerializedName("current")
    private Integer current;
    @SerializedName("pages")
    private Integer pages;
    @SerializedName("size")
    private Integer size;
    @SerializedName("total")
    private Integer total;
    /**
     * Declared as ArrayList rather than List, so setRecords only accepts an ArrayList. The field
     * is null when the key is missing.
     */
    @SerializedName("records")
    private ArrayList<RecordsDTO> records;

    public Integer getCurrent() {
        return current;
    }

    public Integer getPages() {
        return pages;
    }

    /**
     * Returns the held list itself, not a copy, so edits through it change this object.
     */
    public ArrayList<RecordsDTO> getRecords() {
        return records;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setRecords(ArrayList<RecordsDTO> records) {
        this.records = records;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Serializable works because every field is a String or an Integer, and both are serializable.
     * Adding a field of a non-serializable type would make serializing an entry fail with
     * NotSerializableException.
     */
    public static class RecordsDTO implements Serializable {

        @SerializedName("additional")
        private String additional;
        @SerializedName("createTime")
        private String createTime;
        /**
         * customerId and followId are boxed, so an entry without them holds null. They are stored
         * as received and are not checked against any other object here.
         */
        @SerializedName("customerId")
        private Integer customerId;
        @SerializedName("followDetail")
        private String followDetail;
        @SerializedName("followId")
        private Integer followId;
        @SerializedName("id")
        private Integer id;
        @SerializedName("logContent")
        private String logContent;
        /**
         * The raw logContent and logContentFormat strings are kept side by side; nothing here
         * derives one from the other.
         */
        @SerializedName("logContentFormat")
        private String logContentFormat;
        @SerializedName("logDetail")
        private String logDetail;
        @SerializedName("logTypeDetail")
        private String logTypeDetail;

        public String getAdditional() {
            return additional;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getCustomerId() {
            return customerId;
        }

        public String getFollowDetail() {
            return followDetail;
        }

        public Integer getFollowId() {
            return followId;
        }

        public Integer getId() {
            return id;
        }

        public String getLogContent() {
            return logContent;
        }

        public String getLogContentFormat() {
            return logContentFormat;
        }

        public String getLogDetail() {
            return logDetail;
        }

        public String getLogTypeDetail() {
            return logTypeDetail;
        }

        public void setAdditional(String additional) {
            this.additional = additional;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCustomerId(Integer customerId) {
            this.customerId = customerId;
        }

        public void setFollowDetail(String followDetail) {
            this.followDetail = followDetail;
        }

        public void setFollowId(Integer followId) {
            this.followId = followId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLogContent(String logContent) {
            this.logContent = logContent;
        }

        public void setLogContentFormat(String logContentFormat) {
            this.logContentFormat = logContentFormat;
        }

        public void setLogDetail(String logDetail) {
            this.logDetail = logDetail;
        }

        public void setLogTypeDetail(String logTypeDetail) {
            this.logTypeDetail = logTypeDetail;
        }
    }
}
