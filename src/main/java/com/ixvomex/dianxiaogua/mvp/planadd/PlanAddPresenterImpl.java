/*
 * Drives plan submission. It shows loading on the view, then runs the model's add-plan call
 * through RetrofitManager.doRequest with the presenter's lifecycle provider, and hands the
 * returned entity to the view.
 */
package com.ixvomex.dianxiaogua.mvp.planadd;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.PlanAddEntity;
import com.ixvomex.dianxiaogua.bean.test.AddPlanReqModel;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class PlanAddPresenterImpl extends PlanAddContract.PlanAddPresenter {

    private String tag = "PlanAddPresenter";


    @Override
    public void submitPlan(AddPlanReqModel addPlanReqModel) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(
                mModel.addPlan(addPlanReqModel),
                getLifecycleProvider(),
                new RxObserverListener<PlanAddEntity>(mView) {
                    @Override
                    public void onSuccess(PlanAddEntity msg) {
                        // Only the success path is written here; other outcomes are left to
                        // RxObserverListener, which was given the view.
                        mView.addPlanSuccess(msg);
                    }
                }));
    }
}
