/*
 * Passes the code request and the registration request unchanged to the shared Retrofit request
 * service. Each call returns that service's Observable for the presenter to run through doRequest.
 */
package com.ixvomex.dianxiaogua.register;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.RegisterReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class RegisterModelImpl implements RegisterContract.RegisterModel{
    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> getCode(Integer type, String phoneNum) {
        return RetrofitManager.getInstance().getRequestService().getCode(type,phoneNum);
    }

    /**
     * No field of the request model is checked or changed here; it goes to the request service
     * exactly as given.
     */
    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> register(RegisterReqModel model) {
         return RetrofitManager.getInstance().getRequestService().register(model);
    }
}
