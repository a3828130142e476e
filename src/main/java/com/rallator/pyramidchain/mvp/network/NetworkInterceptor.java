/*
 * Serves cached responses when the device is offline and rewrites the cache headers on every
 * response. Connectivity is checked before the call to force a cache-only request, and checked
 * again afterwards to choose the headers.
 */
package com.rallator.pyramidchain.mvp.network;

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
        Request request =chain.request();
        boolean networkConnected = NetUtil.isConnected(PyramidChainApplication.getInstance());
        if (!networkConnected){
            request =request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);

        if (NetUtil.isConnected(PyramidChainApplication.getInstance())){
            // max-age=0 makes a stored response count as stale at once, so it is revalidated
            // whenever the device is online.
            int maxAge = 0;
            response = response.newBuilder()
                    .header("Cache-Control" , "public, max-age="+maxAge)
                    .removeHeader("Pragma")
                    .build();
        }else{
            // 60*60*24*21 = 1,814,400 seconds, so offline reads accept cached responses up to 21
            // days stale.
            int maxstale =60*60*24*21 ;
            response = response.newBuilder()
                    .header("Cache-Control" , "public, only-if-cached, max-stale="+maxstale)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }
}
