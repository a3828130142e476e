/*
 * Converts the whole bitmap to one luminance byte per pixel once, in the constructor. Rows, the
 * full matrix and the grey bitmap are then all served from that single array.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan.decode;

import android.graphics.Bitmap;

/**
 * 二维码解码处理工具——图片（如相册中的二维码图片）的亮度数据
 */
public class RGBLuminanceSource extends LuminanceSource {
    private final byte[] luminances;

    public RGBLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        luminances = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            // The average weights green twice as much as red and blue, and integer division rounds
            // down. For example, pure red 255 gives 63 and pure green gives 127.
            luminances[i] = (byte) ((r + 2 * g + b) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // This returns the internal array itself, so a caller that writes into it changes later
        // getRow results and the rendered bitmap.
        return luminances;
    }

    @Override
    public Bitmap renderCroppedGreyScaleBitmap() {
        return PlanarYUVLuminanceSource.greyBitmap(luminances, getWidth(), getHeight());
    }
}
