/*
 * A raw BasePresenter subclass with only a public no-argument constructor.
 */
package com.ixvomex.dianxiaogua.mvp.placeholder;

import com.ixvomex.dianxiaogua.base.BasePresenter;

public class PlaceholderPresenter extends BasePresenter {

  public PlaceholderPresenter() {

  }

}
