/*
 * Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.utils.TUIKitLog): the kit's log, written
 * to android.util.Log.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

public class TUIKitLog {

    private static final String PRE = "TUIKit-";

    public static void i(String tag, String msg) {
        Log.i(PRE + tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(PRE + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(PRE + tag, String.valueOf(msg));
    }
}
