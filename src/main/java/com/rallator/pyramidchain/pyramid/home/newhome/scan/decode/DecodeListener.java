/*
 * Decode callbacks: success receives the result, the source and a bitmap, failure receives only
 * the source, and result-point callbacks are inherited.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan.decode;

import android.graphics.Bitmap;

import com.google.zxingstr.Result;
import com.google.zxingstr.ResultPointCallback;

/**
 * 解码处理 封装接口类
 */

public interface DecodeListener extends ResultPointCallback {

    void onDecodeSuccess(Result result, LuminanceSource source, Bitmap bitmap);

    void onDecodeFailed(LuminanceSource source);
}
