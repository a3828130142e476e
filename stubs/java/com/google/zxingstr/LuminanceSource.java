/*
 * Stand-in for the missing LuminanceSource of the com.google.zxingstr fork (ZXing 2.x API): the
 * grey-scale pixels of an image, one byte (0 black .. 255 white) per pixel. Extended by the scan
 * screen's decode.LuminanceSource; BinaryBitmap hands it on to zxing core 3.3.3 for decoding.
 */
package com.google.zxingstr;

public abstract class LuminanceSource {

    private final int width;
    private final int height;

    protected LuminanceSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * One row of luminance values; row may be reused if it is non-null and long enough.
     */
    public abstract byte[] getRow(int y, byte[] row);

    /**
     * All luminance values, row after row (width * height bytes).
     */
    public abstract byte[] getMatrix();

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public boolean isCropSupported() {
        return false;
    }

    public LuminanceSource crop(int left, int top, int width, int height) {
        throw new UnsupportedOperationException("This luminance source does not support cropping.");
    }
}
