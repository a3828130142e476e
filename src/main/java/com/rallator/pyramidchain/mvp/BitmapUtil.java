package com.rallator.pyramidchain.mvp;

/**
 * Same helpers as utils.BitmapUtil, under the name the mvp screens import.
 */
public class BitmapUtil extends com.rallator.pyramidchain.utils.BitmapUtil {
    private BitmapUtil() {
    }
}
