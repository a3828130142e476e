// Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: the request builder base. It
// holds url, tag, headers and parameters, and execute() runs the call asynchronously on OkHttp;
// the callback converts the response on the worker thread and gets onSuccess/onError on the main
// thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets a header; a null key or value is skipped, as OkGo's HttpHeaders.put does. */
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.set(key, value);
        }
        return (R) this;
    }

    /** Adds a parameter; with no flag or true it replaces earlier values of the same key. */
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
            List<String> values = urlParams.get(key);
            if (values == null || replace) {
                values = new ArrayList<>();
                urlParams.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    /** Adds a file; a request with files is sent as multipart/form-data. */
    public R params(String key, File file) {
        if (key != null && file != null) {
            List<File> files = fileParams.get(key);
            if (files == null) {
                files = new ArrayList<>();
                fileParams.put(key, files);
            }
            files.add(file);
        }
        return (R) this;
    }

    /** Builds the OkHttp request for this method and parameters. */
    protected abstract okhttp3.Request generateRequest();

    public void execute(final Callback<T> callback) {
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            deliverError(callback, null, e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    deliverError(callback, response, new IOException("HTTP " + code + " " + response.message()));
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    final Response<T> success = Response.success(body, response);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(success);
                        }
                    });
                } catch (Throwable throwable) {
                    deliverError(callback, response, throwable);
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, okhttp3.Response raw, Throwable throwable) {
        final Response<T> error = Response.error(raw, throwable);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    /** The url with the string parameters as query (for requests without a body). */
    protected okhttp3.HttpUrl urlWithParams() {
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.get(url);
        okhttp3.HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> entry : urlParams.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }
}
