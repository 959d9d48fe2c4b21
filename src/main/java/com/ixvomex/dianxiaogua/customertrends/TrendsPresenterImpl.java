/*
 * Loads one page of customer trends and passes it to setCustomerTrends. No showLoading is issued,
 * so paging through results shows no loading state from this presenter.
 */
package com.ixvomex.dianxiaogua.customertrends;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.CustomerRecordsEntitiy;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class TrendsPresenterImpl extends TrendsContract.TrendsPresenter {
    private String tag = "DynamicRecordPresenter";
    @Override
    public void loadTrends(Integer customerId, Integer pageNum, Integer pageSize) {
        // Paging arguments pass straight to the model, so the caller must track the page number
        // between calls.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getAppCustomerTrends(customerId, pageNum, pageSize), getLifecycleProvider(),
                new RxObserverListener<CustomerRecordsEntitiy>(mView) {
                    @Override
                    public void onSuccess(CustomerRecordsEntitiy customerRecordsEntitiy) {
                        mView.setCustomerTrends(customerRecordsEntitiy);
                    }
                }));
    }
}
