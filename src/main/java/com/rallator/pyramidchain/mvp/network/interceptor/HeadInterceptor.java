/*
 * Rewrites each outgoing OkHttp request according to a marker header named url_name. The first
 * value of that header picks one of the AppConst base URLs and a token read from SPUtils
 * preferences. The marker is then stripped, a token header is added, and the request's scheme,
 * host and port are replaced by those of the chosen base, while its path and query are kept.
 * Requests without the marker keep their URL and get the token from SPUtils.getTOKEN(). The
 * resulting request is handed on with chain.proceed.
 */
package com.rallator.pyramidchain.mvp.network.interceptor;

import android.text.TextUtils;

import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadInterceptor implements Interceptor {
    private String TAG = "--------------------GGGG";
    private Charset charset;
    private String newupUrl;

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request orgRequest = chain.request();
        HttpUrl orgUrl = orgRequest.url();
        Request.Builder requestBuilder = orgRequest.newBuilder();
        orgRequest.body();
        // headers() returns every value of the marker, but only index 0 is used below; the
        // removeHeader call drops all of them together.
        List<String> urlnames = orgRequest.headers("url_name");

        Request request;
        if (urlnames != null && urlnames.size() > 0) {
            // The marker is removed from the builder so it is never sent to the server; its value
            // was already read from orgRequest.
            requestBuilder.removeHeader("url_name");
            String headerValue = urlnames.get(0);

            LogUtils.i("headerValue", headerValue);
            String token = "";
            String myUrl = "";
            // Each tag pairs a base URL with its own stored token. The url_suyuan, url_gz and
            // url_upload branches set only the URL, so token keeps its initial value.
            if (TextUtils.equals("url_1", headerValue)) {
                token = SPUtils.getTOKEN();
                myUrl = AppConst.BASE_URL;
            } else if (TextUtils.equals("url_mange", headerValue)) {
                token = SPUtils.getPrefString("loginAppToken");
                myUrl = AppConst.BASE_URL_MANGE;
            } else if (TextUtils.equals("url_renzhengji", headerValue)) {
                token = SPUtils.getTOKEN();
                myUrl = AppConst.BASE_URL_R_Z_J;
            } else if (TextUtils.equals("url_geren", headerValue)) {
                token = SPUtils.getPrefString("loginAppTokenGeren");
                myUrl = AppConst.BASE_URL_GE_REN;
            } else if (TextUtils.equals("url_faren", headerValue)) {
                token = SPUtils.getPrefString("loginAppTokenFaRen");
                myUrl = AppConst.BASE_URL_FA_REN;
            } else if (TextUtils.equals("url_jieruceng", headerValue)) {
                token = SPUtils.getPrefString("loginAppTokenJie");
                myUrl = AppConst.BASE_URL_JIE_RU_CENG;
            } else if (TextUtils.equals("url_suyuan", headerValue)) {
                myUrl = AppConst.SUYUAN_URL_Add_NAME;
            } else if (TextUtils.equals("url_gz", headerValue)) {
                myUrl = AppConst.BASE_URL_GZ;
            } else if (TextUtils.equals("url_upload", headerValue)) {
                // For uploads the host follows the OssUploadUrlType preference: 1, 2 and 4 map to
                // fixed bases, and any other stored value falls to BASE_URL_DZGZ.
                String upurlType = SPUtils.getPrefString(AppConst.OssUploadUrlType);
                if (TextUtils.equals(upurlType, "1")) {
                    myUrl = AppConst.BASE_URL_FA_REN;
                } else if (TextUtils.equals(upurlType, "2")) {
                    myUrl = AppConst.BASE_URL_MANGE;
                } else if (TextUtils.equals(upurlType, "4")) {
                    myUrl = AppConst.BASE_URL_GE_REN;
                } else {
                    myUrl = AppConst.BASE_URL_DZGZ;
                }
            }
            // addHeader appends rather than replaces, so a token header already set by the caller
            // is sent alongside this one.
            requestBuilder.addHeader("token", token);
            // Only scheme, host and port come from the base. A request for path /api/x?y=1 keeps
            // /api/x?y=1, and any path inside the base URL is discarded.
            HttpUrl url = HttpUrl.parse(myUrl);
            HttpUrl newFullUrl = orgUrl
                    .newBuilder()
                    .scheme(url.scheme())
                    .host(url.host())
                    .port(url.port())
                    .build();
            request = requestBuilder.url(newFullUrl).build();
        } else {
            // Without a marker the URL is untouched and only the general token is attached.
            request = requestBuilder.addHeader("token", SPUtils.getTOKEN()).build();
        }

        return chain.proceed(request);
    }


}
