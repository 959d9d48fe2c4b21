/*
 * Gives WeChat callbacks an activity to land on and passes creation and new intents straight to
 * the JiGuang share library's WeChat handler without adding behaviour.
 */
package com.ixvomex.dianxiaogua.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.jiguang.share.wechat.WeChatHandleActivity;

public class WXEntryActivity extends WeChatHandleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
