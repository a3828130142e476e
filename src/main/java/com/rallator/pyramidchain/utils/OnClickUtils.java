package com.rallator.pyramidchain.utils;

/**
 * Guards against double taps: a click counts only when at least MIN_DELAY ms have passed since
 * the last click that counted.
 */
public class OnClickUtils {
    private static final long MIN_DELAY = 1000;
    private static long lastClickTime;

    private OnClickUtils() {
    }

    /**
     * @return true when the click may proceed, false for a repeat within MIN_DELAY ms
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
