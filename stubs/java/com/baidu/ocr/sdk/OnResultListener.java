// Stand-in for the Baidu OCR SDK (com.baidu.ocr), a vendor library no registry serves. There is
// no recognition service here: every request answers through onError with an OCRError saying so.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
