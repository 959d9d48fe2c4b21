/*
 * Holds one page of customer summaries, each a RecordsDTO with identity and contact fields plus a
 * selection flag that defaults to false. Only records carries a SerializedName; current, pages,
 * size and total are matched by field name under Gson's default naming. Both levels implement
 * Serializable, so a page can be serialized as long as the list instance held in records is
 * serializable too.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomerBaseEntitiy implements Serializable {

    private Integer current;
    private Integer pages;
    /**
     * records is public, so callers can reach it directly as well as through getRecords. Both give
     * the same list object, not a copy.
     */
    @SerializedName("records")
    public List<RecordsDTO> records;
    private Integer size;
    private Integer total;

    public Integer getCurrent() {
        return current;
    }

    public Integer getPages() {
        return pages;
    }

    public List<RecordsDTO> getRecords() {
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

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class RecordsDTO implements Serializable {

        @SerializedName("id")
        private Integer id;
        @SerializedName("customer_icon")
        private String customerIcon;
        @SerializedName("customer_name")
        private String customerName;
        @SerializedName("customer_nick")
        private String customerNick;
        @SerializedName("linker_phone")
        private String linkerPhone;
        @SerializedName("linker_tel")
        private String linkerTel;
        @SerializedName("sex")
        private Integer sex;

        /**
         * isSelected starts false for each new record and has no SerializedName. Gson fills it
         * only if the JSON carries a key named isSelected; otherwise it changes only through
         * setSelected.
         */
        private boolean isSelected = false;

        public String getCustomerIcon() {
            return customerIcon;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerNick() {
            return customerNick;
        }

        public Integer getId() {
            return id;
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

        /**
         * The flag is a primitive boolean, so it is never null. The Integer fields, by contrast,
         * stay null when their keys are absent.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setCustomerIcon(String customerIcon) {
            this.customerIcon = customerIcon;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setCustomerNick(String customerNick) {
            this.customerNick = customerNick;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLinkerPhone(String linkerPhone) {
            this.linkerPhone = linkerPhone;
        }

        public void setLinkerTel(String linkerTel) {
            this.linkerTel = linkerTel;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }
    }
}
