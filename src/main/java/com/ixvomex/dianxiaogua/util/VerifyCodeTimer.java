package com.ixvomex.dianxiaogua.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class VerifyCodeTimer extends CountDownTimer {

    private TextView button;

    /**
     *
     * @param countDownInterval 倒计时总时长（毫秒）
     * @param interval  多少毫秒触发一次回调函数onTick
     */
    public VerifyCodeTimer(TextView button, long countDownInterval, long interval) {
        super(countDownInterval, interval);
        this.button = button;
        // The countdown stops when its view leaves the window, that is when its screen is destroyed.
        button.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                cancel();
            }
        });
    }

    @Override
    public void onFinish() {
        button.setText("重新获取验证码");
        button.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The view stays unclickable on every tick and is re-enabled only in onFinish.
        button.setClickable(false);
        // Integer division drops the remainder, so 59800 ms shows as "59秒".
        button.setText(millisUntilFinished / 1000 + "秒");
    }
}
