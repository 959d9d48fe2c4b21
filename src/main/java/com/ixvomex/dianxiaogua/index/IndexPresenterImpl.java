/*
 * Runs the two index requests independently, each registered with rxManager and passed to the view
 * on success. Neither request shows loading, unlike the login and log presenters.
 */
package com.ixvomex.dianxiaogua.index;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.IndexBeanEntity;
import com.ixvomex.dianxiaogua.bean.entity.UnDoPlanEntitiy;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class IndexPresenterImpl extends IndexContract.IndexPresenter {

    private String tag = "HomePresenter";

    @Override
    public void loadUndoPlanNum() {
        // Calling this twice starts two requests, and nothing here cancels an earlier one.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getUndoPlanNum(), getLifecycleProvider(), new RxObserverListener<UnDoPlanEntitiy>(mView) {

            @Override
            public void onSuccess(UnDoPlanEntitiy data) {
                // Unwraps the count from the entity, since the view takes a plain int.
                mView.setUndoPlanNum(data.getUndoPlan());
            }
        }));
    }

    @Override
    public void loadIndex() {
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.index(), getLifecycleProvider(), new RxObserverListener<IndexBeanEntity>(mView) {

            @Override
            public void onSuccess(IndexBeanEntity data) {
                // The whole entity reaches the view unchanged.
                mView.getIndex(data);
            }
        }));
    }
}
