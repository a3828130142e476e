package com.rallator.pyramidchain.pyramid.login;

import android.graphics.Bitmap;

import java.io.File;

/**
 * The older screens' bitmap helpers: like utils.BitmapUtil, but saving returns the File and
 * compression returns a path.
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    public static Bitmap base64ToBitmap(String base64Data) {
        return com.rallator.pyramidchain.utils.BitmapUtil.base64ToBitmap(base64Data);
    }

    /** @return the saved file, or null when the bitmap is null or the write fails */
    public static File saveBitmapFile(Bitmap bitmap, String path) {
        String saved = com.rallator.pyramidchain.utils.BitmapUtil.saveBitmapFile(bitmap, path);
        return saved == null ? null : new File(saved);
    }

    /** @return the path of the compressed copy (see utils.BitmapUtil.compressImagef) */
    public static String compressImage(String path) {
        return com.rallator.pyramidchain.utils.BitmapUtil.compressImagef(path).getAbsolutePath();
    }
}
