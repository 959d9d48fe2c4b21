/*
 * Implements the detail model by forwarding each query to the shared request service obtained from
 * the RetrofitManager singleton. It keeps no state and caches nothing, so every call builds a
 * fresh observable.
 */
package com.ixvomex.dianxiaogua.customer.detail;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.AllPlanEntity;
import com.ixvomex.dianxiaogua.bean.entity.AppCustomerDetailEntity;
import com.ixvomex.dianxiaogua.bean.entity.CustomerRecordsEntitiy;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

/**
 * @desc 客户详情数据
 */
public class CustomerDetailModel implements CustomerDetailContract.Model {

    @Override
    public Observable<BaseHttpResponse<CustomerRecordsEntitiy>> getAppCustomerTrends(Integer customerId) {
        // Unlike the plan query, trends are requested with the fixed arguments 1 and 3 after the
        // customer id, so callers cannot change them.
        return RetrofitManager.getInstance().getRequestService().getAppCustomerTrends(customerId,1,3);
    }

    @Override
    public Observable<BaseHttpResponse<AppCustomerDetailEntity>> getAppCustomerDetail(Integer customerId) {
        return RetrofitManager.getInstance().getRequestService().getAppCustomerDetail(customerId);
    }

    @Override
    public Observable<BaseHttpResponse<AllPlanEntity>> getAppCustomerPlan(Integer customerId, Integer page, Integer pageSize) {
        return RetrofitManager.getInstance().getRequestService().getAppCustomerPlan(customerId, page, pageSize);
    }
}
