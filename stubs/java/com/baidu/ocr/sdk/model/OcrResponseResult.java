// Stand-in for the Baidu OCR SDK (com.baidu.ocr), a vendor library no registry serves. There is
// no recognition service here: OCR reads a picture's words from a file beside it (see OCR.java).
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    protected String jsonRes;

    public OcrResponseResult() {
    }

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
