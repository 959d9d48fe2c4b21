/*
 * Runs each plan-detail action the same way. It shows loading on the view, wraps the model's
 * Observable with RetrofitManager.doRequest and the presenter's lifecycle provider, registers the
 * result with rxManager, and calls the matching view method on success. Each call starts its own
 * request, and the methods share only the inherited mView, mModel and rxManager.
 */
package com.ixvomex.dianxiaogua.mvp.plandetail;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.AllPlanEntity;
import com.ixvomex.dianxiaogua.bean.entity.AppCustomerDetailEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.test.AddPlanReqModel;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class PlanDetailPresenterImpl extends PlanDetailContract.PlanDetailPresenter {

    private String tag = "PlanDetailPresenter";


    @Override
    public void updatePlan(AddPlanReqModel addPlanReqModel) {
        mView.showLoading();
        // doRequest is given the lifecycle provider and the listener, and its return value is
        // added to rxManager; every method below repeats this pattern.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(
                mModel.updatePlan(addPlanReqModel),
                getLifecycleProvider(),
                new RxObserverListener<NoDataEntity>(mView) {
                    @Override
                    public void onSuccess(NoDataEntity msg) {
                        // The NoDataEntity body is ignored; reaching onSuccess is the only signal
                        // the view gets.
                        mView.updateSuccess();
                    }
                }));
    }

    @Override
    public void deletePlan(Integer id) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(
                mModel.deletePlan(id),
                getLifecycleProvider(),
                new RxObserverListener<NoDataEntity>(mView) {
                    @Override
                    public void onSuccess(NoDataEntity msg) {
                        // As with updatePlan, only the fact of success is passed on.
                        mView.deletePlanSuccess();
                    }
                }));
    }

    @Override
    public void loadCustomerPhone(Integer id) {

        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(
                mModel.getAppCustomerDetail(id),
                getLifecycleProvider(),
                new RxObserverListener<AppCustomerDetailEntity>(mView) {
                    @Override
                    public void onSuccess(AppCustomerDetailEntity msg) {
                        // Only the linker phone is taken from the customer detail, so the view
                        // never sees the rest of the record.
                        mView.phoneNumBack(msg.getLinkerPhone());
                    }
                }));

    }

    @Override
    public void loadPlanDetail(Integer id) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(
                mModel.getPlanDetail(id),
                getLifecycleProvider(),
                new RxObserverListener<AllPlanEntity.RecordsDTO>(mView) {
                    @Override
                    public void onSuccess(AllPlanEntity.RecordsDTO msg) {
                        // The record is forwarded as received, with no reshaping.
                        mView.getPlanDetail(msg);
                    }
                }));
    }

    @Override
    public void completePlan(Integer id) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(
                mModel.completePlan(id),
                getLifecycleProvider(),
                new RxObserverListener<NoDataEntity>(mView) {
                    @Override
                    public void onSuccess(NoDataEntity msg) {
                        mView.setPlanCompleteSuccess();
                    }
                }));
    }
}
