package com.rallator.pyramidchain.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/**
 * App-level checks: single taps, screen width, WeChat presence.
 */
public class AppUtil {
    private static final long MIN_DELAY = 1000;
    private static long lastTime;

    private AppUtil() {
    }

    /**
     * @return true when at least MIN_DELAY ms have passed since the last call that returned true
     */
    public static synchronized boolean isSingle() {
        long now = System.currentTimeMillis();
        if (now - lastTime >= MIN_DELAY) {
            lastTime = now;
            return true;
        }
        return false;
    }

    /** Screen width in pixels, as text. */
    public static String getWidth(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().widthPixels);
    }

    /** True when the WeChat app is installed. */
    public static boolean isWeixinAvilible(Context context) {
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        if (infos != null) {
            for (PackageInfo info : infos) {
                if ("com.tencent.mm".equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
