/*
 * Loads the plan list through the model and, on success, passes the unwrapped entity to the view's
 * showPlanList.
 */
package com.ixvomex.dianxiaogua.mvp.plan;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.AllPlanEntity;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class PlanPresenterImpl extends PlanContract.PlanPresenter {
    private String tag = "PlanRecordsPresenter";
    @Override
    public void loadPlanList(Integer currentPage, Integer value, Integer currentFlag) {
        // doRequest receives the model's Observable, the lifecycle provider and a listener bound
        // to mView, and the observer it returns is registered with rxManager; only the success
        // path is handled here, the rest is left to RxObserverListener.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getAppPlanList(currentPage,value,currentFlag), getLifecycleProvider(),new RxObserverListener<AllPlanEntity>(mView){
            @Override
            public void onSuccess(AllPlanEntity allPlanEntity) {
                PlanPresenterImpl.this.mView.showPlanList(allPlanEntity);
            }
        }));
    }
}
