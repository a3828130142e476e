/*
 * Extends the library's luminance source with one added duty: each subclass must render its
 * cropped area as a greyscale Bitmap.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan.decode;

import android.graphics.Bitmap;

/**
 * 二维码解码处理工具——得到裁剪二维码Bitmap 封装类
 */

public abstract class LuminanceSource extends com.google.zxingstr.LuminanceSource {
    protected LuminanceSource(int width, int height) {
        super(width, height);
    }

    public abstract Bitmap renderCroppedGreyScaleBitmap();
}
