// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), a vendor library no
// registry serves; there is no face detection engine here.
// Holds the chosen image (base64) for the next screen.
package com.baidu.idl.face.platform.ui.utils;

public class IntentUtils {
    private static final IntentUtils INSTANCE = new IntentUtils();
    private String bitmap;

    public static IntentUtils getInstance() {
        return INSTANCE;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }

    public String getBitmap() {
        return bitmap;
    }
}
