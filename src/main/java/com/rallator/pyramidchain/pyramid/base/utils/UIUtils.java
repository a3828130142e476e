package com.rallator.pyramidchain.pyramid.base.utils;

/**
 * The helpers of utils.UIUtils, under the name the older screens import.
 */
public class UIUtils extends com.rallator.pyramidchain.utils.UIUtils {
    private UIUtils() {
    }
}
