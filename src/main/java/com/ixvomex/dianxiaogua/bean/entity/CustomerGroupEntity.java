/*
 * Holds one customer group as Gson parses it from camelCase JSON keys. Each accessor only reads or
 * writes its own field.
 */
package com.ixvomex.dianxiaogua.bean.entity;

import com.google.gson.annotations.SerializedName;

public class CustomerGroupEntity {
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("customerGroupName")
    private String customerGroupName;
    @SerializedName("id")
    private Integer id;
    /**
     * isDelete is an Integer, not a boolean, so a missing key gives null. Callers must check for
     * that before comparing it to a number.
     */
    @SerializedName("isDelete")
    private Integer isDelete;

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerGroupName() {
        return customerGroupName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerGroupName(String customerGroupName) {
        this.customerGroupName = customerGroupName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }
}
