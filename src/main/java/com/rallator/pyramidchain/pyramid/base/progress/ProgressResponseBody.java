/*
 * Wraps an OkHttp response body so that reads through it report download progress on the Android
 * main thread. The first call to source() wraps the real source once in a counting
 * ForwardingSource. Each read adds its bytes to a running total and posts a ProgressBean to a
 * WeakHandler bound to the main looper. The handler unpacks the bean and calls the listener's
 * onProgress, so the listener runs on the main thread whichever thread reads the body.
 */
package com.rallator.pyramidchain.pyramid.base.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 实现带进度的ResponseBody
 */
public class ProgressResponseBody extends ResponseBody {

    //定义一些常量
    public static final int DOWNLOAD = 1002;//下载


    //实际的待包装响应体
    private final ResponseBody responseBody;
    //进度回调接口
    private final ProgressListener mListener;
    //包装完成的BufferedSource
    private BufferedSource bufferedSource;

    /**
     * 构造函数，赋值
     *
     * @param responseBody 待包装的响应体
     * @param listener     进度回调接口
     */
    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.mListener = listener;
        // mHandler is still null when the constructor runs, so each instance creates its own
        // handler, which holds a weak reference back to this body.
        if (mHandler == null)
            mHandler = new WeakHandler(this);
    }

    private WeakHandler mHandler;
    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }



    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return contentLength
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 重写进行包装source
     *
     * @return BufferedSource
     */
    @Override
    public BufferedSource source() {
        // The wrapped source is built once and cached, so repeated source() calls share one byte
        // counter and one buffer instead of restarting the count.
        if (bufferedSource == null) {
            //包装
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 包装
     */
    private Source source(Source source) {
        return new ForwardingSource(source) {
            //当前读取字节数
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                //增加当前读取的字节数，如果读取完成了字节数为-1
                long bytesRead = super.read(sink, byteCount);

                // A read of -1 marks end of stream and adds nothing; e.g. reads of 8192, 8192 and
                // then -1 give totals 8192, 16384 and 16384, with done true only on the last.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                //回调，如果contentLength()不知道长度，会返回-1
                Message message = Message.obtain();
                // A message is posted for every read, including the final -1 read; the total
                // passed on is -1 when the response length is unknown.
                ProgressBean bean = new ProgressBean(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                message.obj = bean;
                message.what = DOWNLOAD;
                mHandler.sendMessage(message);
                return bytesRead;
            }
        };
    }

    //接受回调转换到主线程通知下载进度
    private static class WeakHandler extends Handler {
        private WeakReference<ProgressResponseBody> mProgressResponseBodyWeakReference;

        public WeakHandler(ProgressResponseBody progressResponseBody) {
            super(Looper.getMainLooper());
            // The weak reference lets the body be collected while messages are still queued;
            // handleMessage then finds null and drops the message.
            this.mProgressResponseBodyWeakReference = new WeakReference<>(progressResponseBody);
        }

        @Override
        public void handleMessage(Message msg) {
            ProgressResponseBody progressResponseBody = mProgressResponseBodyWeakReference.get();
            if (progressResponseBody != null) {
                switch (msg.what) {
                    case DOWNLOAD:
                        ProgressBean progressBean = (ProgressBean) msg.obj;
                        if (progressResponseBody.mListener != null) {
                            progressResponseBody.mListener.onProgress(progressBean.getCurrentBytes(), progressBean.getContentLength(), progressBean.isDone());
                        }
                        break;
                }
            }
        }
    }
}
