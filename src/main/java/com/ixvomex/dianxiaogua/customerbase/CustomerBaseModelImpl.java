/*
 * Forwards the customer list query to the shared request service and returns its Observable
 * unchanged, with no mapping, filtering or retry added here.
 */
package com.ixvomex.dianxiaogua.customerbase;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.CustomerBaseEntitiy;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class CustomerBaseModelImpl implements CustomerBaseContract.CustomerBaseModel {
    @Override
    public Observable<BaseHttpResponse<CustomerBaseEntitiy>> getAppCustomerBaseList(Integer pageIndex, Integer pageNum, String cusName) {
        // The service is looked up through getInstance on every call, and the three arguments pass
        // through in the same order.
        return RetrofitManager.getInstance().getRequestService().getAppCustomerBaseList(pageIndex,pageNum,cusName);
    }
}
