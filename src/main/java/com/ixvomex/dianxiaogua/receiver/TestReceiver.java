/*
 * Accepts any broadcast delivered to it and returns without acting on the intent.
 */
package com.ixvomex.dianxiaogua.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 针对App测试使用的广播
 */
public class TestReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
