/*
 * Resolves strings, colours and pixel sizes through the application context, so callers need no
 * Context.
 */
package com.rallator.pyramidchain.utils;

import android.content.res.Resources;

import com.rallator.pyramidchain.PyramidChainApplication;

/**
 * Resource and size helpers on the application context.
 */
public class UIUtils {

    protected UIUtils() {
    }

    public static Resources getResource() {
        return PyramidChainApplication.getContext().getResources();
    }

    public static String getString(int resId) {
        return getResource().getString(resId);
    }

    public static int getColor(int resId) {
        return getResource().getColor(resId);
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 1.5 gives
        // 7.5 + 0.5 = 8.0, which becomes 8.
        return (int) (dp * getResource().getDisplayMetrics().density + 0.5f);
    }
}
