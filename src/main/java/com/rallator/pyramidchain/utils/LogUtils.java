/*
 * Thin wrappers over android.util.Log at the info, debug and error levels.
 */
package com.rallator.pyramidchain.utils;

import android.util.Log;

/**
 * Logcat helpers. The one-argument forms log under TAG.
 */
public class LogUtils {
    private static final String TAG = "PyramidChain";

    protected LogUtils() {
    }

    public static void i(String msg) {
        // String.valueOf turns a null message into the text "null", because Log rejects a null
        // message.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
