// Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: entry point that creates
// GET/POST requests run on OkHttp 3 (served), with one shared OkHttpClient.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {
    public static final long DEFAULT_MILLISECONDS = 60000;

    private static final class Holder {
        static final OkGo INSTANCE = new OkGo();
    }

    private final OkHttpClient okHttpClient;

    private OkGo() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .build();
    }

    public static OkGo getInstance() {
        return Holder.INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
