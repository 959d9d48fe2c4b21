/*
 * Declares the roles for signing in: requesting a code for a mobile number, logging in with a
 * LoginReqModel, and logging in with a code. Both login paths return a LoginEntity and end in the
 * same view callback, login. A code request ends in getCodeSuccess, which carries no data.
 */
package com.ixvomex.dianxiaogua.login;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.base.BaseModel;
import com.ixvomex.dianxiaogua.base.BasePresenter;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.bean.entity.LoginEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginCodeReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginReqModel;
import com.ixvomex.dianxiaogua.net.BaseHttpResponse;

public interface LoginContract {
    interface LoginModel extends BaseModel {
        Observable<BaseHttpResponse<NoDataEntity>> getCode(Integer type, String mobileNumber);

        Observable<BaseHttpResponse<LoginEntity>> login(LoginReqModel model);

        Observable<BaseHttpResponse<LoginEntity>> loginCode(LoginCodeReqModel codeReqModel);
    }

    interface LoginView extends IBaseView {
        void getCodeSuccess();

        void login(LoginEntity loginEntity);
    }

    abstract class LoginPresenter extends BasePresenter<LoginView, LoginModel> {
        public abstract void getCode(Integer type, String mobileNumber);

        /**
         * Unlike the other two methods, this one takes a view argument besides the presenter's own
         * view.
         */
        public abstract void login(LoginReqModel loginReqModel, IBaseView iBaseView);

        /**
         * Maps to the model's loginCode request.
         */
        public abstract void loginByCode(LoginCodeReqModel codeReqModel);
    }
}
