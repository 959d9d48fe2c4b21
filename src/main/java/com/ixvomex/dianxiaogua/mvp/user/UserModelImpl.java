/*
 * Maps the user model onto the shared request service. Fetching user info calls the service's info
 * endpoint with no arguments, and logout forwards the LoginOutReqModel unchanged to its logout
 * endpoint. Each returns the service's Observable as is.
 */
package com.ixvomex.dianxiaogua.mvp.user;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.entity.UserInfoEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginOutReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;
import com.ixvomex.dianxiaogua.net.RetrofitManager;

public class UserModelImpl implements UserContract.UserModel {

    @Override
    public Observable<BaseHttpResponse<UserInfoEntity>> fetchUserInfo() {
        return RetrofitManager.getInstance().getRequestService().info();
    }

    @Override
    public Observable<BaseHttpResponse<NoDataEntity>> requestLogout(LoginOutReqModel param) {
        return RetrofitManager.getInstance().getRequestService().logout(param);
    }


}
