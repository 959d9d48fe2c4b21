/*
 * Supplies the network side of the app log contract.
 */
package com.ixvomex.dianxiaogua.applog;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.entity.SendLogEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class AppLogModelImpl implements AppLogContract.AppLogModel {
    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> sendAppLog(SendLogEntity sendLogEntity) {
        // Returns the request service's observable as it is, so the presenter decides how it is
        // run and observed.
        return RetrofitManager.getInstance().getRequestService().sendAppLog(sendLogEntity);
    }
}
