// Stand-in for JShare JShareInterface: no sharing app is behind it. share() takes the share and,
// on the main thread, reports onComplete to the listener, or onError when the platform name or the
// params are missing. init() needs no set-up.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class JShareInterface {
    private static final int ACTION_SHARE = 9;

    public static void init(Context context) {
    }

    public static void share(String platformName, ShareParams shareParams, PlatActionListener listener) {
        Platform platform = new Platform(platformName);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (platformName == null || shareParams == null) {
                listener.onError(platform, ACTION_SHARE, 1, new IllegalArgumentException("no platform or share params"));
            } else {
                listener.onComplete(platform, ACTION_SHARE, new HashMap<>());
            }
        });
    }
}
