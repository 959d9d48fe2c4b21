/*
 * Holds one page of call records parsed by Gson, grouped in two levels. The page has paging
 * counters and a list of RecordsDTO groups, and each group has a time string and a list of DataDTO
 * calls. Every server field is bound to a JSON key by @SerializedName, missing keys leave null,
 * and the accessors only read or write fields. Each group also carries an isExpanded flag with no
 * JSON annotation that starts true, so a new group begins expanded until setExpanded(false) is
 * called.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyAnalysisCallListEntity {

    /**
     * Paging values are boxed. A missing key yields null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("current")
    private Integer current;
    @SerializedName("pages")
    private Integer pages;
    @SerializedName("searchCount")
    private Boolean searchCount;
    @SerializedName("size")
    private Integer size;
    @SerializedName("total")
    private Integer total;
    /**
     * The outer list holds groups, not calls, so its size counts groups. The number of calls is
     * the sum of each group's data list size; for example, two groups holding 3 and 5 calls give
     * 8.
     */
    @SerializedName("records")
    private List<RecordsDTO> records;

    public Integer getCurrent() {
        return current;
    }

    public Integer getPages() {
        return pages;
    }

    /**
     * Returns the held list itself, so edits made through it change this page.
     */
    public List<RecordsDTO> getRecords() {
        return records;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * A Boolean wrapper, which is null when "searchCount" is absent.
     */
    public Boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSearchCount(Boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One group of calls that share a time string. It is a static nested class, so Gson builds it
     * without an outer instance.
     */
    public static class RecordsDTO {

        @SerializedName("time")
        private String time;
        /**
         * Null when the group's JSON lacks "data", so code walking the calls must check each group
         * as well as the outer list.
         */
        @SerializedName("data")
        private List<DataDTO> data;

        /**
         * Not mapped by annotation. The initializer makes each new group expanded, and only
         * setExpanded changes it.
         */
        private boolean isExpanded=true;

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }

        public String getTime() {
            return time;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        /**
         * One call inside a group. The ids, period, status and type are all boxed Integers, so any
         * absent key reads as null.
         */
        public static class DataDTO {

            @SerializedName("actionLogId")
            private Integer actionLogId;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("customerId")
            private Integer customerId;
            @SerializedName("customerName")
            private String customerName;
            /**
             * formatDate, createTime and the start and end times are separate strings; no parsing
             * or ordering between them happens here.
             */
            @SerializedName("formatDate")
            private String formatDate;
            @SerializedName("id")
            private Integer id;
            @SerializedName("phoneBelong")
            private String phoneBelong;
            @SerializedName("recordEndTime")
            private String recordEndTime;
            /**
             * recordPeriod is the numeric value and recordPeriodFormat is a separate string.
             * Nothing here keeps the two consistent, so setting one leaves the other unchanged.
             */
            @SerializedName("recordPeriod")
            private Integer recordPeriod;
            @SerializedName("recordPeriodFormat")
            private String recordPeriodFormat;
            @SerializedName("recordStartTime")
            private String recordStartTime;
            @SerializedName("recordStatus")
            private Integer recordStatus;
            @SerializedName("recordType")
            private Integer recordType;
            /**
             * Kept as the raw string received; nothing here checks or opens it.
             */
            @SerializedName("recordUrl")
            private String recordUrl;
            @SerializedName("toPhone")
            private String toPhone;
            @SerializedName("userId")
            private Integer userId;
            /**
             * Stored as a plain string with no format check.
             */
            @SerializedName("uuid")
            private String uuid;
            /**
             * xfTaskId and xfTranslateContent are stored as plain strings as received; this class
             * does not fetch or build either one.
             */
            @SerializedName("xfTaskId")
            private String xfTaskId;
            @SerializedName("xfTranslateContent")
            private String xfTranslateContent;

            public Integer getActionLogId() {
                return actionLogId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Integer getCustomerId() {
                return customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getFormatDate() {
                return formatDate;
            }

            public Integer getId() {
                return id;
            }

            public String getPhoneBelong() {
                return phoneBelong;
            }

            public String getRecordEndTime() {
                return recordEndTime;
            }

            public Integer getRecordPeriod() {
                return recordPeriod;
            }

            public String getRecordPeriodFormat() {
                return recordPeriodFormat;
            }

            public String getRecordStartTime() {
                return recordStartTime;
            }

            public Integer getRecordStatus() {
                return recordStatus;
            }

            public Integer getRecordType() {
                return recordType;
            }

            public String getRecordUrl() {
                return recordUrl;
            }

            public String getToPhone() {
                return toPhone;
            }

            public Integer getUserId() {
                return userId;
            }

            public String getUuid() {
                return uuid;
            }

            public String getXfTaskId() {
                return xfTaskId;
            }

            public String getXfTranslateContent() {
                return xfTranslateContent;
            }

            public void setActionLogId(Integer actionLogId) {
                this.actionLogId = actionLogId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCustomerId(Integer customerId) {
                this.customerId = customerId;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public void setFormatDate(String formatDate) {
                this.formatDate = formatDate;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setPhoneBelong(String phoneBelong) {
                this.phoneBelong = phoneBelong;
            }

            public void setRecordEndTime(String recordEndTime) {
                this.recordEndTime = recordEndTime;
            }

            public void setRecordPeriod(Integer recordPeriod) {
                this.recordPeriod = recordPeriod;
            }

            public void setRecordPeriodFormat(String recordPeriodFormat) {
                this.recordPeriodFormat = recordPeriodFormat;
            }

            public void setRecordStartTime(String recordStartTime) {
                this.recordStartTime = recordStartTime;
            }

            public void setRecordStatus(Integer recordStatus) {
                this.recordStatus = recordStatus;
            }

            public void setRecordType(Integer recordType) {
                this.recordType = recordType;
            }

            public void setRecordUrl(String recordUrl) {
                this.recordUrl = recordUrl;
            }

            public void setToPhone(String toPhone) {
                this.toPhone = toPhone;
            }

            public void setUserId(Integer userId) {
                this.userId = userId;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public void setXfTaskId(String xfTaskId) {
                this.xfTaskId = xfTaskId;
            }

            public void setXfTranslateContent(String xfTranslateContent) {
                this.xfTranslateContent = xfTranslateContent;
            }
        }
    }
}
