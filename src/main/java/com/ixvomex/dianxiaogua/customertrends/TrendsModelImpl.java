/*
 * Fetches one page of a customer's trends by forwarding the customer id, page number and page size
 * unchanged to the RetrofitManager request service. Paging values are not checked here, so null or
 * out-of-range values reach the request as given.
 */
package com.ixvomex.dianxiaogua.customertrends;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.CustomerRecordsEntitiy;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class TrendsModelImpl implements TrendsContract.TrendsModel {
    @Override
    public Observable<BaseHttpResponse<CustomerRecordsEntitiy>> getAppCustomerTrends(Integer customerId, Integer pageNum, Integer pageSize) {
        return RetrofitManager.getInstance().getRequestService().getAppCustomerTrends(customerId, pageNum, pageSize);
    }
}
