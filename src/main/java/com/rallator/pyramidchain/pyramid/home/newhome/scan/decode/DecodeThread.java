/*
 * Each call to execute decodes one luminance source on a new background thread. It uses
 * MultiFormatReader with a hint that reports candidate points while decoding. The candidate points
 * and the final success or failure all go through post to the main looper. post checks the
 * cancelled flag both before queuing and again when the queued runnable runs.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan.decode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.zxingstr.BinaryBitmap;
import com.google.zxingstr.DecodeHintType;
import com.google.zxingstr.MultiFormatReader;
import com.google.zxingstr.NotFoundException;
import com.google.zxingstr.Result;
import com.google.zxingstr.ResultPoint;
import com.google.zxingstr.ResultPointCallback;
import com.google.zxingstr.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码解码线程：在后台解码一帧，结果在主线程回调给 DecodeListener（取消后不再回调）
 */
public class DecodeThread {
    private final LuminanceSource source;
    private final DecodeListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The flag is volatile because cancel runs on the caller's thread while the decode thread and
     * posted runnables read it.
     */
    private volatile boolean cancelled;

    public DecodeThread(LuminanceSource source, DecodeListener listener) {
        this.source = source;
        this.listener = listener;
    }

    /**
     * Nothing guards repeated calls, so calling execute twice decodes the same source twice on two
     * threads.
     */
    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                decode();
            }
        }, "scan-decode").start();
    }

    public void cancel() {
        cancelled = true;
    }

    private void decode() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ResultPointCallback() {
            @Override
            public void foundPossibleResultPoint(final ResultPoint point) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.foundPossibleResultPoint(point);
                    }
                });
            }
        });
        Result result = null;
        try {
            // NotFoundException and any RuntimeException both leave result null. The listener then
            // gets onDecodeFailed instead of the thread dying with an uncaught exception.
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException | RuntimeException e) {
            // no code in this frame
        }
        final Result found = result;
        // The grey bitmap is rendered here, off the main thread, and only when a code was found.
        // The success callback then receives a ready-made bitmap.
        final Bitmap bitmap = found != null ? source.renderCroppedGreyScaleBitmap() : null;
        post(new Runnable() {
            @Override
            public void run() {
                if (found != null) {
                    listener.onDecodeSuccess(found, source, bitmap);
                } else {
                    listener.onDecodeFailed(source);
                }
            }
        });
    }

    private void post(final Runnable r) {
        if (cancelled) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // This second check catches a cancel made after the runnable was queued but before
                // it ran.
                if (!cancelled) {
                    r.run();
                }
            }
        });
    }
}
