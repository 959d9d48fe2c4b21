/*
 * Fetches the plan list by passing the three arguments unchanged and in order to the shared
 * Retrofit request service. The returned Observable is handed back without caching or
 * transformation.
 */
package com.ixvomex.dianxiaogua.mvp.plan;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.AllPlanEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class PlanModelImpl implements PlanContract.PlanModel {
    @Override
    public Observable<BaseHttpResponse<AllPlanEntity>> getAppPlanList(Integer currentPage, Integer value, Integer currentFlag) {
        return RetrofitManager.getInstance().getRequestService().getAppPlanList(currentPage,value,currentFlag);
    }
}
