/*
 * Connects a STOMP client to the app's event bus. watchLifecycle turns connection events into
 * integer codes on the socket-state tag. watchTopics turns dial and SMS commands pushed over the
 * client into an RxCallPhone post and an AppUiUtils.sendSms call. Both methods deliver results on
 * the main looper, so every bus post here happens on the UI thread.
 */
package com.ixvomex.dianxiaogua.stomp;

import android.os.Looper;

import com.google.gson.Gson;
import com.ixvomex.dianxiaogua.bean.entity.TopicDialEntity;
import com.ixvomex.dianxiaogua.bean.rx.RxCallPhone;
import com.ixvomex.dianxiaogua.bean.rx.RxMessage;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.util.AppUiUtils;
import com.ixvomex.dianxiaogua.util.RxBusUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import ua.naiksoftware.stomp.StompClient;

public class StompUtils {

    public static final String TAG = "StompUtils";

    // Subscribes to the client's lifecycle events and reports them on "socket_state_change":
    // 2 connected, 3 closed, 4 server heart-beat lost, 5 error
    public static void watchLifecycle(StompClient client) {
        // observeOn the main looper, so bus subscribers run on the UI thread.
        client.lifecycle().observeOn(AndroidSchedulers.from(Looper.getMainLooper())).subscribe(lifecycleEvent -> {
                    switch (lifecycleEvent.getType()) {
                        case OPENED:
                            RxBusUtils.post("socket_state_change", 2);
                            break;
                        case CLOSED:
                            RxBusUtils.post("socket_state_change", 3);
                            break;
                        case ERROR:
                            lifecycleEvent.getException();
                            RxBusUtils.post("socket_state_change", 5);
                            break;

                        // Every event type other than the three above, not only a heart-beat loss,
                        // lands here as 4.
                        default:
                            RxBusUtils.post("socket_state_change", 4);
                            break;
                    }
                }
        );
    }

    // Commands from the web dialer: a dial is placed like a call tapped in the app, an SMS opens the composer
    public static void watchTopics(StompClient client) {
        // One Gson instance is shared by both topic handlers.
        Gson gson = new Gson();
        client.topic(Constant.USER_TOPIC_DIAL).observeOn(AndroidSchedulers.from(Looper.getMainLooper())).subscribe(message -> {
            TopicDialEntity dial = gson.fromJson(message.getPayload(), TopicDialEntity.class);
            RxCallPhone rxCallPhone = new RxCallPhone();
            rxCallPhone.setPhoneNum(dial.getNumber());
            // getCustomerId returns a boxed value; a null becomes 0 here, before the long setter
            // would unbox it and throw.
            rxCallPhone.setCustomerId(dial.getCustomerId() == null ? 0 : dial.getCustomerId());
            RxBusUtils.post("call_phone", rxCallPhone);
        });
        client.topic(Constant.USER_TOPIC_MSG).observeOn(AndroidSchedulers.from(Looper.getMainLooper()))
                .subscribe(message -> AppUiUtils.sendSms(gson.fromJson(message.getPayload(), RxMessage.class)));
    }
}
