/*
 * Forwards each login model call to the shared request service with its arguments unchanged. No
 * caching, checking or token handling happens here; the presenter stores the results.
 */
package com.ixvomex.dianxiaogua.login;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.LoginEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginCodeReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class LoginModelImpl implements LoginContract.LoginModel {

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> getCode(Integer type, String mobileNumber) {
        // type is a boxed Integer, so null can reach the service, and this method does not check
        // it.
        return RetrofitManager.getInstance().getRequestService().getCode(type, mobileNumber);
    }

    @Override
    public Observable<BaseHttpResponse<LoginEntity>> login(LoginReqModel loginReqModel) {
        return RetrofitManager.getInstance().getRequestService().login(loginReqModel);
    }

    @Override
    public Observable<BaseHttpResponse<LoginEntity>> loginCode(LoginCodeReqModel codeReqModel) {
        // The model names this loginCode, while the presenter calls it from loginByCode.
        return RetrofitManager.getInstance().getRequestService().loginCode(codeReqModel);
    }
}
