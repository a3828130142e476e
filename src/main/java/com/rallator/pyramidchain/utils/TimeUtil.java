package com.rallator.pyramidchain.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting of millisecond timestamps for lists and detail screens.
 */
public class TimeUtil {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    private TimeUtil() {
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long toLong(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return 0;
        }
        try {
            return Long.parseLong(millis.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String ToDateStr(long millis) {
        return format(millis, FULL);
    }

    public static String ToDateStr(String millis) {
        return ToDateStr(toLong(millis));
    }

    public static String ToDateStr(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String ToDateStr(String millis, String pattern) {
        return format(toLong(millis), pattern);
    }

    /** "yyyy年MM月dd日". */
    public static String ToDateStrsnian(long millis) {
        return format(millis, "yyyy年MM月dd日");
    }

    /** "yyyy-MM-dd HH:mm:ss"; the list adapters parse this text back with the same pattern. */
    public static String stampToDate(long millis) {
        return format(millis, FULL);
    }

    public static String stampToDate(String millis) {
        return stampToDate(toLong(millis));
    }

    /** A timestamp given as text, shown as "yyyy-MM-dd HH:mm:ss". */
    public static String timetodate(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        return stampToDate(millis);
    }

    /** The current month as "yyyy年MM月" (the form Utils.getTimesTT shows). */
    public static String getCurrentTimes() {
        return Utils.getTimesTT(new Date());
    }

    /** True when the timestamp lies after now. */
    public static boolean isLateCurr(long millis) {
        return millis > System.currentTimeMillis();
    }

    public static boolean isLateCurr(String millis) {
        return isLateCurr(toLong(millis));
    }

    /**
     * Relative description: 刚刚 (under a minute), N分钟前, N小时前, 昨天 HH:mm, else "yyyy-MM-dd"
     * ("MM-dd" within the current year).
     */
    public static String getTimeFormatText(Date date, Context context) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        if (diff >= 0 && diff < minute) {
            return "刚刚";
        }
        if (diff >= 0 && diff < hour) {
            return diff / minute + "分钟前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (diff >= 0 && sameYear && dayDiff == 0) {
            return diff / hour + "小时前";
        }
        if (diff >= 0 && sameYear && dayDiff == 1) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat(sameYear ? "MM-dd" : "yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** getTimeFormatText for date text in the given pattern; the text itself when it does not parse. */
    public static String formatDateStr2Desc(String dateStr, String pattern, Context context) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr);
            return getTimeFormatText(date, context);
        } catch (ParseException e) {
            return dateStr;
        }
    }
}
