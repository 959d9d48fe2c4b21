/*
 * Maps the index contract's two model calls straight onto the shared request service, one
 * argument-free request per method.
 */
package com.ixvomex.dianxiaogua.index;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.IndexBeanEntity;
import com.ixvomex.dianxiaogua.bean.entity.UnDoPlanEntitiy;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class IndexModelImpl implements IndexContract.IndexModel {
    @Override
    public Observable<BaseHttpResponse<UnDoPlanEntitiy>> getUndoPlanNum() {
        return RetrofitManager.getInstance().getRequestService().getUndoPlanNum();
    }

    @Override
    public Observable<BaseHttpResponse<IndexBeanEntity>> index() {
        // Each call builds a new observable, so every loadIndex starts its own request.
        return RetrofitManager.getInstance().getRequestService().index();
    }


}
