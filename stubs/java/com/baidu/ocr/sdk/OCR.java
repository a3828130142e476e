// Stand-in for the Baidu OCR SDK (com.baidu.ocr), a vendor library no registry serves. There is
// no recognition service here: every request answers through onError with an OCRError saying so.
// Callbacks arrive on the main thread after the call returns, as network answers would.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

public class OCR {
    private static OCR instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        unavailable(listener);
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        unavailable(listener);
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        unavailable(listener);
    }

    private void unavailable(final OnResultListener<?> listener) {
        if (listener == null) return;
        handler.post(() -> listener.onError(new OCRError(OCRError.SERVICE_NOT_AVAILABLE,
                "OCR service is not available in this build")));
    }
}
