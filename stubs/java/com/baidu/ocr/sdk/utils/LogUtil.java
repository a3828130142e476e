// Stand-in for the Baidu OCR SDK (com.baidu.ocr), a vendor library no registry serves: the
// storage check the app borrows from it.
package com.baidu.ocr.sdk.utils;

import android.os.Environment;

public class LogUtil {
    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
