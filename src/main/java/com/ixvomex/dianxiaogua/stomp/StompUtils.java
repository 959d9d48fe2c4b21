package com.ixvomex.dianxiaogua.stomp;

import ua.naiksoftware.stomp.StompClient;

public class StompUtils {

    public static final String TAG = "StompUtils";

    // Subscribes to the client's lifecycle events
    public static void watchLifecycle(StompClient client) {
        client.lifecycle().subscribe(lifecycleEvent -> {
                    switch (lifecycleEvent.getType()) {
                        case ERROR:
                            lifecycleEvent.getException();
                            break;

                        default:
                            break;
                    }
                }
        );
    }
}
