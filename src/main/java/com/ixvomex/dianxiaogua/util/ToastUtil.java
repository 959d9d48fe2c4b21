/*
 * Shows toasts through the application context, so callers need no activity at hand; each call
 * builds and shows a new toast.
 */
package com.ixvomex.dianxiaogua.util;

import android.view.Gravity;
import android.widget.Toast;

import com.ixvomex.dianxiaogua.app.App;

public class ToastUtil {

    public static void showShortToast(String msg) {
        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets no gravity, so the toast keeps its default position, just as in showShortToast.
     */
    public static void showShortBottomToast(String msg) {
        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongBottomToast(String msg) {
        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Gravity must be set before show; zero offsets keep it exactly centred.
     */
    public static void showShortCenterToast(String msg) {
        Toast toast = Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
