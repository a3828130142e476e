/*
 * Lists four ways of combining a network fetch with a cache.
 */
package com.rallator.pyramidchain.pyramid.base.http;

public enum DataMode {
    DATA_FROM_NET_NO_CACHE,
    DATA_FROM_NET_NEED_CACHE,
    DATA_FROM_CACHE,
    DATA_FROM_NET_UPDATE_CACHE
}
