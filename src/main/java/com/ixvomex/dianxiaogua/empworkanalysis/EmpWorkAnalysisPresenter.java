/*
 * Loads employee work analysis for one admin user and time range: it shows loading, runs the model
 * request through RetrofitManager.doRequest bound to the lifecycle provider, and hands the
 * AnalysisEmpWorkEffic to the view on success.
 */
package com.ixvomex.dianxiaogua.empworkanalysis;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.AnalysisEmpWorkEffic;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class EmpWorkAnalysisPresenter extends EmpWorkAnalysisContract.EmpWorkAnalysisPresenterBase {

    private String tag = "WorkAnalysisPresenter";

    @Override
    public void loadEmpAnalysis(Integer adminUserId, String startTime, String endTime,String statisticType) {
        // Loading is shown before the request is built; this listener overrides only onSuccess.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager
                .getInstance()
                .doRequest(
                        mModel.getEmpAnalysis(adminUserId, startTime, endTime,statisticType),
                        getLifecycleProvider(),
                        new RxObserverListener<AnalysisEmpWorkEffic>(mView) {
                            @Override
                            public void onSuccess(AnalysisEmpWorkEffic bean) {
                                // The entity is forwarded to the view as received.
                                mView.getEmpAnalysisSuccess(bean);
                            }
                        }));
    }
}
