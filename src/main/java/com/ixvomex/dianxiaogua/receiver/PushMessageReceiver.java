/*
 * Turns JPush notification callbacks into stored reminder state and navigation. Arrived
 * notifications add a parsed RemindMeEntitiy to the "plan_reminds" list kept through SpUtils and
 * post it as "remind_me". Dismissals remove entries with the same notification id from that list.
 * Opening a notification routes to SplashActivity or PlanDetailActivity depending on whether App
 * counts any live activities.
 */
package com.ixvomex.dianxiaogua.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.entity.RemindMeEntitiy;
import com.ixvomex.dianxiaogua.ui.activity.SplashActivity;
import com.ixvomex.dianxiaogua.ui.activity.plan.PlanDetailActivity;
import com.ixvomex.dianxiaogua.util.LogUtil;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.SpUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives JPush callbacks. Only arrived, dismissed and opened notifications do real work; the
 * other overrides just call super or build a log string.
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String logTag = "PushMessageReceiver";

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // Reads the extra JPush attaches for the tapped action button; without it there is nothing
        // to dispatch on.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if(nActionExtra == null){
            return;
        }

        if (nActionExtra.equals("my_extra1")) {
        } else if (nActionExtra.equals("my_extra2")) {
        } else if (nActionExtra.equals("my_extra3")) {
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        String logs = "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source;
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // The reminder is stored under "plan_reminds" with its notification id until it is shown
        // or dismissed, and "remind_me" lets the screen on top show it now.
        try {
            // A parse failure, a null parse result or any later exception is swallowed by the
            // catch, so in those cases nothing is stored or posted.
            RemindMeEntitiy remindMeEntitiy = new Gson().fromJson(notificationMessage.notificationExtras, RemindMeEntitiy.class);
            // The notification id is the key onNotifyMessageDismiss later matches on to drop this
            // entry.
            remindMeEntitiy.setNotificationId(notificationMessage.notificationId);
            // If getList returns null, add throws and the catch skips both saving and posting.
            List<RemindMeEntitiy> plan_reminds = SpUtils.getList(App.getAppContext(), "plan_reminds", RemindMeEntitiy.class);
            plan_reminds.add(remindMeEntitiy);
            SpUtils.putList(App.getAppContext(), "plan_reminds", plan_reminds);
            RxBusUtils.post("remind_me", remindMeEntitiy);
        } catch (Throwable e) {

        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        String logs = "[onNotifyMessageDismiss] " + notificationMessage;
        try {
            List<RemindMeEntitiy> plan_reminds = SpUtils.getList(App.getAppContext(), "plan_reminds",RemindMeEntitiy.class);
            // A null list is treated as empty, so the write below still stores an empty list.
            if(plan_reminds == null){
                plan_reminds = new ArrayList<>();
            }
            for (int i = 0; i < plan_reminds.size(); i++) {
                if(plan_reminds.get(i).getNotificationId() == notificationMessage.notificationId){
                    plan_reminds.remove(i);
                }
            }
            // The list is written back whether or not any entry matched the dismissed id.
            SpUtils.putList(App.getAppContext(), "plan_reminds", plan_reminds);
        }catch (Throwable e){

        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage nMessage) {
        String logs = "[onNotifyMessageOpened] " + nMessage;
        // Stays null when the extras fail to parse; the launch below then passes a null planId,
        // and the in-app branch opens nothing.
        RemindMeEntitiy remindMeEntitiy = null;
        try {
            remindMeEntitiy = new Gson().fromJson(nMessage.notificationExtras,RemindMeEntitiy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With zero activities counted, the app starts through SplashActivity carrying planId;
        // otherwise PlanDetailActivity opens directly with the same key.
        if(App.getInstance().getActivityCount() == 0){
            try {
                LogUtil.logInfo("打开 开启App");
                Intent launchIntent = new Intent(context, SplashActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("planId", remindMeEntitiy == null ? null : remindMeEntitiy.getId());
                launchIntent.putExtras(bundle);
                // NEW_TASK is needed because the context given to a receiver is not an Activity.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            } catch (Throwable e) {

            }
        }else{
            if(remindMeEntitiy != null){
                Intent intent = new Intent(context, PlanDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("planId", remindMeEntitiy.getId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                // Also started from the receiver context, hence the same NEW_TASK flag set above.
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        String logs = "[onMessage] " + customMessage;
        handleCustomMessage(context, customMessage);
    }

    private void handleCustomMessage(Context context, CustomMessage customMessage) {
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        String logs = "[onCommandResult] " + cmdMessage;
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        String logs = "[onRegister] " + registrationId;
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        String logs = "[onConnected] " + isConnected;
    }


}
