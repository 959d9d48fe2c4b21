/*
 * Sends an app log entry through the model and reports success to the view.
 */
package com.ixvomex.dianxiaogua.applog;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.entity.SendLogEntity;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class AppLogPresenterImpl extends AppLogContract.AppLogPresenter {

    @Override
    public void sendAppLog(SendLogEntity sendLogEntity) {
        // Loading is shown before the request is built, and this method itself never hides it.
        mView.showLoading();
        // The result of doRequest is handed to rxManager, so the presenter keeps hold of it along
        // with its other requests.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.sendAppLog(sendLogEntity), getLifecycleProvider(), new RxObserverListener<NoDataEntity>(mView) {
            @Override
            public void onSuccess(NoDataEntity noDataEntity) {
                mView.sendAppLogSuccess(noDataEntity);
            }
        }));
    }
}
