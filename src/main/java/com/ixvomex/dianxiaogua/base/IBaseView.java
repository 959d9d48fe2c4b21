/*
 * Callbacks a screen implements so request handling can show or hide loading, report failures and
 * trigger re-login.
 */
package com.ixvomex.dianxiaogua.base;

import com.ixvomex.dianxiaogua.bean.ErrorBean;
import com.ixvomex.dianxiaogua.cover.BaseSuccessBean;

public interface IBaseView {
    void showLoading();
    void hideLoading();
    void showException(ErrorBean error);
    void showBusinessError(BaseSuccessBean baseBean);
    void reflush();
    void toReLogin();
}
