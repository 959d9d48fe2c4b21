/*
 * Drives the follow-up screen. Each action asks the model for an Observable, runs it through
 * RetrofitManager.doRequest tied to the lifecycle provider, registers the result with rxManager,
 * and on success calls the matching view callback. addFollow and loadFollowDetail show loading
 * first; updateFollow does not.
 */
package com.ixvomex.dianxiaogua.customerfollow;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.FollowRecordEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.test.CustomerFollowReqModel;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class FollowPresenterImpl extends FollowContract.FollowPresenter {
    private String tag = "FollowRecordPresenter";

    @Override
    public void addFollow(Integer customerId, CustomerFollowReqModel customerFollowReqModel) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.addCustomerFollow(customerId, customerFollowReqModel), getLifecycleProvider(),
                new RxObserverListener<NoDataEntity>(mView) {
                    @Override
                    public void onSuccess(NoDataEntity noDataEntity) {
                        // The response body is discarded; the view is only told that the record
                        // was created.
                        mView.addFollowSuccess();
                    }
                }));
    }

    @Override
    public void loadFollowDetail(Integer followId) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getCustomerFollowDetail(followId), getLifecycleProvider(),
                new RxObserverListener<FollowRecordEntity>(mView) {
                    @Override
                    public void onSuccess(FollowRecordEntity followRecordEntity) {
                        // The loaded record is passed to the view as received.
                        mView.setFollowRecord(followRecordEntity);
                    }
                }));
    }

    @Override
    public void updateFollow(Integer followId, CustomerFollowReqModel customerFollowReqModel) {
        // No showLoading call precedes this request, unlike addFollow and loadFollowDetail, so the
        // view gets no loading indicator from this method.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.updateCustomerFollow(followId, customerFollowReqModel), getLifecycleProvider(),
                new RxObserverListener<NoDataEntity>(mView) {
                    @Override
                    public void onSuccess(NoDataEntity noDataEntity) {
                        // As with creation, the NoDataEntity body is ignored and only the success
                        // signal reaches the view.
                        mView.editFollowSuccess();
                    }
                }));
    }
}
