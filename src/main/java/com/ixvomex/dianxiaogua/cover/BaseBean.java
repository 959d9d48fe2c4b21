package com.ixvomex.dianxiaogua.cover;

/**
 * The result envelope read before the body itself: only the code and the message.
 */
public class BaseBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
