/*
 * Tracks connectivity across broadcasts and posts "network_change" on the RxBus only when the
 * state actually flips: 1 when the network comes back, 0 when it drops. The first broadcast just
 * records the current state without posting. Each later broadcast is compared with the stored
 * networkState, so repeated broadcasts for an unchanged state are ignored.
 */
package com.ixvomex.dianxiaogua.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.util.LogUtil;
import com.ixvomex.dianxiaogua.util.NetworkUtil;
import com.ixvomex.dianxiaogua.util.RxBusUtils;

/**
 * 网络状态改变监听
 * 已联网：1  断网：0
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    private final String logTag = "NetWorkStateReceiver";

    private boolean isFirstReceive = true;
    /**
     * Last known state, 1 connected or 0 disconnected; starting at 0 means a first broadcast with
     * no network needs no assignment.
     */
    private int networkState = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isFirstReceive) {
            isFirstReceive = false;
            if (NetworkUtil.isNetworkAvailable(App.getAppContext())) {
                networkState = 1;
            }
        } else {
            //现在联网情况
            if (NetworkUtil.isNetworkAvailable(App.getAppContext())) {
                //之前断网
                if (networkState == 0) {
                    networkState = 1;
                    LogUtil.logInfoWithTag(logTag, "网络状态改变 - " + "已联网");
                    RxBusUtils.post("network_change", 1);
                }
            } else {
                //之前联网
                if (networkState == 1) {
                    LogUtil.logInfoWithTag(logTag, "网络状态改变 - " + "已断网");
                    networkState = 0;
                    RxBusUtils.post("network_change", 0);
                }
            }
        }
    }
}
