/*
 * Turns both recent-list queries into requests on the RetrofitManager request service. Every
 * argument is forwarded unchanged and in the same order.
 */
package com.ixvomex.dianxiaogua.mycustomer;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.CustomerListEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class MyCustomerModelImpl implements MyCustomerContract.MyCustomerModel {
    @Override
    public Observable<BaseHttpResponse<CustomerListEntity>> getMyLatestCustomerList(Integer page, String name, Integer userId, Integer taskId) {
        // page, name, userId and taskId pass straight through, with no paging bounds or empty-name
        // checks here.
        return RetrofitManager.getInstance().getRequestService().getMyLatestCustomerList(page, name, userId, taskId);
    }

    @Override
    public Observable<BaseHttpResponse<GetAppCallListEntity>> getMyLatestCallList(Integer page, String uid, Integer nextStatus, Integer taskId) {
        // The call list takes uid as a String and nextStatus as an Integer, again forwarded
        // without validation.
        return RetrofitManager.getInstance().getRequestService().getMyLatestCallList(page, uid, nextStatus, taskId);
    }
}
