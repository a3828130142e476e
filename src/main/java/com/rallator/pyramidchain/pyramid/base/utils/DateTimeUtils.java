package com.rallator.pyramidchain.pyramid.base.utils;

/**
 * The helpers of utils.DateTimeUtils, under the name the older screens import.
 */
public class DateTimeUtils extends com.rallator.pyramidchain.utils.DateTimeUtils {
    private DateTimeUtils() {
    }
}
