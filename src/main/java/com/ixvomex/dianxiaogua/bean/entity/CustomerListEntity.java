/*
 * Holds one page of a customer list as parsed by Gson. The outer object carries the paging
 * counters and a list of RecordsDTO rows, each row holding one customer's display data. Every
 * field is bound to a JSON key through @SerializedName, so renaming a Java field keeps the
 * mapping, while changing an annotation's string breaks it. The class does no checks or
 * conversion: getters and setters only read and write fields, and any key missing from the JSON
 * leaves its field null.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerListEntity {

    /**
     * Paging values are kept exactly as received. All are boxed, so each may be null, and unboxing
     * a missing one into an int throws NullPointerException.
     */
    @SerializedName("current")
    private Integer current;
    @SerializedName("pages")
    private Integer pages;
    /**
     * A Boolean wrapper rather than a boolean, so isSearchCount returns null when the key is
     * absent.
     */
    @SerializedName("searchCount")
    private Boolean searchCount;
    @SerializedName("size")
    private Integer size;
    @SerializedName("total")
    private Integer total;
    /**
     * Null, not empty, when the response has no "records" key, so callers that iterate must check
     * for null first.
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
     * Returns the stored list itself, not a copy, so adding or removing rows through it changes
     * this page object.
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
     * Uses the is prefix but returns a Boolean, so a null result must be handled before it is used
     * in a condition.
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
     * One customer row in the page. It is a static nested class, so Gson can create it without an
     * outer CustomerListEntity instance.
     */
    public static class RecordsDTO {

        @SerializedName("customerCompany")
        private String customerCompany;
        @SerializedName("customerIcon")
        private String customerIcon;
        @SerializedName("customerJob")
        private String customerJob;
        @SerializedName("customerName")
        private String customerName;
        @SerializedName("customerNick")
        private String customerNick;
        @SerializedName("customerProgressName")
        private String customerProgressName;
        /**
         * Star level, id and sex are boxed Integers, so a row missing any of these keys holds null
         * rather than zero.
         */
        @SerializedName("customerStarLevel")
        private Integer customerStarLevel;
        @SerializedName("id")
        private Integer id;
        @SerializedName("latestInfo")
        private String latestInfo;
        /**
         * The two phone strings are kept separately as received; neither is validated or formatted
         * here.
         */
        @SerializedName("linkerPhone")
        private String linkerPhone;
        @SerializedName("linkerTel")
        private String linkerTel;
        @SerializedName("sex")
        private Integer sex;

        public String getCustomerCompany() {
            return customerCompany;
        }

        public String getCustomerIcon() {
            return customerIcon;
        }

        public String getCustomerJob() {
            return customerJob;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerNick() {
            return customerNick;
        }

        public String getCustomerProgressName() {
            return customerProgressName;
        }

        public Integer getCustomerStarLevel() {
            return customerStarLevel;
        }

        public Integer getId() {
            return id;
        }

        public String getLatestInfo() {
            return latestInfo;
        }

        public String getLinkerPhone() {
            return linkerPhone;
        }

        public String getLinkerTel() {
            return linkerTel;
        }

        public Integer getSex() {
            return sex;
        }

        public void setCustomerCompany(String customerCompany) {
            this.customerCompany = customerCompany;
        }

        public void setCustomerIcon(String customerIcon) {
            this.customerIcon = customerIcon;
        }

        public void setCustomerJob(String customerJob) {
            this.customerJob = customerJob;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setCustomerNick(String customerNick) {
            this.customerNick = customerNick;
        }

        public void setCustomerProgressName(String customerProgressName) {
            this.customerProgressName = customerProgressName;
        }

        public void setCustomerStarLevel(Integer customerStarLevel) {
            this.customerStarLevel = customerStarLevel;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLatestInfo(String latestInfo) {
            this.latestInfo = latestInfo;
        }

        public void setLinkerPhone(String linkerPhone) {
            this.linkerPhone = linkerPhone;
        }

        public void setLinkerTel(String linkerTel) {
            this.linkerTel = linkerTel;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }
    }
}
