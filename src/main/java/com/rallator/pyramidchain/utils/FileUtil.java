package com.rallator.pyramidchain.utils;

import android.content.Context;

import java.io.File;

/**
 * The file the OCR camera writes its picture to; the screens that start the camera and read its
 * result both resolve it here.
 */
public class FileUtil {

    protected FileUtil() {
    }

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
