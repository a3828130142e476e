package com.rallator.pyramidchain.pyramid.base.utils;

/**
 * The helpers of utils.CommUtils, under the name the older screens import.
 */
public class CommUtils extends com.rallator.pyramidchain.utils.CommUtils {
    private CommUtils() {
    }
}
