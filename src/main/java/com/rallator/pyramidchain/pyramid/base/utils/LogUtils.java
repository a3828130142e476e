package com.rallator.pyramidchain.pyramid.base.utils;

/**
 * The helpers of utils.LogUtils, under the name the older screens import.
 */
public class LogUtils extends com.rallator.pyramidchain.utils.LogUtils {
    private LogUtils() {
    }
}
