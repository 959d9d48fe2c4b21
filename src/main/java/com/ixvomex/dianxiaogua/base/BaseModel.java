/*
 * An empty marker interface that every model type argument must implement.
 */
package com.ixvomex.dianxiaogua.base;

public interface BaseModel {
}
