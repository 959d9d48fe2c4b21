/*
 * Turns an add-plan request into a network call by forwarding the request model unchanged to the
 * shared request service and returning its Observable of the wrapped PlanAddEntity.
 */
package com.ixvomex.dianxiaogua.mvp.planadd;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.PlanAddEntity;
import com.ixvomex.dianxiaogua.bean.test.AddPlanReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class PlanAddModelImpl implements PlanAddContract.PlanAddModel {

    @Override
    public Observable<BaseHttpResponse<PlanAddEntity>> addPlan(AddPlanReqModel param) {
        return RetrofitManager.getInstance().getRequestService().addPlan(param);
    }


}
