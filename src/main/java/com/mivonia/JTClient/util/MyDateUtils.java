/*
 * Turns server timestamps "yyyy-MM-dd HH:mm:ss" into "dd-MM-yyyy HH:mm", and adds minutes to a
 * time in that display form. Both methods return the input unchanged when parsing fails.
 */
package com.mivonia.JTClient.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 订单时间显示：服务端 yyyy-MM-dd HH:mm:ss 转为 dd-MM-yyyy HH:mm
 */
public class MyDateUtils {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String SHOW_FORMAT = "dd-MM-yyyy HH:mm";

    /**
     * 无法解析时原样返回
     */
    public static String strDateFormat(String time) {
        if (TextUtils.isEmpty(time)) {
            // A null or empty time gives "".
            return "";
        }
        try {
            // New formatters on each call mean no SimpleDateFormat instance is shared across
            // threads; the seconds are dropped on output.
            Date date = new SimpleDateFormat(SERVER_FORMAT, Locale.getDefault()).parse(time);
            return new SimpleDateFormat(SHOW_FORMAT, Locale.getDefault()).format(date);
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * strDateFormat 的结果加上 minutes 分钟
     */
    public static String timeAdd(String time, String minutes) {
        // time must already be in display form, such as strDateFormat's output. minutes is parsed
        // as a long, so "30" adds 1,800,000 ms; a non-numeric minutes returns time unchanged.
        try {
            SimpleDateFormat format = new SimpleDateFormat(SHOW_FORMAT, Locale.getDefault());
            Date date = format.parse(time);
            return format.format(new Date(date.getTime() + Long.parseLong(minutes) * 60 * 1000));
        } catch (Exception e) {
            return time;
        }
    }
}
