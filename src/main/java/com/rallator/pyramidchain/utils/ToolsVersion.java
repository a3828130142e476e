/*
 * Reads the installed app's version name from the package manager; a null name and a lookup
 * failure both become an empty string.
 */
package com.rallator.pyramidchain.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version name ("" when it cannot be read).
 */
public class ToolsVersion {

    protected ToolsVersion() {
    }

    public static String getVersionName(Context context) {
        try {
            // Flags value 0 requests only the basic package info.
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
