/*
 * An empty BaseModel implementation with only a no-argument constructor.
 */
package com.ixvomex.dianxiaogua.mvp.placeholder;

import com.ixvomex.dianxiaogua.base.BaseModel;

public class PlaceholderModel implements BaseModel {

    public PlaceholderModel() {
    }

}
