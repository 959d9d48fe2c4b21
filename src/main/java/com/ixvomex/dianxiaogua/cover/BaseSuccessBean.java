package com.ixvomex.dianxiaogua.cover;

/**
 * The server's result for a code other than 200, thrown from the converter and handed to
 * onBusinessError. The two upload endpoints also receive their whole body as this type, so code,
 * message and data are read by Gson (Throwable's own fields are left out by RetrofitManager's Gson).
 */
public class BaseSuccessBean extends RuntimeException {
    public int code;
    private String message;
    private String data;

    public BaseSuccessBean(int code, String message, String data) {
        super(message);
        this.code = code;
        this.message = message;
        this.data = data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
