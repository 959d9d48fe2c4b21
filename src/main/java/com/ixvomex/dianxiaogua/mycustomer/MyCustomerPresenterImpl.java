/*
 * Runs the two recent-list queries for the view. Each method shows loading, passes the model's
 * Observable to RetrofitManager.doRequest with the lifecycle provider, and registers the
 * subscription with rxManager.
 */
package com.ixvomex.dianxiaogua.mycustomer;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.CustomerListEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class MyCustomerPresenterImpl extends MyCustomerContract.MyCustomerPresenter{

    private String presenterTag = "MyCustomerPresenter";

    @Override
    public void loadLatestCallList(Integer page, String uid, Integer nextStatus, Integer taskId) {
        mView.showLoading();
        // The arguments go to the model exactly as received. Only a successful reply is handled
        // here, by onSuccess below.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getMyLatestCallList(page, uid, nextStatus, taskId), getLifecycleProvider(), new RxObserverListener<GetAppCallListEntity>(mView) {
            @Override
            public void onSuccess(GetAppCallListEntity entity) {
                mView.getMyLatestCallList(entity);
            }
        }));
    }

    @Override
    public void loadLatestCustomerList(Integer page, String name, Integer userId, Integer taskId) {
        mView.showLoading();
        // Mirrors loadLatestCallList, but the query is filtered by name and userId instead of uid
        // and nextStatus.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getMyLatestCustomerList(page, name, userId, taskId), getLifecycleProvider(), new RxObserverListener<CustomerListEntity>(mView) {
            @Override
            public void onSuccess(CustomerListEntity entity) {
                // The whole CustomerListEntity is handed to the view as received.
                mView.getMyLatestCustomerList(entity);
            }
        }));
    }
}
