/*
 * Presents the Y bytes of a landscape camera frame, cropped to a rectangle, as a portrait
 * luminance image. The source's width and height are the crop's height and width, and lum maps
 * each portrait (x, y) back to one byte of the frame. getRow and getMatrix both read through lum.
 * greyBitmap turns a luminance matrix into an opaque grey ARGB bitmap, and RGBLuminanceSource uses
 * it too.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan.decode;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.rallator.pyramidchain.pyramid.home.newhome.scan.camera.MeasureSize;

/**
 * 二维码解码处理工具——摄像头预览帧（YUV，首个平面为亮度）的取景区域
 * The crop of the landscape preview frame is turned 90 degrees, so the source looks the way the
 * portrait preview shows it.
 */
public class PlanarYUVLuminanceSource extends LuminanceSource {
    private final byte[] yuvData;
    private final int dataWidth;
    private final Rect crop;

    public PlanarYUVLuminanceSource(byte[] yuvData, MeasureSize dataSize, Rect crop) {
        // Width and height are passed swapped to the parent because the image is turned. cropOf is
        // evaluated again for each argument.
        super(cropOf(dataSize, crop).height(), cropOf(dataSize, crop).width());
        this.yuvData = yuvData;
        this.dataWidth = dataSize.width;
        this.crop = cropOf(dataSize, crop);
    }

    /**
     * A null or empty crop gives the whole frame. A crop that overlaps the frame is clipped to it.
     * A crop with no overlap leaves r as the whole frame, because intersect changes r only when
     * the two overlap.
     */
    private static Rect cropOf(MeasureSize size, Rect crop) {
        Rect r = new Rect(0, 0, size.width, size.height);
        if (crop != null && !crop.isEmpty()) {
            r.intersect(crop);
        }
        return r;
    }

    /** Luminance of the turned image at (x, y). */
    private int lum(int x, int y) {
        // Portrait x walks the frame rows upward from crop.bottom-1, and portrait y walks the
        // frame columns from crop.left. For example, with crop (610, 190, 1310, 890) and dataWidth
        // 1920, (0, 0) reads index 889*1920+610, and x=699 reaches row 190, the crop top.
        return yuvData[(crop.bottom - 1 - x) * dataWidth + crop.left + y] & 0xff;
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
        for (int x = 0; x < width; x++) {
            row[x] = (byte) lum(x, y);
        }
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        byte[] matrix = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                matrix[y * width + x] = (byte) lum(x, y);
            }
        }
        return matrix;
    }

    @Override
    public Bitmap renderCroppedGreyScaleBitmap() {
        return greyBitmap(getMatrix(), getWidth(), getHeight());
    }

    static Bitmap greyBitmap(byte[] matrix, int width, int height) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int grey = matrix[i] & 0xff;
            // Multiplying by 0x010101 copies the grey byte into red, green and blue under a full
            // alpha. For example, grey 0x80 becomes 0xFF808080.
            pixels[i] = 0xFF000000 | (grey * 0x00010101);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
