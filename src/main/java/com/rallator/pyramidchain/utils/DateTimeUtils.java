package com.rallator.pyramidchain.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between millisecond timestamps and date text.
 */
public class DateTimeUtils {

    protected DateTimeUtils() {
    }

    /**
     * A millisecond timestamp given as text, shown as "yyyy-MM-dd"; text that is not a number is
     * returned unchanged.
     */
    public static String getDateFrom(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            long time = Long.parseLong(millis.trim());
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /**
     * Parses date text with the given pattern into a millisecond timestamp; 0 when it does not
     * parse.
     */
    public static long getStringToDate(String dateString, String pattern) {
        if (TextUtils.isEmpty(dateString) || TextUtils.isEmpty(pattern)) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(dateString);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
