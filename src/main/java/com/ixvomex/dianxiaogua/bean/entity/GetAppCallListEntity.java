/*
 * Holds one page of call records parsed by Gson: paging counters plus a list of RecordsDTO rows,
 * one per call. Every field is bound to a JSON key through @SerializedName, and the accessors only
 * read or write fields. Only the row type implements Serializable, so a single call row can pass
 * through Java serialization while the page wrapper cannot.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAppCallListEntity {

    /**
     * Paging values are boxed. A missing key gives null, and unboxing it throws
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
     * Null when the response has no "records" key, so check for null before iterating.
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
     * Returns the held list itself, so changes made through it affect this page.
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
     * Returns a Boolean wrapper, which is null when "searchCount" is absent.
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

    public static class RecordsDTO implements Serializable {

        @SerializedName("customerIcon")
        private String customerIcon;
        /**
         * A primitive long, unlike the boxed ids elsewhere. A row without "customerId" reads as 0
         * rather than null, so a real 0 cannot be told apart from a missing value.
         */
        @SerializedName("customerId")
        private long customerId;
        @SerializedName("customerName")
        private String customerName;
        @SerializedName("id")
        private Integer id;
        @SerializedName("recordEndTime")
        private String recordEndTime;
        /**
         * Boxed, so a missing period is null. The start and end time strings beside it are kept as
         * received, and nothing here computes the period from them.
         */
        @SerializedName("recordPeriod")
        private Integer recordPeriod;
        @SerializedName("recordStartTime")
        private String recordStartTime;
        /**
         * recordStatus, recordType and sex are raw integer codes. statusFormat is a separate
         * string field, and nothing here maps codes to text or keeps the two in step.
         */
        @SerializedName("recordStatus")
        private Integer recordStatus;
        @SerializedName("recordType")
        private Integer recordType;
        @SerializedName("sex")
        private Integer sex;
        @SerializedName("toPhone")
        private String toPhone;
        @SerializedName("statusFormat")
        private String statusFormat;

        public String getCustomerIcon() {
            return customerIcon;
        }

        /**
         * Returns 0 for a row whose JSON lacked customerId, because the field is a primitive.
         */
        public long getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public Integer getId() {
            return id;
        }

        public String getRecordEndTime() {
            return recordEndTime;
        }

        public Integer getRecordPeriod() {
            return recordPeriod;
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

        public Integer getSex() {
            return sex;
        }

        public String getToPhone() {
            return toPhone;
        }

        public String getStatusFormat() {
            return statusFormat;
        }

        public void setCustomerIcon(String customerIcon) {
            this.customerIcon = customerIcon;
        }

        public void setCustomerId(long customerId) {
            this.customerId = customerId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setRecordEndTime(String recordEndTime) {
            this.recordEndTime = recordEndTime;
        }

        public void setRecordPeriod(Integer recordPeriod) {
            this.recordPeriod = recordPeriod;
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

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public void setToPhone(String toPhone) {
            this.toPhone = toPhone;
        }

        public void setStatusFormat(String statusFormat) {
            this.statusFormat = statusFormat;
        }
    }
}
