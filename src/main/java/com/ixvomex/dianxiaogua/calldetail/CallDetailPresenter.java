/*
 * Loads one call record for the detail screen: it shows loading, passes the model's request and
 * the lifecycle provider to RetrofitManager.doRequest, and forwards a successful record to the
 * view.
 */
package com.ixvomex.dianxiaogua.calldetail;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class CallDetailPresenter extends CallDetailContract.CallDetailPresenterBase {

    private String tag = "CallDetailPresenter";

    @Override
    public void loadCallDetail(Integer id) {
        // Called before the request is created, so loading is visible from the moment the call
        // starts.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager
                .getInstance()
                .doRequest(
                        mModel.getAppCallDetail(id),
                        getLifecycleProvider(),
                        new RxObserverListener<GetAppCallListEntity.RecordsDTO>(mView) {
                            @Override
                            public void onSuccess(GetAppCallListEntity.RecordsDTO bean) {
                                mView.getCallDetailSuccess(bean);
                            }
                        }));
    }

}
