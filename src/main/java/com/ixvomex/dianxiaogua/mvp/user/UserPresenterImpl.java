/*
 * Carries out user screen actions. Profile loading and logout go through the model and
 * RetrofitManager.doRequest, and their results are pushed to the view. Calling customer service
 * starts a phone call intent from the application context, and a successful logout also wipes the
 * in-memory token and stored login values.
 */
package com.ixvomex.dianxiaogua.mvp.user;

import android.content.Intent;
import android.net.Uri;

import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.entity.UserInfoEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginOutReqModel;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.net.RetrofitManager;
import com.ixvomex.dianxiaogua.util.SpUtils;

public class UserPresenterImpl extends UserContract.UserPresenter {


    @Override
    public void loadUserInfo() {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(
                mModel.fetchUserInfo(),
                getLifecycleProvider(),
                new RxObserverListener<UserInfoEntity>(mView) {
                    @Override
                    public void onSuccess(UserInfoEntity msg) {
                        mView.setUserInfo(msg);
                    }
                }));
    }

    @Override
    public void logout(LoginOutReqModel loginOutReqModel) {
        mView.showLoading();
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(
                mModel.requestLogout(loginOutReqModel),
                getLifecycleProvider(),
                new RxObserverListener<NoDataEntity>(mView) {
                    @Override
                    public void onSuccess(NoDataEntity msg) {
                        // The view is told first and the stored session is blanked after. This
                        // clearing lives only inside onSuccess, so a logout request that does not
                        // succeed leaves the token and stored values in place.
                        mView.loginOut();
                        Constant.TOKEN = "";

                        // Keys are overwritten with empty strings rather than removed.
                        SpUtils.put(App.getAppContext(), "Authorization", "");
                        SpUtils.put(App.getAppContext(), "uid", "");
                        SpUtils.put(App.getAppContext(), "user_name", "");
                        SpUtils.put(App.getAppContext(), "nice_name", "");
                        SpUtils.put(App.getAppContext(), "dept_name", "");
                        SpUtils.put(App.getAppContext(), "jurisdiction", "");

                    }
                }));
    }

    @Override
    public void callCustomerService() {

        // Uses the fixed CONNECT_US number; nothing is taken from the view.
        dialPhone(Constant.CONNECT_US);

    }

    //呼叫电话
    private void dialPhone( String callPhone) {
        Uri uri = Uri.parse("tel:" + callPhone);
        // ACTION_CALL dials at once instead of opening the dialer, which on Android needs the
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        App.getAppContext().startActivity(intent);
    }
}
