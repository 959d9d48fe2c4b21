/*
 * Fetches one call record by passing the id unchanged to the shared request service and returning
 * that Observable without subscribing; the presenter decides when it runs.
 */
package com.ixvomex.dianxiaogua.calldetail;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class CallDetailModelImpl implements CallDetailContract.CallDetailModel {

    @Override
    public Observable<BaseHttpResponse<GetAppCallListEntity.RecordsDTO>> getAppCallDetail(Integer id) {
        return RetrofitManager.getInstance().getRequestService().getAppCallDetail(id);
    }
}
