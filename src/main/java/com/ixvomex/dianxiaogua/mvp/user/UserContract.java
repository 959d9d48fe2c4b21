/*
 * Defines the contract for the user screen. The presenter loads profile info, logs out and calls
 * customer service, and the model supplies the two network calls. The view receives the profile
 * and a logout signal.
 */
package com.ixvomex.dianxiaogua.mvp.user;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.entity.UserInfoEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginOutReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface UserContract {

    /**
     * Of its three actions, callCustomerService has no model counterpart, so only info loading and
     * logout reach the server.
     */
    abstract class UserPresenter extends BasePresenter<UserContract.UserView, UserContract.UserModel> {
        /**
         * 获取信息   info
         */
        public abstract void loadUserInfo();

        /**
         * 退出登录  logout
         */
        public abstract void logout(LoginOutReqModel loginOutReqModel);

        //客服
        public abstract void callCustomerService();

    }

    interface UserModel extends BaseModel {


        /**
         * 获取信息   info
         */
        Observable<BaseHttpResponse<UserInfoEntity>> fetchUserInfo();



        /**
         * 退出登录  logout
         */
        Observable<BaseHttpResponse<NoDataEntity>> requestLogout(LoginOutReqModel param);

    }

    interface UserView extends IBaseView {



        /**
         * Receives the fetched profile once an info request succeeds.
         */
        void setUserInfo(UserInfoEntity userInfoEntity);
        /**
         * 退出登录
         */
        void loginOut();


    }

}
