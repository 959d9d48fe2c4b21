/*
 * Implements the follow-up model as thin pass-throughs to the request service of the
 * RetrofitManager singleton. Ids and the request body are forwarded unchanged, and each Observable
 * is returned without subscribing.
 */
package com.ixvomex.dianxiaogua.customerfollow;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.FollowRecordEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.test.CustomerFollowReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class FollowModelImpl implements FollowContract.FollowModel {
    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> addCustomerFollow(Integer customerId, CustomerFollowReqModel customerFollowReqModel) {
        // Creation uses the customer id; the same CustomerFollowReqModel type also serves
        // updateCustomerFollow below.
        return RetrofitManager.getInstance().getRequestService().addCustomerFollow(customerId, customerFollowReqModel);
    }

    @Override
    public Observable<BaseHttpResponse<FollowRecordEntity>> getCustomerFollowDetail(Integer followId) {
        // Only the follow id is needed to read one record.
        return RetrofitManager.getInstance().getRequestService().getCustomerFollowDetail(followId);
    }

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> updateCustomerFollow(Integer followId, CustomerFollowReqModel customerFollowReqModel) {
        // Unlike creation, the update targets an existing record through its follow id, not the
        // customer id.
        return RetrofitManager.getInstance().getRequestService().updateCustomerFollow(followId, customerFollowReqModel);
    }
}
