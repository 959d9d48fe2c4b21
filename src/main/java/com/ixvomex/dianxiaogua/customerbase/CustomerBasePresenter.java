/*
 * Loads one page of customers by asking the model for the request Observable, then wraps it with
 * doRequest using the lifecycle provider and a view-bound listener. It registers the returned
 * observer with rxManager and sends the decoded entity to the view.
 */
package com.ixvomex.dianxiaogua.customerbase;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.CustomerBaseEntitiy;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class CustomerBasePresenter extends CustomerBaseContract.CustomerBasePresenterBase {
    private String tag = "CustomerBaseSelectPresenter";
    @Override
    public void loadCustomerBaseList(Integer page, Integer rows, String searchKey) {
        // Arguments map by position: page to pageIndex, rows to pageNum and searchKey to cusName,
        // so loadCustomerBaseList(2, 20, "north") asks the model for (2, 20, "north"). No
        // showLoading call comes before this request.
        this.rxManager.addObserver(RetrofitManager.getInstance().doRequest(this.mModel.getAppCustomerBaseList(page,rows,searchKey),this.getLifecycleProvider(),new RxObserverListener<CustomerBaseEntitiy>(this.mView){

            @Override
            public void onSuccess(CustomerBaseEntitiy customerBaseEntitiy) {
                // mView is read again when the response arrives, not taken from the listener's
                // constructor argument.
                CustomerBasePresenter.this.mView.setAutoTextList(customerBaseEntitiy);
            }
        }));

    }
}
