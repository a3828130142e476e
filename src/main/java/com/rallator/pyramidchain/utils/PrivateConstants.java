package com.rallator.pyramidchain.utils;

/**
 * 提供给开发者使用插件，定义一些私有的key
 */

public class PrivateConstants {
    // 小米推送 appkey
    public static final String XM_PUSH_APPKEY = "";
    // 小米推送 appid
    public static final String XM_PUSH_APPID = "";
    // 小米推送 buzid
    public static final long XM_PUSH_BUZID = 0;
    // 华为推送 appid
    public static final String HW_PUSH_APPID = "";
    // 华为推送 buzid
    public static final long HW_PUSH_BUZID = 0;
    // 魅族推送 appkey
    public static final String MZ_PUSH_APPKEY = "";
    // 魅族推送 appid
    public static final String MZ_PUSH_APPID = "";
    // 魅族推送 buzid
    public static final long MZ_PUSH_BUZID = 0;
    // oppo推送 appkey
    public static final String OPPO_PUSH_APPKEY = "";
    // oppo推送 appsecret
    public static final String OPPO_PUSH_APPSECRET = "";
    // oppo推送 appid
    public static final String OPPO_PUSH_APPID = "";
    // oppo推送 buzid
    public static final long OPPO_PUSH_BUZID = 0;
    // Google FCM推送 buzid  没有appkey
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;
    // vivo推送 appkey
    public static final String VIVO_PUSH_APPKEY = "";
    // vivo推送 appid
    public static final String VIVO_PUSH_APPID = "";
    // vivo推送 buzid
    public static final long VIVO_PUSH_BUZID = 0;
    // bugly 申请后的key
    public static final String BUGLY_APPID = "";
}
