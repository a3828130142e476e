package com.rallator.pyramidchain.pyramid.base.utils;

/**
 * The helpers of utils.MapSortUtil, under the name the older screens import.
 */
public class MapSortUtil extends com.rallator.pyramidchain.utils.MapSortUtil {
    private MapSortUtil() {
    }
}
