/*
 * Holds one imported-customer result parsed by Gson: a customer name, a phone string and a
 * message. Each is mapped to its JSON key by @SerializedName and left null when the key is
 * missing.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class ImportCustomerEntity {

        @SerializedName("customerName")
        private String customerName;
        @SerializedName("msg")
        private String msg;
        @SerializedName("phone")
        private String phone;

        public String getCustomerName() {
            return customerName;
        }

        public String getMsg() {
            return msg;
        }

        public String getPhone() {
            return phone;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
