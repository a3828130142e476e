package com.rallator.pyramidchain.utils;

import android.content.res.Resources;

import com.rallator.pyramidchain.PyramidChainApplication;

/**
 * The application's resources, for code that has no Context at hand.
 */
public class ResourceUtils {

    private ResourceUtils() {
    }

    public static Resources getResources() {
        return PyramidChainApplication.getContext().getResources();
    }
}
