package com.rallator.pyramidchain.pyramid.base.utils;

/**
 * The helpers of utils.ToastUtils, under the name the older screens import.
 */
public class ToastUtils extends com.rallator.pyramidchain.utils.ToastUtils {
    private ToastUtils() {
    }
}
