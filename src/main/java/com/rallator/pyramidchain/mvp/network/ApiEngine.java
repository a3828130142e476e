/*
 * Builds one Retrofit instance over an OkHttp client and hands out ApiService proxies from it. The
 * client caches responses in a 10 MiB cache under the app cache directory and uses 100-second
 * connect, read and write timeouts. Each request passes through a header interceptor, a data
 * encryption interceptor and full body logging, in that order. getInstance creates the shared
 * engine lazily, while the overload that takes a string replaces it on every call.
 * ResponseConverterFactory converts the responses, and RxJava 2 adapters wrap the calls.
 */
package com.rallator.pyramidchain.mvp.network;

import com.google.gson.Gson;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.network.interceptor.HeadInterceptorGuojia;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiEngine {
    /**
     * In seconds, applied separately to connect, read and write.
     */
    private static final long DEFAULT_TIMEOUT = 100;
    private Retrofit retrofit;
    /**
     * volatile so that the double-checked lock in getInstance gives other threads a fully built
     * engine.
     */
    private static volatile ApiEngine apiEngine;
    private static final String KEY_STORE_CLIENT_PATH = "9client.bks";
    private static final String KEY_STORE_TRUST_PATH = "9client.truststore";
    private static final String KEY_STORE_PASSWORD = "KEYSTORE_PASSWORD_PLACEHOLDER";
    private static final String KEY_STORE_TRUST_PASSWORD = "KEYSTORE_PASSWORD_PLACEHOLDER";
    private static final String KEY_STORE_TYPE_P12 = "PKCS12";
    private static final String KEY_STORE_TYPE_BKS = "bks";


    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create(new Gson());
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    int cacheSize = 10 * 1024 * 1024;

    private ApiEngine() {

        // The application context must exist before the first getInstance call, because the cache
        // directory comes from it.
        Cache cache = new Cache(PyramidChainApplication.getContext().getCacheDir(), cacheSize);
        // Logging is added last, so at BODY level it prints headers and bodies as the two earlier
        // interceptors left them.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(new HeadInterceptorGuojia())
                .addInterceptor(new DataEncryptInterceptor())
                .addInterceptor(new HttpLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.BODY))



                .build();
        // Bodies go through ResponseConverterFactory rather than the Gson factory field; every
        // relative path resolves against AppConst.BASE_URL.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(AppConst.BASE_URL)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }



    /**
     * 使用单例，双层锁保证了线程安全
     * @return
     */
    public static ApiEngine getInstance() {
        if (apiEngine == null) {
            synchronized (ApiEngine.class) {
                // The second check stops two threads that both passed the first check from each
                // building an engine.
                if (apiEngine == null) {
                    apiEngine = new ApiEngine();
                }
            }
        }

        return apiEngine;
    }

    /**
     * 获取ApiService
     * @return
     */
    public ApiService getApiService() {
        // Retrofit builds a new proxy on each call, and all of them share this engine's client and
        // settings.
        return retrofit.create(ApiService.class);
    }

    /**
     * Builds a new engine and client on each call, outside the lock, and makes it the shared
     * instance that getInstance() returns from then on.
     */
    public static ApiEngine getInstance(String baseUrl) {
        apiEngine = new ApiEngine();
        return apiEngine;
    }





    /**
     * Each check is passed to the platform's default HttpsURLConnection verifier, so hostnames are
     * checked the same way they would be without this wrapper.
     */
    public static HostnameVerifier getHostnameVerifier() {
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {

            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };

        return hostnameVerifier;
    }


}
