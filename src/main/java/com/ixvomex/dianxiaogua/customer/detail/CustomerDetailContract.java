/*
 * Defines the customer detail screen's contract. The Model returns one observable network response
 * for each of three queries: the profile, a page of plans and the recent trends. The Presenter's
 * load methods issue those requests, and the View receives each result through its matching
 * setter. The three queries are independent, so they can be issued in any order.
 */
package com.ixvomex.dianxiaogua.customer.detail;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.AllPlanEntity;
import com.ixvomex.dianxiaogua.bean.entity.AppCustomerDetailEntity;
import com.ixvomex.dianxiaogua.bean.entity.CustomerRecordsEntitiy;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

/**
 * @desc 客户详情
 */
public interface CustomerDetailContract {
    interface Model extends BaseModel {
        Observable<BaseHttpResponse<AppCustomerDetailEntity>> getAppCustomerDetail(Integer customerId);

        /**
         * page and pageSize are passed through unchanged, and no range check is done at this
         * level.
         */
        Observable<BaseHttpResponse<AllPlanEntity>> getAppCustomerPlan(Integer customerId, Integer page, Integer pageSize);

        Observable<BaseHttpResponse<CustomerRecordsEntitiy>> getAppCustomerTrends(Integer customerId);
    }

    interface CustomerDetailView extends IBaseView {
        void setCustomerDetail(AppCustomerDetailEntity entity);

        void setCustomerPlanList(AllPlanEntity entity);

        void setCustomerTrends(CustomerRecordsEntitiy entity);

    }

    abstract class Presenter extends BasePresenter<CustomerDetailContract.CustomerDetailView, CustomerDetailContract.Model> {

        public abstract void loadCustomerDetail(Integer customerId);
        public abstract void loadCustomerPlans(Integer customerId, Integer page, Integer pageSize);

        public abstract void loadCustomerTrends(Integer customerId);

    }

}
