// Stand-in for the Baidu OCR SDK (com.baidu.ocr), a vendor library no registry serves. There is
// no recognition service here: OCR reads a picture's words from a file beside it (see OCR.java).
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public static final int SERVICE_NOT_AVAILABLE = -1;
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "OCRError[" + errorCode + "] " + getMessage();
    }
}
