/*
 * An empty request model with no fields, so an instance carries no data.
 */
package com.ixvomex.dianxiaogua.bean.reqmodel;

public class HomeReqModel {
}
