/*
 * Collects company registration details, checks the required fields locally, and hands requests to
 * the presenter held by BaseMvpActivity. Clicks arrive through onClick, which routes to sendCode
 * or toRegister. The presenter reports back through registerSuccess and sendCodeSuccess from
 * RegisterContract.RegisterView. Views are bound in onCreate, so every handler relies on that
 * binding having run first.
 */
package com.ixvomex.dianxiaogua.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.register.RegisterContract;
import com.ixvomex.dianxiaogua.register.RegisterModelImpl;
import com.ixvomex.dianxiaogua.register.RegisterPresenterImpl;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.bean.reqmodel.RegisterReqModel;
import com.ixvomex.dianxiaogua.util.VerifyCodeTimer;
import com.ixvomex.dianxiaogua.util.ToastUtil;

/**
 * description：注册界面
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenterImpl, RegisterModelImpl> implements RegisterContract.RegisterView {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    /**
     * Each of these view fields is filled by ButterKnife.bind in onCreate and stays null until
     * then.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.et_fzr)
    EditText etFzr;
    @BindView(R.id.et_invitation)
    EditText etInvitation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view and throws if any bound id is missing, so it
        // relies on the content layout already being set when super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewAndEvents() {

    }

    @OnClick({R.id.tv_useragreement, R.id.iv_back, R.id.tv_send_code, R.id.register})
    public void onClick(View view) {
        // A click rejected by the inherited antiShake check returns before any routing, so a quick
        // double tap does not send a second request.
        if (antiShake.check(view.getId())) {//防抖
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.register:
                toRegister();
                break;
            case R.id.tv_send_code:
                sendCode();
                break;
            case R.id.tv_useragreement:
                startActivity(UserAgreementActivity.class);
                break;
        }
    }

    /**
     * Only the phone field is checked here. An empty string stops with a toast, while a string of
     * spaces passes, because TextUtils.isEmpty tests only for null or zero length.
     */
    private void sendCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortBottomToast("请输入企业管理员手机号");
            return;
        }
        mMvpPresenter.sendCode(1, phone);
    }

    /**
     * Checks the five required fields in a fixed order and stops at the first empty one, so each
     * click shows at most one toast. For example, with the company filled in but both account and
     * phone blank, only the account message appears. The invite code is copied as entered and may
     * be empty.
     */
    private void toRegister() {
        String companyName = etCompany.getText().toString();
        String account = etUsername.getText().toString();
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showShortBottomToast("企业全称不能为空");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShortBottomToast("登录账户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortBottomToast("企业管理员手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortBottomToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(etFzr.getText().toString())) {
            ToastUtil.showShortBottomToast("企业管理员姓名不能为空");
            return;
        }
        RegisterReqModel registerReqModel = new RegisterReqModel();
        registerReqModel.setCompanyName(companyName);
        registerReqModel.setMobile(phone);
        registerReqModel.setUsername(account);
        registerReqModel.setVerifyCode(code);
        registerReqModel.setNickname(etFzr.getText().toString());
        registerReqModel.setInviteCode(etInvitation.getText().toString());//邀请码非必填
        mMvpPresenter.register(registerReqModel);
    }

    /**
     * The presenter calls this after a successful register request, and the screen then closes
     * itself.
     */
    @Override
    public void registerSuccess() {
        ToastUtil.showShortBottomToast("注册成功");
        this.finish();
    }

    /**
     * The presenter calls this when the code request succeeds, and a new VerifyCodeTimer is built
     * on the send-code view for every such call.
     */
    @Override
    public void sendCodeSuccess() {
        ToastUtil.showShortBottomToast("验证码发送成功");
        new VerifyCodeTimer(tvSendCode, 60000, 1000).start();
    }
}
