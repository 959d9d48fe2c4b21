/*
 * Loads industries for the view. It shows loading, runs the model's request through
 * RetrofitManager.doRequest bound to the lifecycle provider, and hands the list to setIndustry on
 * success.
 */
package com.ixvomex.dianxiaogua.contract.mvp.industry;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.IndustryEntity;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import java.util.ArrayList;

public class IndustryPresenterImpl extends IndustryContract.IndustryPresenter {
    private String tag = "IndustryPresenter";

    @Override
    public void loadIndustry() {
        mView.showLoading();
        // The observer that doRequest returns goes to rxManager rather than into a field. No
        // hideLoading call appears here, so ending the loading state depends on the listener built
        // with mView.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getIndustryList(), getLifecycleProvider(),
                new RxObserverListener<ArrayList<IndustryEntity>>(mView) {
                    @Override
                    public void onSuccess(ArrayList<IndustryEntity> industryEntities) {
                        mView.setIndustry(industryEntities);
                    }
                }));

    }
}
