/*
 * Signs in either by account and password or by phone and SMS code, with isCodeLogin choosing
 * which form toLogin reads. onClick routes every tapped view after the anti-shake check. A code
 * request must succeed before getCodeSuccess starts the countdown on tvCode. Both login requests
 * carry the JPush registration ID. On success the screen posts "relogin_success" on the bus and
 * closes.
 */
package com.ixvomex.dianxiaogua.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.bean.entity.LoginEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginCodeReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginReqModel;
import com.ixvomex.dianxiaogua.login.LoginContract;
import com.ixvomex.dianxiaogua.login.LoginModelImpl;
import com.ixvomex.dianxiaogua.login.LoginPresenterImpl;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.ixvomex.dianxiaogua.util.VerifyCodeTimer;

/**
 * description：登录界面，账号密码登录或短信验证码登录；成功后通知各页面刷新并回到原页面
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenterImpl, LoginModelImpl> implements LoginContract.LoginView, View.OnClickListener {

    private EditText etUsername;
    private EditText etPassword;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvCode;
    private TextView tvTabPwd;
    private TextView tvTabCode;
    /**
     * False at start, matching the password form; only switchMode changes it.
     */
    private boolean isCodeLogin = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void initViewAndEvents() {
        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        tvTabPwd = findViewById(R.id.tv_tab_pwd);
        tvTabCode = findViewById(R.id.tv_tab_code);
        // This activity is the listener for all seven views, so a new clickable view needs both an
        // id here and a case in onClick.
        for (int id : new int[]{R.id.tv_tab_pwd, R.id.tv_tab_code, R.id.tv_code, R.id.tv_login, R.id.tv_register, R.id.tv_agreement, R.id.tv_privacy}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // A true from antiShake.check drops the tap.
        if (antiShake.check(view.getId())) {//防抖
            return;
        }
        switch (view.getId()) {
            case R.id.tv_tab_pwd:
                switchMode(false);
                break;
            case R.id.tv_tab_code:
                switchMode(true);
                break;
            case R.id.tv_code:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.showShortBottomToast("手机号不能为空");
                    return;
                }
                // Reaches the presenter only with a non-empty phone; the countdown starts later,
                // in getCodeSuccess.
                mMvpPresenter.getCode(2, etPhone.getText().toString());
                break;
            case R.id.tv_login:
                toLogin();
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_agreement:
            case R.id.tv_privacy:
                // One screen shows both documents: type 0 for tv_agreement and 1 for tv_privacy.
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("type", view.getId() == R.id.tv_agreement ? 0 : 1));
                break;
        }
    }

    /**
     * Only one form is visible at a time. The active tab gets basecolor and the other gets
     * font_gray.
     */
    private void switchMode(boolean code) {
        isCodeLogin = code;
        findViewById(R.id.ll_pwd).setVisibility(code ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_code).setVisibility(code ? View.VISIBLE : View.GONE);
        tvTabPwd.setTextColor(getResources().getColor(code ? R.color.font_gray : R.color.basecolor));
        tvTabCode.setTextColor(getResources().getColor(code ? R.color.basecolor : R.color.font_gray));
    }

    private void toLogin() {
        // Read before either branch, since both requests carry it.
        String jgKey = JPushInterface.getRegistrationID(App.getAppContext());
        // The fields are checked for emptiness in order; the first empty one shows a toast and
        // stops the request.
        if (isCodeLogin) {
            String phone = etPhone.getText().toString();
            String code = etCode.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShortBottomToast("手机号不能为空");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShortBottomToast("验证码不能为空");
                return;
            }
            LoginCodeReqModel model = new LoginCodeReqModel();
            model.setPhone(phone);
            model.setVerifyCode(code);
            model.setJgKey(jgKey);
            mMvpPresenter.loginByCode(model);
        } else {
            String username = etUsername.getText().toString();
            String password = etPassword.getText().toString();
            if (TextUtils.isEmpty(username)) {
                ToastUtil.showShortBottomToast("账号不能为空");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showShortBottomToast("密码不能为空");
                return;
            }
            LoginReqModel model = new LoginReqModel();
            model.setUsername(username);
            model.setPassword(password);
            model.setJgKey(jgKey);
            model.setJgKeyType(1);
            mMvpPresenter.login(model, this);
        }
    }

    @Override
    public void getCodeSuccess() {
        ToastUtil.showShortBottomToast("验证码发送成功");
        // Started only here, after the presenter reports the code as sent.
        new VerifyCodeTimer(tvCode, 60000, 1000).start();
    }

    @Override
    public void login(LoginEntity loginEntity) {
        ToastUtil.showShortBottomToast("登录成功");
        // MyAnalysisActivity.reloginSuccess reloads its figures on this tag.
        RxBusUtils.post("relogin_success", "");
        this.finish();
    }
}
