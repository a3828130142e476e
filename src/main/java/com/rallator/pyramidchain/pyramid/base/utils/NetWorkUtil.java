package com.rallator.pyramidchain.pyramid.base.utils;

import android.content.Context;

import com.rallator.pyramidchain.utils.NetUtil;

/**
 * Network state, under the name the older request code uses.
 */
public class NetWorkUtil {

    private NetWorkUtil() {
    }

    public static boolean isConnect(Context context) {
        return NetUtil.isConnected(context);
    }
}
