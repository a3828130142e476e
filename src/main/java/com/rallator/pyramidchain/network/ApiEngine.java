/*
 * Builds the Retrofit instance of the older request stack once per process and hands out
 * ApiService proxies from it. getInstance() creates the engine lazily under a class lock. The
 * constructor wires the OkHttp interceptors and a converter factory, and getApiService() makes a
 * proxy over that shared Retrofit.
 */
package com.rallator.pyramidchain.network;

import com.google.gson.Gson;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.mvp.network.DataEncryptInterceptor;
import com.rallator.pyramidchain.mvp.network.interceptor.HeadInterceptorGuojia;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The older stack's engine: the same client as mvp.network.ApiEngine (100 s timeouts, 10 MB cache,
 * token header, request encryption, body logging), serving network.ApiService from its BASE_URL and
 * reading answers with network.GsonResponseBodyConverter.
 */
public class ApiEngine {
    /**
     * Seconds, applied separately to connect, read and write, so one slow call can spend up to 100
     * s at each stage.
     */
    private static final long DEFAULT_TIMEOUT = 100;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of HTTP cache in the app's cache directory.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024;
    /**
     * volatile, so another thread never sees a reference to an engine whose constructor has not
     * finished.
     */
    private static volatile ApiEngine apiEngine;
    private final Retrofit retrofit;

    private ApiEngine() {
        Gson gson = new Gson();
        // Interceptors run in the order they are added: the header one first, then encryption, so
        // the logger, added last, sees the request after both have run.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .cache(new Cache(PyramidChainApplication.getContext().getCacheDir(), CACHE_SIZE))
                .addInterceptor(new HeadInterceptorGuojia())
                .addInterceptor(new DataEncryptInterceptor())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiService.BASE_URL)
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        return new GsonResponseBodyConverter<>(gson, type);
                    }
                })
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ApiEngine getInstance() {
        // Double-checked: the unlocked test skips locking once the engine is built, and the locked
        // test stops two racing threads from both constructing one.
        if (apiEngine == null) {
            synchronized (ApiEngine.class) {
                if (apiEngine == null) {
                    apiEngine = new ApiEngine();
                }
            }
        }
        return apiEngine;
    }

    public ApiService getApiService() {
        // Each call creates a new proxy; all proxies share one client, cache and connection pool.
        return retrofit.create(ApiService.class);
    }
}
