/*
 * Defines the customer group contract. The Model returns the whole group list as one observable
 * response, the Presenter's single load method requests it, and the View receives the list through
 * setCustomerGroup. There are no paging or filter parameters, so every load fetches all groups.
 */
package com.ixvomex.dianxiaogua.mvp.customer.group;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.CustomerGroupEntity;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

import java.util.ArrayList;

/**
 * @desc 客户分组
 */
public interface CustomerGroupContract {
    interface Model extends BaseModel {
        Observable<BaseHttpResponse<ArrayList<CustomerGroupEntity>>> getAppCustomerGroup();
    }
    interface CustomerGroupView extends IBaseView {
        void setCustomerGroup(ArrayList<CustomerGroupEntity> data);

    }

    abstract class Presenter extends BasePresenter<CustomerGroupContract.CustomerGroupView, CustomerGroupContract.Model> {

        public abstract void loadCustomerGroups();

    }

}
