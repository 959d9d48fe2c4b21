/*
 * Defines the contract for a customer's activity feed, fetched page by page: the model takes a
 * customer id, page number and page size, and the view receives one CustomerRecordsEntitiy per
 * call.
 */
package com.ixvomex.dianxiaogua.customertrends;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.CustomerRecordsEntitiy;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface TrendsContract {
    interface TrendsModel extends BaseModel{
        Observable<BaseHttpResponse<CustomerRecordsEntitiy>> getAppCustomerTrends(Integer customerId, Integer pageNum, Integer pageSize);
    }

    interface TrendsView extends IBaseView {
        void setCustomerTrends(CustomerRecordsEntitiy customerRecordsEntitiy);
    }

    abstract class TrendsPresenter extends BasePresenter<TrendsView, TrendsModel> {
        /**
         * 客户动态
         */
        public abstract void loadTrends(Integer customerId, Integer pageNum, Integer pageSize);
    }
}
