/*
 * Logs call broadcasts and saves the dialed number of an outgoing call under "lastPhoneNum". On
 * the first broadcast carrying an incoming number, it registers a MyPhoneStateListener for
 * call-state changes. The carrier code handed to that listener is derived once per receiver
 * instance from the SIM subscriber id prefix, together with the TelephonyManager lookup. Later
 * broadcasts skip this setup because telephonyManager is no longer null.
 */
package com.ixvomex.dianxiaogua.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.ixvomex.dianxiaogua.listener.MyPhoneStateListener;
import com.ixvomex.dianxiaogua.util.LogUtil;
import com.ixvomex.dianxiaogua.util.SpUtils;

public class PhoneReceiver extends BroadcastReceiver {

    private static final String logTag = "PhoneReceiver";
    private int operatorType = 0;  //运营商类型 1-移动 2-联通 3-电信

    private TelephonyManager telephonyManager;
    private MyPhoneStateListener phoneStateListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.logInfoWithTag(logTag, "通话广播action" + intent.getAction());

        String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
        String phone = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
        System.out.println("电话状态：" + state + "电话号码：" + phone);
        LogUtil.logInfoWithTag(logTag, "电话状态" + state + "电话号码" +  intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER));

        //去电  打出去的电话广播
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            String outGoingPhoneNum = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            SpUtils.put(context, "lastPhoneNum", outGoingPhoneNum);
            LogUtil.logInfoWithTag(logTag,"是去电：" + "电话" + outGoingPhoneNum);
        }

        // Broadcasts without an incoming-number extra stop here, so listener setup waits for one
        // that carries it, even after an outgoing number was saved above.
        if (phone == null) {
            return;
        }
        LogUtil.logInfoWithTag(logTag, "过滤后执行" + "状态" + state);

        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // Subscriber id prefixes map to carrier codes: for example an id starting "46011"
            // gives 3, and any unlisted prefix gives 1. A null id leaves operatorType at 0, which
            // is still passed to the listener.
            if (operatorType == 0) {
                String subscriberId = telephonyManager.getSubscriberId();
                if(subscriberId != null){
                    if (subscriberId.startsWith("46000")||subscriberId.startsWith("46002")) {
                        //中国移动
                        operatorType = 1;
                    } else if (subscriberId.startsWith("46001")) {
                        //中国联通
                        operatorType = 2;
                    } else if (subscriberId.startsWith("46003")|| subscriberId.startsWith("46011")) {
                        //中国电信
                        operatorType = 3;
                    } else {
                        //其他运营商按移动处理
                        operatorType = 1;
                    }
                }
            }
            phoneStateListener = new MyPhoneStateListener(context,operatorType);
            // Only call-state changes are delivered to the listener, and it stays registered after
            // onReceive returns.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
}
