package com.ixvomex.dianxiaogua.bean;

/**
 * A transport or parse error turned into a user-readable message and a code.
 */
public class ErrorBean {
    private String message;
    private int code;

    public ErrorBean(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }
}
