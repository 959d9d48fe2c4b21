/*
 * Drives the two progress operations for the view. Each method shows loading, wraps the model's
 * Observable with RetrofitManager.doRequest and the lifecycle provider, and stores the
 * subscription in rxManager. On success the list, or a completion signal, goes back to the view.
 */
package com.ixvomex.dianxiaogua.customerprogress;

import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.CustomerProgressEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpdateCustomerProgressReqModel;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import java.util.ArrayList;

public class CustomerProgressPresenterImpl extends CustomerProgressContract.CustomerProgressPresenter {

    private String presenterTag = "CustomerProgressPresenter";

    @Override
    public void loadBaseProgress() {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getBaseCustomerProgress(), getLifecycleProvider(), new RxObserverListener<ArrayList<CustomerProgressEntity>>(mView) {
            @Override
            public void onSuccess(ArrayList<CustomerProgressEntity> list) {
                // The progress list is passed to the view unchanged from the response payload.
                mView.setProgress(list);
            }
        }));
    }

    @Override
    public void updateProgress(UpdateCustomerProgressReqModel model) {
        // mModel.updateCustomerProgress unpacks model straight away. So a null model fails here on
        // the calling thread, after showLoading has already run and before anything is added to
        // rxManager.
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.updateCustomerProgress(model), getLifecycleProvider(), new RxObserverListener<NoDataEntity>(mView) {
            @Override
            public void onSuccess(NoDataEntity entity) {
                // The call is only a completion signal, since the NoDataEntity body is not passed
                // on.
                mView.updataSuccess();
            }
        }));
    }
}
