/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by the int extra
 * "type" of the starting intent. Views are bound in onCreate, and initViewAndEvents then makes the
 * back arrow finish the screen and sets the title and page.
 */
package com.ixvomex.dianxiaogua.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.util.CustomNavigatorBar;

/**
 * description：用户协议
 */
public class UserAgreementActivity extends BaseMvpActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_useragreement;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @BindView(R.id.navigation_bar)
    CustomNavigatorBar navigationBar;
    @BindView(R.id.wv)
    WebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewAndEvents() {
        navigationBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAgreementActivity.this.finish();
            }
        });
        String url = "";
        // A missing extra defaults to 0, which shows the user agreement. Any other value, such as
        // 1 or -1, shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            navigationBar.setMidText("电销呱用户协议");
            url = "http://agreements.example/userconcert.html";
        } else {
            navigationBar.setMidText("隐私政策");
            url = "http://agreements.example/privacypolicies.html";
        }
        wv.loadUrl(url);
    }

}
