package com.rallator.pyramidchain.pyramid.mine.about;

/**
 * The downloader of utils.DownloadUtil, under the name the older update screens use
 * (DownloadUtil.get(), DownloadUtil.OnDownloadListener).
 */
public class DownloadUtil extends com.rallator.pyramidchain.utils.DownloadUtil {
    private DownloadUtil() {
    }
}
