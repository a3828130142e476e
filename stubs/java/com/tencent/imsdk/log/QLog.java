/*
 * Stand-in for the Tencent IM SDK's log class (com.tencent.imsdk.log.QLog), whose real one writes
 * through the SDK's native logger; here the lines go to android.util.Log. Subclassed by the app's
 * DemoLog.
 */
package com.tencent.imsdk.log;

import android.util.Log;

public class QLog {

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
