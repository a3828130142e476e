/*
 * Downloads a file asynchronously into a folder through one shared OkHttp client. The one-argument
 * download picks the folder and file name, then delegates to the four-argument form. That form
 * enqueues a call and streams the body to disk in 8 KB chunks, reporting whole-percent progress. A
 * download ends with onDownloadFailed or onDownloadSuccess.
 */
package com.rallator.pyramidchain.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.rallator.pyramidchain.PyramidChainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * File download over OkHttp. The listener is called on OkHttp's worker thread, so callers switch
 * to the main thread themselves.
 */
public class DownloadUtil {
    /**
     * Created lazily. get() is synchronized, so concurrent first calls share one instance and
     * therefore one OkHttpClient.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    protected DownloadUtil() {
    }

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * Downloads into the app's external Download folder, named after the last URL segment.
     */
    public void download(String url, OnDownloadListener listener) {
        Context context = PyramidChainApplication.getContext();
        // The app-private external Download folder is used, falling back to internal files when
        // external storage is unavailable.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The name is the text after the last '/', cut at '?': for "a/b/app.apk?v=3" it becomes
        // "app.apk". A null url, or one ending in '/', leaves the name empty, so a timestamp plus
        // ".apk" is used.
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis() + ".apk";
        }
        download(url, dir.getAbsolutePath(), name, listener);
    }

    /**
     * Downloads url into saveDir/fileName (the folder is created), reporting progress in percent.
     */
    public void download(String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request;
        try {
            // A malformed or null url is reported through onDownloadFailed on the caller's thread,
            // and nothing is enqueued.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            listener.onDownloadFailed(new IOException("bad url: " + url, e));
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body closes the response first, then fails with
                // the code, e.g. "HTTP 404".
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                File dir = new File(saveDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                byte[] buf = new byte[8192];
                // contentLength() is -1 when the server sends no length; then no progress is
                // reported, only the final result.
                long total = body.contentLength();
                long sum = 0;
                int lastProgress = -1;
                try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Because sum is a long, sum * 100 does not overflow for large files.
                            // With total 20000, the first 8192 bytes give 819200 / 20000 = 40
                            // (truncated). lastProgress suppresses repeats, so each percent is
                            // sent once.
                            int progress = (int) (sum * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    listener.onDownloadFailed(e);
                    return;
                } finally {
                    // The response closes whether the copy succeeds or fails. Success is reported
                    // only after both streams are closed, so the file is complete when the
                    // listener sees it.
                    response.close();
                }
                listener.onDownloadSuccess(file);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /** @param progress 0-100 */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
