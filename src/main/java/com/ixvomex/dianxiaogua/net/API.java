/*
 * Exposes the server base address from Constant as one constant.
 */
package com.ixvomex.dianxiaogua.net;

import com.ixvomex.dianxiaogua.constant.Constant;

public class API {

    /** 服务器地址 */
    public static final String BASE_SERVER_IP = Constant.BASE_URL;

}
