package com.ixvomex.dianxiaogua.login;

import b.a.b0;

import com.ixvomex.dianxiaogua.bean.entity.LoginEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginCodeReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

/**
 * Each method forwards its arguments unchanged to the request service. getCode passes its two
 * arguments positionally, so their order matters.
 */
public class LoginModelImpl implements LoginContract.LoginModel {

    @Override
    public b0<BaseHttpResponse<NoDataEntity>> getCode(Integer mobile, String mobileNumber) {
        return RetrofitManager.getInstance().getRequestService().getCode(mobile, mobileNumber);
    }

    @Override
    public b0<BaseHttpResponse<LoginEntity>> login(LoginReqModel loginReqModel) {
        return RetrofitManager.getInstance().getRequestService().login(loginReqModel);
    }

    @Override
    public b0<BaseHttpResponse<LoginEntity>> loginCode(LoginCodeReqModel codeReqModel) {
        return RetrofitManager.getInstance().getRequestService().loginCode(codeReqModel);
    }
}
