/*
 * Builds an ACTION_VIEW intent for an APK, choosing the URI form by Android version, and starts it
 * from the given activity.
 */
package com.rallator.pyramidchain.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer.
 */
public class DownoadUtil {
    /** The app's FileProvider authority (as in newui.AboutUsActivity). */
    private static final String AUTHORITY = "com.rallator.pyramidchain.fileprovider";

    private DownoadUtil() {
    }

    public static void installApk(Activity activity, File file) {
        // A null activity or a missing file returns silently, with no error reported to the
        // caller.
        if (activity == null || file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
