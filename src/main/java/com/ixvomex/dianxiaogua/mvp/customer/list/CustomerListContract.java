/*
 * Defines the customer list contract. A page number, page size and keyword select which customers
 * the model fetches, the presenter requests that page, and the view receives it through
 * setAppCustomerList.
 */
package com.ixvomex.dianxiaogua.mvp.customer.list;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.CustomerListEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

/**
 * @desc 客户列表
 */
public interface CustomerListContract {
    interface Model extends BaseModel {
        /**
         * The parameter is named keywords here and keyword in the presenter. Both carry the same
         * search text through unchanged.
         */
        Observable<BaseHttpResponse<CustomerListEntity>> getAppCustomerList(Integer page, Integer pageSize, String keywords);
    }
    interface CustomerListView extends IBaseView {
        void setAppCustomerList(CustomerListEntity entity);


    }

    abstract class Presenter extends BasePresenter<CustomerListContract.CustomerListView, CustomerListContract.Model> {

        /**
         * 获取客户列表
         * @param page
         * @param pageSize
         * @param keyword
         */
       public abstract void loadCustomerList(Integer page, Integer pageSize, String keyword) ;
    }

}
