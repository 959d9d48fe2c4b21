/*
 * Builds the two progress requests on the RetrofitManager request service. The list call takes no
 * arguments, while the update call unpacks its request model.
 */
package com.ixvomex.dianxiaogua.customerprogress;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.CustomerProgressEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpdateCustomerProgressReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

import java.util.ArrayList;

public class CustomerProgressModelImpl implements CustomerProgressContract.CustomerProgressModel {
    @Override
    public Observable<BaseHttpResponse<ArrayList<CustomerProgressEntity>>> getBaseCustomerProgress() {
        return RetrofitManager.getInstance().getRequestService().getBaseCustomerProgress();
    }

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> updateCustomerProgress(UpdateCustomerProgressReqModel model) {
        // The request model is split into customer id, old progress id and new progress id, in
        // that order. A null model throws NullPointerException here, before any request Observable
        // exists.
        return RetrofitManager.getInstance().getRequestService().updateCustomerProgress(model.getCustomerId(), model.getOldProgressId(), model.getProgressId());
    }
}
