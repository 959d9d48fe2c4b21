/*
 * Loads all customer groups for the view. It shows the loading indicator, builds the request from
 * the model, binds it to the lifecycle provider and registers the resulting observer with
 * rxManager.
 */
package com.ixvomex.dianxiaogua.mvp.customer.group;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.CustomerGroupEntity;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import java.util.ArrayList;

/**
 * @desc  客户分组
 */
public class CustomerGroupPresenter extends CustomerGroupContract.Presenter {
    private String tag = "CustomerAddPresenter";

    /**
     * 加载所有客户分组
     */
    @Override
    public void loadCustomerGroups() {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getAppCustomerGroup(), getLifecycleProvider(), new RxObserverListener<ArrayList<CustomerGroupEntity>>(mView) {
            @Override
            public void onSuccess(ArrayList<CustomerGroupEntity> data) {
                // The list is passed on as received, with no empty or null check here.
                mView.setCustomerGroup(data);
            }
        }));
    }





}
