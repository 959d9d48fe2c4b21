/*
 * Implements the import flow. loadPhoneContacts reads contacts synchronously and hands them to the
 * view between showLoading and hideLoading. importCustomers uploads the entries through doRequest
 * and reports the server's result through importSuccess.
 */
package com.ixvomex.dianxiaogua.customerimport;

import android.content.Context;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.ImportCustomerEntity;
import com.ixvomex.dianxiaogua.bean.test.AddBookCustomers;
import com.ixvomex.dianxiaogua.cover.BaseSuccessBean;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import java.util.ArrayList;

public class ImportPresenterImpl extends ImportContract.ImportPresenter {
    private String tag = "ImportCustomerPresenter";

    @Override
    public void importCustomers(ArrayList<AddBookCustomers> addBookCustomers) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.addAppBookCustomers(addBookCustomers),
                getLifecycleProvider(),
                new RxObserverListener<ArrayList<ImportCustomerEntity>>(mView) {
                    @Override
                    public void onBusinessError(BaseSuccessBean baseSuccessBean) {
                        // A business error with code 200 counts as success, so importSuccess is
                        // called with null instead of a list. Any other code falls back to the
                        // listener's default handling. The view must therefore accept a null list.
                        if (baseSuccessBean.code == 200) {
                            mView.importSuccess(null);
                        } else {
                            super.onBusinessError(baseSuccessBean);
                        }

                    }

                    @Override
                    public void onSuccess(ArrayList<ImportCustomerEntity> importCustomerEntities) {
                        mView.importSuccess(importCustomerEntities);
                    }
                }));
    }

    @Override
    public void loadPhoneContacts(Context context) {
        mView.showLoading();
        // The read blocks this call, so showLoading and hideLoading bracket it on the same thread.
        // If the read throws, hideLoading is skipped.
        mView.setCustomerList(mModel.readPhoneContacts(context));
        mView.hideLoading();
    }
}
