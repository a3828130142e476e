/*
 * Reports whether the device has a connected active network; a null context, a missing
 * connectivity service or no active network each yield false.
 */
package com.rallator.pyramidchain.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetUtil {

    protected NetUtil() {
    }

    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network can be active but not yet connected, so both checks are needed.
        return info != null && info.isConnected();
    }
}
