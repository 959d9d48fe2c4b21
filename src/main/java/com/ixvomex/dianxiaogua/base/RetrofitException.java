/*
 * Turns any Throwable into a ResponseThrowable by testing its type branch by branch, keeping the
 * original as the cause.
 */
package com.ixvomex.dianxiaogua.base;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Maps a request failure to a code and a message the user can read.
 */
public class RetrofitException {

    public static ResponseThrowable getResponseThrowable(Throwable e) {
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // HTTP failures keep the server's status code, e.g. a 500 reply gives code 500 with
            // 500 in the message; the other branches use 1000 to 1003, which cannot clash with
            // three-digit HTTP codes.
            return new ResponseThrowable(e, code, "服务器错误(" + code + ")");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponseThrowable(e, 1001, "数据解析错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(e, 1002, "网络连接失败,请检查网络");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, 1003, "网络连接超时");
        }
        // Anything not matched above, including other IOExceptions, ends here with 1000.
        return new ResponseThrowable(e, 1000, "未知错误");
    }

    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }
}
