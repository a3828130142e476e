/*
 * Builds a sign-in URI from an app id, a type and a package string, then launches it as an Intent
 * for another app to handle. PersonLogin, LegalPersonLogin and Login all build the URI from
 * signUrl through getRqstUrl. They differ in the fixed "state" extra they attach. Only Login
 * checks its arguments and catches launch errors, reporting both through AuthLoginListener instead
 * of throwing.
 */
package com.example.mylibrary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class AuthLoginUtils {
    //跳转直接
    public static String signUrl = "com://cn.net.gfan.world/sign";

    /**
     * Does no argument checks and catches nothing. The Intent carries only the URI and the "state"
     * extra.
     */
    public static void PersonLogin(String appid, final String type, String deparkstr, Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("appid", appid);
        param.put("type", type);
        param.put("packagestr", deparkstr);
        String rqstUrl = getRqstUrl(signUrl, param);
        Intent mIntent = new Intent();
        mIntent.setData(Uri.parse(rqstUrl));
        mIntent.putExtra("state","人证机");
        context.startActivity(mIntent);


    }

    /**
     * Same launch as PersonLogin; only the "state" extra value differs.
     */
    public static void LegalPersonLogin(String appid, final String type, String deparkstr, Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("appid", appid);
        param.put("type", type);
        param.put("packagestr", deparkstr);
        String rqstUrl = getRqstUrl(signUrl, param);
        Intent mIntent = new Intent();
        mIntent.setData(Uri.parse(rqstUrl));
        mIntent.putExtra("state","法人");
        context.startActivity(mIntent);


    }

    public static void Login(String appid, final String type, String deparkstr, Context context, AuthLoginListener authLoginListener) {
        // Checks run in the order appid, type, packagestr. Only the first null or empty one is
        // reported, and nothing is launched.
        if (appid == null || appid.equals("")) {
            authLoginListener.failcontent("appid参数不能为空");
        } else if (type == null || type.equals("")) {
            authLoginListener.failcontent("type参数不能为空");
        } else if (deparkstr == null || deparkstr.equals("")) {
            authLoginListener.failcontent("packagestr参数不能为空");
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("appid", appid);
            param.put("type", type);
            param.put("packagestr", deparkstr);
            String rqstUrl = getRqstUrl(signUrl, param);
            // startActivity throws when no activity handles the URI. This catch turns that, or any
            // other exception, into a failure callback.
            try {
                Intent mIntent = new Intent();
                mIntent.setData(Uri.parse(rqstUrl));
                mIntent.putExtra("state","登录");
                // the signing app reads the partner's screen to return to under "param"
                mIntent.putExtra("param", deparkstr);
                context.startActivity(mIntent);

            } catch (Exception e) {
                authLoginListener.failcontent("未安装app");
            }
        }
    }


    /**
     * 拼装参数
     *
     * @param url base url
     * @param param query parameters
     * @return url with the query string appended
     */
    public static String getRqstUrl(String url, Map<String, String> param) {
        // Appends each pair as key=value, with ? before the first and & before the rest. Values
        // are appended as given. Order follows HashMap iteration, so {appid=a, type=b} may yield
        // url?type=b&appid=a. An empty map returns url unchanged.
        StringBuilder urlStr = new StringBuilder(url);
        // Stays true until a pair is actually written, so pairs skipped for a null key or value
        // never consume the '?'.
        boolean isfirst = true;
        for (String key : param.keySet()) {
            if (key != null && param.get(key) != null) {
                if (isfirst == true) {
                    isfirst = false;
                    urlStr.append("?");
                } else {
                    urlStr.append("&");
                }
                urlStr.append(key).append("=").append(param.get(key));
            }
        }
        return urlStr.toString();
    }
}
