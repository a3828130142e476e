/*
 * Sends a CommonRequest synchronously through one shared OkHttp client. For the caching data modes
 * it also copies the text of a 200 answer into a per-URL file that getJsonFromCache reads back.
 * cacheFile is the one place where both sides derive that file's name.
 */
package com.rallator.pyramidchain.pyramid.base.http;

import android.content.Context;

import com.rallator.pyramidchain.PyramidChainApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network and cache access for SafetyRequestTask. Answers of the caching data modes are kept as
 * text, one file per URL, in the app's cache directory.
 */
public class DataUtil {
    /**
     * One client for all requests, so connections are pooled; each stage may take up to 30 s.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Sends the request (form-encoded parameters for POST/PUT/DELETE, query parameters for GET)
     * and returns the unread response; a 200 answer is also cached when the data mode asks for it.
     */
    public static Response getJsonFromServer(CommonRequest request) throws IOException {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            // OkHttp rejects a null header value, so such headers are skipped.
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        // GET carries no body, so its parameters go into the query string instead.
        if (request.getMethod() == HttpMethod.GET) {
            HttpUrl.Builder url = HttpUrl.get(request.getUrl()).newBuilder();
            for (Map.Entry<String, String> p : request.getPostParameters().entrySet()) {
                url.addQueryParameter(p.getKey(), p.getValue());
            }
            builder.url(url.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : request.getPostParameters().entrySet()) {
                // A null value is sent as an empty field; for example {"a": null} posts a=.
                form.add(p.getKey(), p.getValue() == null ? "" : p.getValue());
            }
            builder.url(request.getUrl()).method(request.getMethod().name(), form.build());
        }
        // Blocks the calling thread until the headers arrive, so this must run off the main
        // thread.
        Response response = CLIENT.newCall(builder.build()).execute();
        DataMode mode = request.getDataMode();
        // Only status 200 is cached; a 404 or 500 leaves the previous file in place.
        if (response.code() == 200 && (mode == DataMode.DATA_FROM_NET_NEED_CACHE
                || mode == DataMode.DATA_FROM_NET_UPDATE_CACHE)) {
            try {
                // peekBody buffers a copy, leaving the returned response's body unread for the
                // caller.
                String body = response.peekBody(Long.MAX_VALUE).string();
                try (OutputStream out = new FileOutputStream(cacheFile(PyramidChainApplication.getContext(), request.getUrl()))) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                // If the cache write fails, the response is closed so its connection is released,
                // and the caller gets the exception instead.
                response.close();
                throw e;
            }
        }
        // The caller owns the response and must close it.
        return response;
    }

    /**
     * The last cached answer for url, or "" when there is none.
     */
    public static String getJsonFromCache(Context context, String url) throws IOException {
        File file = cacheFile(context, url);
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static File cacheFile(Context context, String url) {
        File dir = new File(context.getCacheDir(), "request_cache");
        dir.mkdirs();
        // The name is the hex of the URL's hashCode; a hash of -1, for example, gives
        // ffffffff.json. URLs with equal hashes share a file, and GET query parameters are not
        // part of the key.
        return new File(dir, Integer.toHexString(url.hashCode()) + ".json");
    }
}
