/*
 * Small UI helpers that map a status code to a coloured dot resource or Drawable, build the
 * current Monday-to-Sunday range, read the status bar height, show or hide the soft keyboard, and
 * open the SMS app with recipients and text filled in. The Drawable and SMS helpers take no
 * context argument and use App.getAppContext() instead.
 */
package com.ixvomex.dianxiaogua.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.rx.RxMessage;

import java.util.Calendar;

public class AppUiUtils {

    /**
     * 状态转换为圆点背景
     */
    public static int getStatusCircleRes(Integer status) {
        int resID = R.drawable.circle_gray;
        if (status == null) {
            return R.drawable.circle_gray;
        }

        // Status 0 or any unknown value gives gray, 1 gives blue and 2 gives red; null returns
        // gray early.
        switch (status) {
            case 0:
                resID = R.drawable.circle_gray;
                break;
            case 1:
                resID = R.drawable.circle_blue;
                break;
            case 2:
                resID = R.drawable.circle_red;
                break;

            default:
                break;
        }
        return resID;
    }

    public static Drawable getRandomCircleDrawable() {
        double value = Math.random();
        // Math.random() lies in [0, 1), so the floor of value*3 is 0, 1 or 2; for example, 0.7
        // gives 2.1, floored to 2, a red dot.
        return getCircleDrawable((int) Math.floor(value * 3));
    }

    /**
     * 状态转换为drawable池中的圆点
     */
    public static Drawable getCircleDrawable(Integer status) {
        Drawable result = null;
        if (status == null) {
            return App.getAppContext().getResources().getDrawable(R.drawable.circle_gray);
        }
        switch (status) {
            case 0:
                result = App.getAppContext().getResources().getDrawable(R.drawable.circle_gray);
                break;
            case 1:
                result = App.getAppContext().getResources().getDrawable(R.drawable.circle_blue);
                break;
            case 2:
                result = App.getAppContext().getResources().getDrawable(R.drawable.circle_red);
                break;
            default:
                result = App.getAppContext().getResources().getDrawable(R.drawable.circle_gray);
                break;
        }
        return result;
    }

    /**
     * 获取周一到周日
     *
     * @return 周一日期-周日日期
     */
    public static String getCurrentWeekRange() {
        /*星期几的设置（获取周一到周日）*/
        String mBeginDate = "";
        String mEndDate = "";
        Calendar cd = Calendar.getInstance();
        // 获得今天是一周的第几天
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);

        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2. On a Wednesday (4), dif is -2, which
        // moves back to Monday; on a Sunday, dif is -6.
        int dif = dayOfWeek == Calendar.SUNDAY ? -6 : 2 - dayOfWeek;
        LogUtil.logInfo("差值" + dif);

        // cd now points at this week's Monday; adding 6 days next lands on Sunday, so the result
        // is Monday's month-day, a hyphen, then Sunday's, both formatted by
        // DateUtils.formatMonthDay.
        cd.add(Calendar.DATE, dif);// 周一

        mBeginDate = DateUtils.formatMonthDay(cd.getTime());//周一
        cd.add(Calendar.DATE, 6);// 周日
        mEndDate = DateUtils.formatMonthDay(cd.getTime());//周日
        return mBeginDate + "-" + mEndDate;
    }


    /**
     * 获取手机状态栏上的高度
     *
     * @param context
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // The height comes from the platform's own status_bar_height dimension, looked up by name
        // in the android package and returned in pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity context) {
        try {
            InputMethodManager binder = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (binder == null) {
                return;
            }
            // When no view has focus, getCurrentFocus() returns null and the resulting exception
            // is caught, so the call leaves the keyboard as it is.
            binder.hideSoftInputFromWindow(context
                    .getCurrentFocus().getWindowToken(),
                    0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showKeyboard(Activity context, EditText editText) {
        try {
            InputMethodManager binder = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            binder.showSoftInput(editText, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送短信
     *
     * @param message
     */
    public static void sendSms(RxMessage message) {
        if (message == null) {
            return;
        }
        String content = message.getMsgContent();
        // Recipients arrive comma separated and are joined with semicolons for the smsto URI, so
        // "a,b" becomes "smsto:a;b".
        Uri uri = Uri.parse("smsto:" + message.getMobiles().replaceAll(",", ";"));

        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", message.getMsgContent());
        // The intent is started from the application context, not an activity, which Android only
        // allows with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent);
    }
}
