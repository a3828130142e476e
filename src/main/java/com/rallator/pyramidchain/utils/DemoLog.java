/*
 * Forwards each log call to QLog at the same level after putting a fixed prefix before the tag, so
 * this app's messages can be picked out by tag.
 */
package com.rallator.pyramidchain.utils;

import com.tencent.imsdk.log.QLog;

public class DemoLog extends QLog {
    private static final String PRE = "TUIKitDemo-";
    /**
     * Tag "Login" becomes "TUIKitDemo-Login".
     */
    private static String mixTag(String tag){
        return PRE + tag;
    }
    /**
     * These static methods hide QLog's same-signature ones, so only calls made through DemoLog get
     * the prefix.
     */
    public static void v(String strTag, String strInfo) {
        QLog.v(mixTag(strTag),strInfo);
    }

    public static void d(String strTag, String strInfo) {
        QLog.d(mixTag(strTag),strInfo);
    }

    public static void i(String strTag, String strInfo) {
        QLog.i(mixTag(strTag),strInfo);
    }

    public static void w(String strTag, String strInfo) {
        QLog.w(mixTag(strTag),strInfo);
    }

    public static void e(String strTag, String strInfo) {
        QLog.e(mixTag(strTag),strInfo);
    }

}
