/*
 * Two-string JSON model of a customer name and a contact phone. The SerializedName keys equal the
 * field names, so the fields can be renamed without changing the wire format. Absent keys leave
 * the fields null.
 */
package com.ixvomex.dianxiaogua.bean.test;

import com.google.gson.annotations.SerializedName;

public class AddBookCustomers {

    /**
     * customerName :
     * linkerPhone :
     */

    @SerializedName("customerName")
    private String customerName;
    @SerializedName("linkerPhone")
    private String linkerPhone;

    public String getCustomerName() {
        return customerName;
    }

    public String getLinkerPhone() {
        return linkerPhone;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setLinkerPhone(String linkerPhone) {
        this.linkerPhone = linkerPhone;
    }
}
