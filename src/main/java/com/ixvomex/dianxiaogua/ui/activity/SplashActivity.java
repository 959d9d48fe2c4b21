/*
 * Gates the app on agreement to the user terms, then opens the main screen with login or a plan
 * detail on top as needed.
 */
package com.ixvomex.dianxiaogua.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.ui.activity.plan.PlanDetailActivity;
import com.ixvomex.dianxiaogua.ui.activity.user.LoginActivity;
import com.ixvomex.dianxiaogua.ui.activity.user.UserAgreementActivity;
import com.ixvomex.dianxiaogua.util.SpUtils;
import com.ixvomex.dianxiaogua.widgets.QXDialogAgmAndPolicy;

/**
 * description：启动页；首次启动先同意用户协议和隐私政策，然后进入主页面（未登录时再打开登录页），推送带来的计划id交给计划详情
 */
public class SplashActivity extends BaseMvpActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void initViewAndEvents() {
        // The agreement flag is stored once accepted, so the dialog is shown only until the first
        // time the user agrees.
        if ((Boolean) SpUtils.get(App.getAppContext(), Constant.ISAGMPASS, false)) {
            toMain();
            return;
        }
        new QXDialogAgmAndPolicy(this, new QXDialogAgmAndPolicy.DialogBtnClickListener() {
            @Override
            public void onLeftBtnClick() {
                //不同意则退出
                finish();
            }

            @Override
            public void onRightBtnClick() {
                SpUtils.put(App.getAppContext(), Constant.ISAGMPASS, true);
                toMain();
            }

            @Override
            public void onUrlClick(int pos) {
                // pos is passed unchanged as the type extra.
                startActivity(new Intent(SplashActivity.this, UserAgreementActivity.class).putExtra("type", pos));
            }
        }).showAllowingStateLoss(getFragmentManager(), "agm");
    }

    private void toMain() {
        // MainActivity is started first so the login or plan screen opens on top of it, and
        // leaving that screen lands on the main screen.
        startActivity(MainActivity.class);
        if (TextUtils.isEmpty(Constant.TOKEN)) {
            startActivity(LoginActivity.class);
        } else if (getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getExtras().getString("planId"))) {
            startActivity(new Intent(this, PlanDetailActivity.class).putExtras(getIntent().getExtras()));
        }
        // Finishing removes the splash from the back stack.
        finish();
    }

    @Override
    public boolean isNeedShowRemindMeDialog() {
        return false;
    }
}
