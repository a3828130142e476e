package com.rallator.pyramidchain.pyramid.base.utils;

/**
 * The helpers of utils.FileUtil, under the name the older screens import.
 */
public class FileUtil extends com.rallator.pyramidchain.utils.FileUtil {
    private FileUtil() {
    }
}
