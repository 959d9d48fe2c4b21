/*
 * Generic envelope holding each response's status code, message and typed payload.
 */
package com.ixvomex.dianxiaogua.net;

/**
 * 请求的返回的基类
 */
public class BaseHttpResponse<T> {
    public int code;
    public String message;
    public T data;
}
