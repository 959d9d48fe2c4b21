/*
 * Models a list of follow records as Gson reads it from JSON. The top level carries the counters
 * current, pages, size and total, plus a searchCount flag. Records groups entries under a time
 * string, and each group holds DataDTO entries that each tie one note to one customer. Data is
 * reached downward through nested getters, from getRecords to getData to each DataDTO field.
 * Nothing here computes the counters or checks them against the list length.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class MyAnalysisFollowListEntity {

    @SerializedName("current")
    private Integer current;
    @SerializedName("pages")
    private Integer pages;
    /**
     * Gson builds this as a list of RecordsDTO; if the key is absent the field stays null rather
     * than becoming an empty list, so check for null before iterating.
     */
    @SerializedName("records")
    private java.util.List<RecordsDTO> records;
    /**
     * Boxed Boolean, so its getter returns null when the key is missing, and an if statement that
     * unboxes it would then throw.
     */
    @SerializedName("searchCount")
    private Boolean searchCount;
    @SerializedName("size")
    private Integer size;
    @SerializedName("total")
    private Integer total;

    public Integer getCurrent() {
        return current;
    }

    public Integer getPages() {
        return pages;
    }

    public java.util.List<RecordsDTO> getRecords() {
        return records;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Has the is prefix but returns the boxed Boolean field unchanged, null included.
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

    public void setRecords(java.util.List<RecordsDTO> records) {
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
     * One group of entries sharing a single time string; it is static, so Gson can create it
     * without an enclosing instance.
     */
    public static class RecordsDTO {

        @SerializedName("data")
        private java.util.List<DataDTO> data;
        @SerializedName("time")
        private String time;

        public java.util.List<DataDTO> getData() {
            return data;
        }

        public String getTime() {
            return time;
        }

        public void setData(java.util.List<DataDTO> data) {
            this.data = data;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * One follow entry: its own id, the customerId and customerName it belongs to, the
         * recordContent text, a picUrl, and both createTime and formatDate kept as strings exactly
         * as sent.
         */
        public static class DataDTO {

            @SerializedName("createTime")
            private String createTime;
            @SerializedName("customerId")
            private Integer customerId;
            @SerializedName("customerName")
            private String customerName;
            @SerializedName("formatDate")
            private String formatDate;
            @SerializedName("id")
            private Integer id;
            @SerializedName("picUrl")
            private String picUrl;
            @SerializedName("recordContent")
            private String recordContent;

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

            public String getPicUrl() {
                return picUrl;
            }

            public String getRecordContent() {
                return recordContent;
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

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setRecordContent(String recordContent) {
                this.recordContent = recordContent;
            }
        }
    }
}
