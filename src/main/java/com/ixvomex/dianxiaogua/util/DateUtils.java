/*
 * Converts between epoch milliseconds and "yyyy-MM-dd HH:mm:ss" text, building a new
 * SimpleDateFormat on each call and using the device's default time zone.
 */
package com.ixvomex.dianxiaogua.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    // 将毫秒转换成年月日时分秒
    public static String formatMillis(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(millis);
    }

    // 将 yyyy-MM-dd HH:mm:ss 格式的时间转换成毫秒
    public static long parseMillis(String millis) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.parse(millis).getTime();
    }

    // 计算两个时间差，返回的是的秒s
    public static long diffSeconds(String statTimeStr, String endTimeStr) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startTime = sdf.parse(statTimeStr);
        Date endTime = sdf.parse(endTimeStr);
        // Integer division truncates toward zero: a span of 90.9 s gives 90, and a negative span
        // of 1.5 s gives -1.
        return (endTime.getTime() - startTime.getTime()) / 1000;
    }

    public static String parseToMillis(String dateString) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return String.valueOf(sdf.parse(dateString).getTime());
    }

    public static String formatTimestamp(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The string must hold decimal epoch milliseconds; other text throws
        // NumberFormatException.
        long millis = new Long(timestamp);
        return sdf.format(new Date(millis));
    }

    //返回 MM月dd日 格式的日期
    public static String formatMonthDay(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        return sdf.format(date);
    }

    public static String now() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

}
