/*
 * Checks whether a given activity class is the top activity of the foremost running task, by
 * asking ActivityManager for a single task and comparing class names; isTopActivity passes the
 * activity's own class name into isTopActivityNamed.
 */
package com.ixvomex.dianxiaogua.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * 判断指定页面是否处于任务栈顶
 */
public class ActivityTopUtils {

    public static boolean isTopActivity(Activity activity) {
        return isTopActivityNamed(activity, activity.getClass().getName());
    }

    /**
     * 判断当前页面是否为指定页面
     *
     * @param context
     * @param className 页面类名
     * @return 栈顶页面为指定页面时返回true
     */
    public static boolean isTopActivityNamed(Context context, String className) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        String topActivityClassName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asking for one task returns at most the foremost task, whose topActivity is the page
        // currently shown.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            ActivityManager.RunningTaskInfo topActivitiy = runningTaskInfos.get(0);
            topActivityClassName = topActivitiy.topActivity.getClassName();
            // The comparison needs the fully qualified class name, as getClass().getName() returns
            // it, not the simple name.
            if (className.equals(topActivityClassName)) {
                return true;
            }
        }
        return false;
    }
}
