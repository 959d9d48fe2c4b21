/*
 * Requests one page of customers and forwards the result to the view. Unlike the group and detail
 * loads, it does not show a loading indicator first.
 */
package com.ixvomex.dianxiaogua.mvp.customer.list;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.CustomerListEntity;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

/**
 * @desc  客户列表
 */
public class CustomerListPresenter extends CustomerListContract.Presenter {
    private String tag = "CustomerListPresenter";

    /**
     * 获取客户列表
     *
     * @param page
     * @param pageSize
     * @param keyword
     */
    @Override
    public void loadCustomerList(Integer page, Integer pageSize, String keyword) {
        // The observer from doRequest is tied to the lifecycle provider and kept by rxManager.
        // Each call starts a new request, even while an earlier one for another page is still
        // running.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getAppCustomerList(page, pageSize, keyword), getLifecycleProvider(), new RxObserverListener<CustomerListEntity>(mView) {

            @Override
            public void onSuccess(CustomerListEntity entity) {
                mView.setAppCustomerList(entity);
            }
        }));
    }
}
