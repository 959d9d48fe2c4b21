/*
 * Renders the account page. It loads the user profile through the presenter when a token exists
 * and shows it in setUserInfo, and it routes taps on the menu rows either to other screens or to
 * logout. One flag, isLogined, controls the logout button and gates the log row and the logout
 * request. setUserInfo and the relogin_success event set it, and loginOut clears it. Rows that
 * need an account check Constant.TOKEN first and send the user to relogin when it is empty. After
 * a successful logout the page posts login_out and a socket state of 0 on the bus so other
 * subscribers can react.
 */
package com.ixvomex.dianxiaogua.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpFragment;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.UserInfoEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginOutReqModel;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.mvp.user.UserContract;
import com.ixvomex.dianxiaogua.mvp.user.UserModelImpl;
import com.ixvomex.dianxiaogua.mvp.user.UserPresenterImpl;
import com.ixvomex.dianxiaogua.ui.activity.emp.EmpManagerActivity;
import com.ixvomex.dianxiaogua.ui.activity.mine.LogUploadActivity;
import com.ixvomex.dianxiaogua.ui.activity.mine.RecordGuideActivity;
import com.ixvomex.dianxiaogua.ui.activity.mine.SettingActivity;
import com.ixvomex.dianxiaogua.ui.activity.mine.UserInfoEditActivity;
import com.ixvomex.dianxiaogua.ui.activity.share.ShareActivity;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.SpUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;
import com.ixvomex.dianxiaogua.widgets.CommerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的
 */
public class MineFragment extends BaseMvpFragment<UserPresenterImpl, UserModelImpl> implements UserContract.UserView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String TAG = "MineFragment";
    private boolean isLogined = false;
    /**
     * A message with what equal to 1 puts its String obj into the record-size label. Any other
     * what puts it into the cache-size label. msg.obj must be a String or the cast throws.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String sizeText = (String) msg.obj;
            if (msg.what == 1) {
                tvRecordSize.setText(sizeText);
            } else {
                tvCacheSize.setText(sizeText);
            }
        }
    };
    @BindView(R.id.rl_connect_us)
    RelativeLayout rlConnectUs;//联系客服
    @BindView(R.id.rl_customer_manage)
    RelativeLayout rlCustomerManage;//员工管理
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;//分享下载
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;//个人信息编辑

    @OnClick({R.id.rl_edit, R.id.rl_customer_manage, R.id.rl_share, R.id.rl_connect_us, R.id.rl_record_guide, R.id.rl_setting
            , R.id.rl_log, R.id.tv_loginout, R.id.tv_buycode})
    public void onClick(View view) {
        // 排除重复点击
        if (antiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_edit:
                // An empty token means there is no session, so the user sees the logged-out toast
                // and is sent to relogin instead of the edit screen.
                if (TextUtils.isEmpty(Constant.TOKEN)) {//Token失效
                    ToastUtil.showShortBottomToast(getResources().getString(R.string.loginout));
                    toReLogin();
                } else {
                    // A token exists, isLogined is false and a profile entity is still held, as
                    // after loginOut, which clears the flag but keeps mInfoEntity. In that case
                    // only the toast shows. Otherwise the edit screen opens with the held entity,
                    // which is null before the first profile load.
                    if (!isLogined && mInfoEntity != null) {
                        ToastUtil.showShortBottomToast(getResources().getString(R.string.loginout));
                    } else {
                        Intent intent = new Intent(App.getAppContext(), UserInfoEditActivity.class);
                        intent.putExtra("userInfo", mInfoEntity);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_customer_manage:
                if (TextUtils.isEmpty(Constant.TOKEN)) {//Token失效
                    ToastUtil.showShortBottomToast(getResources().getString(R.string.loginout));
                    toReLogin();
                } else {
                    startActivity(EmpManagerActivity.class);
                }
                break;
            case R.id.rl_share:
                if (TextUtils.isEmpty(Constant.TOKEN)) {//Token失效
                    ToastUtil.showShortBottomToast(getResources().getString(R.string.loginout));
                    toReLogin();
                } else {
                    startActivity(ShareActivity.class);
                }
                break;
            case R.id.rl_connect_us:
                // Both buttons dismiss the dialog. The right one only adds an in-progress toast
                // and starts no contact action.
                CommerDialog commerDialog = new CommerDialog("温馨提示", "需要咨询请选择确定");
                commerDialog.setDialogClickListener(new CommerDialog.DialogOnClickListener() {
                    @Override
                    public void onLeftBtnClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnClick(Dialog dialog) {
                        dialog.dismiss();
                        ToastUtil.showShortBottomToast("功能完善中...");
                    }
                });
                commerDialog.show(getFragmentManager(), "connect");
                break;
            // The record guide and settings rows open without any token or login check.
            case R.id.rl_record_guide:
                startActivity(RecordGuideActivity.class);
                break;
            case R.id.rl_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.rl_log:
                // The log row checks isLogined rather than the token, so it needs a profile load
                // or a relogin event first.
                if (isLogined) {
                    startActivity(LogUploadActivity.class);
                } else {
                    ToastUtil.showShortBottomToast(getString(R.string.loginout));
                    toReLogin();
                }
                break;
            case R.id.tv_loginout:
                // The request goes out only while logged in. The UI changes wait for loginOut,
                // which the presenter calls when the logout succeeds.
                if (isLogined) {
                    LoginOutReqModel loginOutReqModel = new LoginOutReqModel();
                    mMvpPresenter.logout(loginOutReqModel);
                }
                break;
            case R.id.tv_buycode:
                // This always goes to relogin. loginOut sets this label to a login prompt and
                // makes it visible.
                toReLogin();
                break;
        }
    }

    @BindView(R.id.tv_record_size)
    TextView tvRecordSize;
    @BindView(R.id.iv_record_size)
    ImageView ivRecordSize;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;

    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.iv_cache_size)
    ImageView ivCacheSize;
    @BindView(R.id.rl_cache)
    RelativeLayout rlCache;

    @BindView(R.id.tv_loginout)
    TextView tvLoginout;//退出登录
    private String mSoundsFile = "";
    private String mParam1;
    private String mParam2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    private UserInfoEntity mInfoEntity;
    @BindView(R.id.tv_vip)
    TextView tvVip;

    @BindView(R.id.tv_id)
    TextView tvId;

    @BindView(R.id.tv_buycode)
    TextView tvBuyCode;

    /**
     * Toggles the avatar, name, membership and company views together. loginOut passes INVISIBLE,
     * so the views keep their space in the layout.
     */
    private void setUserInfoGoneOrShow(Integer visibility) {
        ivHead.setVisibility(visibility);
        tvName.setVisibility(visibility);
        tvVip.setVisibility(visibility);
        tvId.setVisibility(visibility);
    }

    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MineFragment.
     */
    public static MineFragment newInstance(String param1, String param2) {
        // The arguments go in a Bundle so they survive fragment recreation. onCreate reads them
        // back into mParam1 and mParam2.
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The permission string comes from SharedPreferences with "" as the default. The staff row
        // shows only if the string contains the substring "emp". For example, "admin,emp" shows
        // it, while "" or "admin" hides it. This runs on every resume, so a changed permission
        // applies when the user returns.
        String jurisdiction = (String) SpUtils.get(App.getAppContext(), "jurisdiction", "");
        if (!TextUtils.isEmpty(jurisdiction)) {
            if (jurisdiction.contains("emp")) {
                rlCustomerManage.setVisibility(View.VISIBLE);
            } else {
                rlCustomerManage.setVisibility(View.GONE);
            }
        } else {
            rlCustomerManage.setVisibility(View.GONE);
        }

        // The logout button follows isLogined each time the page resumes.
        if (isLogined) {
            tvLoginout.setVisibility(View.VISIBLE);
        } else {
            tvLoginout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewAndEvents() {
        // The profile loads only when a token is present. Otherwise the profile views keep their
        // layout defaults until a refresh event.
        if (!TextUtils.isEmpty(Constant.TOKEN)) {
            mMvpPresenter.loadUserInfo();
        }


    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "user_update")
    public void userUpdate(String op) {
        reflush();
    }

    @RxSubscribe(isSticky = false, observeOnThread = EventThread.MAIN, tag = "relogin_success")
    public void reloginSuccess(String op) {
        // reflush only starts an asynchronous load, but isLogined and the logout button are set
        // right away, before the profile arrives.
        reflush();
        isLogined = true;
        tvLoginout.setVisibility(View.VISIBLE);
    }

    @Override
    public void reflush() {
        // Runs the base refresh and then asks the presenter for the profile again. The result
        // comes back through setUserInfo.
        super.reflush();
        mMvpPresenter.loadUserInfo();
    }

    @Override
    public void setUserInfo(UserInfoEntity mInfoEntity) {
        // tvId is null once the views are unbound, so a result that arrives after that is dropped.
        if (tvId == null) {
            return;
        }
        tvId.setText(mInfoEntity.getCompanyName());
        // The text is 会员, then the expire time, then 到期, with no separator between them.
        tvVip.setText("会员" + mInfoEntity.getExpireTime() + "到期");
        tvName.setText(mInfoEntity.getNickname());
        isLogined = true;
        tvBuyCode.setText("购买激活码");
        tvBuyCode.setVisibility(View.GONE);

        tvLoginout.setVisibility(View.VISIBLE);
        // An empty picture URL shows the default avatar. Otherwise Glide loads the URL into the
        // circular view asynchronously.
        if (TextUtils.isEmpty(mInfoEntity.getPicUrl())) {
            ivHead.setImageDrawable(getResources().getDrawable(R.mipmap.ic_user_head_notset));
        } else {
            Glide.with(getContext()).load(mInfoEntity.getPicUrl()).into(ivHead);
        }
        setUserInfoGoneOrShow(View.VISIBLE);
        // The entity is kept for the edit row, which passes it on as the "userInfo" extra.
        this.mInfoEntity = mInfoEntity;
    }

    @Override
    public void loginOut() {
        ToastUtil.showShortBottomToast("退出成功");
        tvBuyCode.setText("点击登录");
        tvBuyCode.setVisibility(View.VISIBLE);

        // Other subscribers get login_out with an empty payload and socket_state_change with 0.
        RxBusUtils.post("login_out", "");
        RxBusUtils.post("socket_state_change", 0);
        isLogined = false;
        setUserInfoGoneOrShow(View.INVISIBLE);
        tvLoginout.setVisibility(View.GONE);
    }
}
