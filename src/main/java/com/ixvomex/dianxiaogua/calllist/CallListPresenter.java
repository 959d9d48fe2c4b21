/*
 * Requests a page of call records for the given query and hands the whole entity to the view's
 * showCallList; unlike the detail presenter, it does not call showLoading first.
 */
package com.ixvomex.dianxiaogua.calllist;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.GetAppCallListModel;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class CallListPresenter extends CallListContract.CallListPresenterBase {


    private String tag = "CallRecordsPresenter";


    @Override
    public void loadCallList(GetAppCallListModel model) {
        // doRequest wraps the model's Observable with the lifecycle provider, and the result is
        // handed to rxManager.
        rxManager.addObserver(RetrofitManager
                .getInstance()
                .doRequest(
                        mModel.getAppCallList(model),
                        getLifecycleProvider(),
                        new RxObserverListener<GetAppCallListEntity>(mView) {
                            @Override
                            public void onSuccess(GetAppCallListEntity bean) {
                                mView.showCallList(bean);
                            }
                        }));
    }

}
