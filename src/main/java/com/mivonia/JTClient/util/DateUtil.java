/*
 * Parses "yyyy-MM-dd HH:mm:ss" strings into second-based timestamps and reformats them for
 * display. It also compares two such strings, checks a colon-separated service time against the
 * current time, and computes the date x months back. Several methods assign a fresh formatter to
 * the static df field on each call; the others use local formatters.
 */
package com.mivonia.JTClient.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * Holds the formatter created by the most recent call; every method that uses it reassigns it
     * before formatting.
     */
    private static DateFormat df;


    public static String getCurrentTime() {
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return df.format(date);
    }



    /**
     * Returns whole seconds since the epoch, parsed in the default time zone; unparseable text
     * prints the stack trace and returns 0.
     */
    public static long getTimestamp(String time) {
        SimpleDateFormat data = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = data.parse(time);
            long timestamp = d.getTime() / 1000;
            return timestamp;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Goes through getTimestamp, so unparseable text gives 0 and therefore the epoch's date in the
     * local time zone.
     */
    public static String getDateForOrderList(String time) {
        long timestamp = getTimestamp(time);
        df = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date(timestamp * 1000);
        return df.format(date);
    }

    /**
     * Takes epoch milliseconds; DateFormat.format accepts a Number as milliseconds, which gives
     * the same result as getDateYMD's explicit Date.
     */
    public static String getDateYmd(long time) {
        df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(time);
    }

    public static String getDateYMD(long time) {
        df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return df.format(date);
    }

    public static String getTimeForOrderList(String time) {
        long timestamp = getTimestamp(time);
        df = new SimpleDateFormat("");
        Date date = new Date(timestamp * 1000);
        return df.format(date);
    }

    /**
     * Returns true when the input is empty or contains "-" or a space, treating that as a format
     * error. Otherwise it strips colons, so "18:30" becomes 1830, and compares that with the
     * current time formatted as a number. It returns false only when the current value is larger,
     * and text that is not numeric makes Double.valueOf throw.
     */
    public static boolean verifyTime(String serviceTime) {
        if (TextUtils.isEmpty(serviceTime)
                || serviceTime.contains("-")
                || serviceTime.contains(" ")) {
            System.out.println(" service time format error ");
            return true;
        }

        String reg = ":";
        String time = serviceTime.replaceAll(reg, "");
        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("");
        String data = sdf.format(date);
        double nowValue = Double.valueOf(data);
        double serviceValue = Double.valueOf(time);

        // the service time has already passed
        if (nowValue > serviceValue) {
            return false;
        }

        return true;
    }

    /**
     * Returns 1 when end is before start, 2 when they are equal and 3 when end is later; if either
     * string fails to parse, the exception is swallowed and 0 is returned.
     */
    public static int timeCompare(String start, String end) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start_date;
        try {
            start_date = df.parse(start);
            Date end_date = df.parse(end);
            if (end_date.getTime() < start_date.getTime()) {
                return 1;
            } else if (end_date.getTime() == start_date.getTime()) {
                return 2;
            } else if (end_date.getTime() > start_date.getTime()) {
                return 3;
            }
        } catch (Exception e) {

        }
        return 0;
    }


    /**
     * Calendar clamps the day of month, so from 31 March, x = 1 gives the last day of February; a
     * negative x moves forward.
     */
    public static String getTimeXMonth(int x) {
        Date date;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -x);
        return df.format(calendar.getTime());
    }

}
