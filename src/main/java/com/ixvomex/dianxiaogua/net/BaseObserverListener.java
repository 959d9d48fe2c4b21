package com.ixvomex.dianxiaogua.net;

import com.ixvomex.dianxiaogua.cover.BaseSuccessBean;

/**
 * 请求监听回调
 */
public interface BaseObserverListener<T> {

    /**
     * 接口请求成功
     */
    void onSuccess(T t);

    /**
     * 接口请求失败
     */
    void onError(Throwable e);

    /**
     * 业务逻辑提示错误（由于这里接口返回的原因）
     */
    void onBusinessError(BaseSuccessBean t);

    /**
     * 请求完成
     */
    void onComplete();

}
