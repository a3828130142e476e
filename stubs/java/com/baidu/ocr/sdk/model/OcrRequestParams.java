// Stand-in for the Baidu OCR SDK (com.baidu.ocr), a vendor library no registry serves. There is
// no recognition service here: OCR reads a picture's words from a file beside it (see OCR.java).
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
