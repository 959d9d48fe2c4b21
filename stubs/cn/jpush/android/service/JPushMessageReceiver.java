// Stand-in for JPush JPushMessageReceiver: a BroadcastReceiver that turns a delivered Intent into
// the callback the app overrides. It reads any Intent sent to it (the manifest registers the
// action "cn.jpush.android.intent.RECEIVE_MESSAGE"); String extra "cn.jpush.android.EVENT" says
// what happened:
//   "arrived"      posts a system notification (id = int extra "cn.jpush.android.NOTIFICATION_ID",
//                  title "cn.jpush.android.NOTIFICATION_CONTENT_TITLE", text "cn.jpush.android.ALERT")
//                  whose tap sends this Intent back as "opened" and whose removal as "dismissed",
//                  then calls onNotifyMessageArrived;
//   "opened"       onNotifyMessageOpened;  "dismissed"  onNotifyMessageDismiss;
//   "message"      onMessage (title "cn.jpush.android.TITLE", text "cn.jpush.android.MESSAGE");
//   "multi_action" onMultiActionClicked with the Intent itself.
// String extra "cn.jpush.android.EXTRA" carries the JSON extras (notificationExtras / extra).
// The other callbacks are never called by the stand-in.
package cn.jpush.android.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String EVENT = "cn.jpush.android.EVENT";
    private static final String CHANNEL = "jpush_standin";

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra(EVENT);
        if (event == null) {
            return;
        }
        switch (event) {
            case "arrived":
                NotificationMessage arrived = notification(intent);
                postNotification(context, intent, arrived);
                onNotifyMessageArrived(context, arrived);
                break;
            case "opened":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "dismissed":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case "message":
                CustomMessage message = new CustomMessage();
                message.title = intent.getStringExtra("cn.jpush.android.TITLE");
                message.message = intent.getStringExtra("cn.jpush.android.MESSAGE");
                message.extra = intent.getStringExtra("cn.jpush.android.EXTRA");
                onMessage(context, message);
                break;
            case "multi_action":
                onMultiActionClicked(context, intent);
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationId = intent.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0);
        message.notificationTitle = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        message.notificationContent = intent.getStringExtra("cn.jpush.android.ALERT");
        message.notificationExtras = intent.getStringExtra("cn.jpush.android.EXTRA");
        return message;
    }

    private void postNotification(Context context, Intent intent, NotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        Intent opened = new Intent(intent).setClass(context, getClass()).putExtra(EVENT, "opened");
        Intent dismissed = new Intent(intent).setClass(context, getClass()).putExtra(EVENT, "dismissed");
        int icon = context.getApplicationInfo().icon;
        manager.notify(message.notificationId, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(message.notificationTitle)
                .setContentText(message.notificationContent)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, 2 * message.notificationId, opened, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(context, 2 * message.notificationId + 1, dismissed, flags))
                .build());
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }
}
