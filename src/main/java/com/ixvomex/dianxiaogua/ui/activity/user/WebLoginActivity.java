/*
 * Confirmation screen for a web login request. The login button posts a "webLogin" event on the
 * "web_login" RxBus tag and then closes, while close and cancel only finish. Opening and closing
 * both pass zero to overridePendingTransition, so the screen changes without a transition
 * animation. "remind_me" events received meanwhile go to checkRemindMeDialog.
 */
package com.ixvomex.dianxiaogua.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.annotations.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.rxbus.EventThread;
import com.ixvomex.dianxiaogua.base.rxbus.RxSubscribe;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.util.RxBusUtils;

/**
 * description：网页登录确认
 */
public class WebLoginActivity extends BaseMvpActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_weblogin;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_cpt)
    TextView tvCpt;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN, tag = "remind_me", isSticky = false)
    public void remindMe(RemindMeEntitiy entitiy) {
        checkRemindMeDialog(entitiy);
    }

    /**
     * overridePendingTransition has to follow super.finish to replace the exit animation. Because
     * this override sits in finish, every exit path, including all three buttons, gets no
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initViewAndEvents() {

    }

    @OnClick({R.id.iv_close, R.id.tv_cancle, R.id.tv_login})
    public void onClick(View v) {
        if (antiShake.check(v.getId())) {//防抖
            return;
        }
        switch (v.getId()) {
            case R.id.iv_close:
                this.finish();
                break;
            case R.id.tv_cancle:
                this.finish();
                break;
            case R.id.tv_login:
                // The event is posted before the screen closes. Close and cancel post nothing, so
                // only this button confirms the login.
                RxBusUtils.post("web_login", "webLogin");
                this.finish();
                break;
        }
    }
}
