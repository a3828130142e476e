/*
 * Compares Build.BRAND and Build.MANUFACTURER case-insensitively, and asks the package manager
 * whether the Google Play services package is present.
 */
package com.rallator.pyramidchain.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.rallator.pyramidchain.PyramidChainApplication;

/**
 * Phone maker checks that pick the vendor push channel.
 */
public class BrandUtil {

    private BrandUtil() {
    }

    public static boolean isBrandHuawei() {
        // Honor devices count as Huawei; they are matched on the brand only, not the manufacturer.
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** True when Google Play services is installed. */
    public static boolean isGoogleServiceSupport() {
        // The application context is used, so no screen or activity is needed for the check.
        Context context = PyramidChainApplication.getContext();
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
