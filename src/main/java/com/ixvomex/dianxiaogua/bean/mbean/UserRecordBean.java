/*
 * Filled through setters; only name can be read back, so id and contactId are set but not read
 * through this class.
 */
package com.ixvomex.dianxiaogua.bean.mbean;

/**
 * A phone contact matched by number.
 */
public class UserRecordBean {

    private int id;
    private int contactId;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
