/*
 * Posts events to the shared RxBus, tagged with id unless it is empty. A sticky post first removes
 * the sticky event type of the content's class, so content must be non-null.
 */
package com.ixvomex.dianxiaogua.util;

import android.text.TextUtils;

import com.ixvomex.dianxiaogua.base.rxbus.RxBus;

public class RxBusUtils {

    public static void post(String id, Object content) {
        postEvent(id, content, false);
    }

    public static void postEvent(String id, Object content, boolean stickyType) {
        if (stickyType) RxBus.getDefault().removeStickyEventType(content.getClass());
        if (TextUtils.isEmpty(id)) RxBus.getDefault().post(content, stickyType);
        else RxBus.getDefault().post(id, content, stickyType);
    }
}
