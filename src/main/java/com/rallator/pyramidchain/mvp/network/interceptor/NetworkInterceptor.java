/*
 * Adjusts caching for each call based on connectivity from NetUtil. When offline, the request is
 * forced to FORCE_CACHE, so OkHttp answers only from its cache. After proceed, the response's
 * Cache-Control is rewritten. Connectivity is checked again at that point, so the response branch
 * can differ from the request branch.
 */
package com.rallator.pyramidchain.mvp.network.interceptor;

import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.utils.NetUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (!NetUtil.isConnected(PyramidChainApplication.getInstance())) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }

        Response originalResponse = chain.proceed(request);

        if (NetUtil.isConnected(PyramidChainApplication.getInstance())) {
            int maxAge = 0;
            originalResponse = originalResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma")
                    .build();
        } else {
            //没网的时候三周后失效
            int maxStale = 60 * 60 * 24 * 21;
            // max-stale of 1,814,400 seconds (60*60*24*21) lets the cached entry be served offline
            // for up to that long past expiry.
            originalResponse = originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
        return originalResponse;
    }
}
