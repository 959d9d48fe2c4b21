/*
 * Runs each analysis load through RetrofitManager.doRequest on the model's observable, bound to
 * the view's lifecycle, and forwards a successful body to the view's matching callback. Each
 * returned Disposable is kept in rxManager, so clearing it cancels loads still in flight.
 */
package com.ixvomex.dianxiaogua.myanalysis;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisCallListEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisFollowListEntity;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class MyAnalysisPresenterImpl extends MyAnalysisContract.MyAnalysisPresenter {

    @Override
    public void loadMyAnalysis(String timeType) {
        // Only onSuccess is overridden; business errors, failures and completion fall to
        // RxObserverListener, built with mView. onSuccess never sees null, since doRequest routes
        // a 200 without data to onBusinessError.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getMyAnalysis(timeType), getLifecycleProvider(), new RxObserverListener<MyAnalysisEntity>(mView) {
            @Override
            public void onSuccess(MyAnalysisEntity entity) {
                mView.getMyAnalysisSuccess(entity);
            }
        }));
    }

    @Override
    public void loadMyAnalysisCallList(String timeType, int page, int size) {
        // page and size are passed straight through; asking for the next page starts a new,
        // independent request.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getMyAnalysisCallList(timeType, page, size), getLifecycleProvider(), new RxObserverListener<MyAnalysisCallListEntity>(mView) {
            @Override
            public void onSuccess(MyAnalysisCallListEntity entity) {
                mView.getMyAnalysisCallListSuccess(entity);
            }
        }));
    }

    @Override
    public void loadMyAnalysisFollowList(String timeType, int page, int size) {
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getMyAnalysisFollowList(timeType, page, size), getLifecycleProvider(), new RxObserverListener<MyAnalysisFollowListEntity>(mView) {
            @Override
            public void onSuccess(MyAnalysisFollowListEntity entity) {
                mView.getMyAnalysisFollowListSuccess(entity);
            }
        }));
    }
}
