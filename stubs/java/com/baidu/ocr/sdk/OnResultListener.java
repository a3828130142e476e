// Stand-in for the Baidu OCR SDK (com.baidu.ocr), a vendor library no registry serves. There is
// no recognition service here: OCR reads a picture's words from a file beside it (see OCR.java).
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
