/*
 * Turns the three login actions into requests registered with rxManager. On a successful login by
 * either route, it saves the session before notifying the view. The token goes into the static
 * Constant.TOKEN and into SpUtils under Authorization. The user id, name, nickname, department and
 * auth value follow under their own keys. The view is told only after every storage call has been
 * issued.
 */
package com.ixvomex.dianxiaogua.login;

import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.LoginEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginCodeReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginReqModel;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.cover.BaseSuccessBean;
import com.ixvomex.dianxiaogua.net.RetrofitManager;
import com.ixvomex.dianxiaogua.util.SpUtils;

public class LoginPresenterImpl extends LoginContract.LoginPresenter {

    @Override
    public void getCode(Integer type, String mobileNumber) {
        // No loading is shown for a code request, and success passes no data, only the
        // getCodeSuccess signal.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getCode(type, mobileNumber), getLifecycleProvider(), new RxObserverListener<NoDataEntity>(mView) {

            @Override
            public void onSuccess(NoDataEntity noDataEntity) {
                mView.getCodeSuccess();
            }

            @Override
            public void onBusinessError(BaseSuccessBean response) {
                super.onBusinessError(response);
            }
        }));
    }

    @Override
    public void login(LoginReqModel loginReqModel, final IBaseView view) {
        // The loading indicator goes to the passed view and is skipped when that view is null. The
        // listener below is built with mView, so results and errors go to the presenter's own
        // view.
        if (view != null) view.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.login(loginReqModel), getLifecycleProvider(), new RxObserverListener<LoginEntity>(mView) {

            @Override
            public void onSuccess(LoginEntity loginEntity) {
                // The static token is set first because the Authorization write reads it back from
                // Constant.TOKEN.
                Constant.TOKEN = loginEntity.getToken();
                SpUtils.put(App.getAppContext(), "Authorization", Constant.TOKEN);
                // The uid is the one value written with putCommit; the others use put.
                SpUtils.putCommit(App.getAppContext(), "uid", loginEntity.getUserId());
                SpUtils.put(App.getAppContext(), "user_name", loginEntity.getUsername());
                SpUtils.put(App.getAppContext(), "nice_name", loginEntity.getNickname());
                SpUtils.put(App.getAppContext(), "dept_name", loginEntity.getDeptName());
                SpUtils.put(App.getAppContext(), "jurisdiction", loginEntity.getAuth());
                // Called last, after every value above has been written.
                mView.login(loginEntity);
            }

            @Override
            public void onBusinessError(BaseSuccessBean response) {
                super.onBusinessError(response);
            }
        }));
    }

    @Override
    public void loginByCode(LoginCodeReqModel codeReqModel) {
        // Unlike login, loading here always goes to mView.
        mView.showLoading();
        // Sends codeReqModel through the model's loginCode request.
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.loginCode(codeReqModel), getLifecycleProvider(), new RxObserverListener<LoginEntity>(mView) {

            @Override
            public void onSuccess(LoginEntity loginEntity) {
                // This is the same storage as in login. Any change to the keys, their order or
                // the write method must be made there too.
                Constant.TOKEN = loginEntity.getToken();
                SpUtils.put(App.getAppContext(), "Authorization", Constant.TOKEN);
                SpUtils.putCommit(App.getAppContext(), "uid", loginEntity.getUserId());
                SpUtils.put(App.getAppContext(), "user_name", loginEntity.getUsername());
                SpUtils.put(App.getAppContext(), "nice_name", loginEntity.getNickname());
                SpUtils.put(App.getAppContext(), "dept_name", loginEntity.getDeptName());
                SpUtils.put(App.getAppContext(), "jurisdiction", loginEntity.getAuth());
                mView.login(loginEntity);
            }

            @Override
            public void onBusinessError(BaseSuccessBean response) {
                super.onBusinessError(response);
            }
        }));
    }
}
