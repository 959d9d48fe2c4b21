/*
 * Fetches one page of customers by passing page, page size and keyword straight to the shared
 * request service from the RetrofitManager singleton, holding no state.
 */
package com.ixvomex.dianxiaogua.mvp.customer.list;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.CustomerListEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

/**
 * @desc 客户列表数据
 */
public class CustomerListModel implements CustomerListContract.Model {

    @Override
    public Observable<BaseHttpResponse<CustomerListEntity>> getAppCustomerList(Integer page, Integer pageSize, String keywords){
        return RetrofitManager.getInstance().getRequestService().getAppCustomerList(page,pageSize,keywords);
    }
}
