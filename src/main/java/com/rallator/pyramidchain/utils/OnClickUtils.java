package com.rallator.pyramidchain.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Guards against double taps: a click counts only when at least MIN_DELAY ms have passed since
 * the last click that counted at the same place (the calling method), so the next step that a
 * reply takes right after a tap is not taken for a second tap.
 */
public class OnClickUtils {
    private static final long MIN_DELAY = 1000;
    private static final Map<String, Long> lastClickTimes = new HashMap<>();

    private OnClickUtils() {
    }

    /**
     * @return true when the click may proceed, false for a repeat within MIN_DELAY ms
     */
    public static synchronized boolean isFastClick() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String place = caller.getClassName() + "." + caller.getMethodName();
        long now = System.currentTimeMillis();
        Long lastClickTime = lastClickTimes.get(place);
        if (lastClickTime == null || now - lastClickTime >= MIN_DELAY) {
            lastClickTimes.put(place, now);
            return true;
        }
        return false;
    }
}
