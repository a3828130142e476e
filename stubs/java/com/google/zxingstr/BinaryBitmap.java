/*
 * Stand-in for the missing BinaryBitmap of the com.google.zxingstr fork (ZXing 2.x API): the
 * black-and-white image a Reader decodes. It wraps a zxing core 3.3.3 BinaryBitmap built from the
 * binarizer's LuminanceSource, which MultiFormatReader hands on to zxing core.
 */
package com.google.zxingstr;

public final class BinaryBitmap {

    private final Binarizer binarizer;
    private com.google.zxing.BinaryBitmap core;

    public BinaryBitmap(Binarizer binarizer) {
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.binarizer = binarizer;
    }

    public int getWidth() {
        return binarizer.getLuminanceSource().getWidth();
    }

    public int getHeight() {
        return binarizer.getLuminanceSource().getHeight();
    }

    synchronized com.google.zxing.BinaryBitmap toCore() {
        if (core == null) {
            core = new com.google.zxing.BinaryBitmap(
                    binarizer.createCoreBinarizer(new CoreSource(binarizer.getLuminanceSource())));
        }
        return core;
    }

    /** Shows a fork LuminanceSource to zxing core. */
    private static final class CoreSource extends com.google.zxing.LuminanceSource {
        private final LuminanceSource source;

        CoreSource(LuminanceSource source) {
            super(source.getWidth(), source.getHeight());
            this.source = source;
        }

        @Override
        public byte[] getRow(int y, byte[] row) {
            return source.getRow(y, row);
        }

        @Override
        public byte[] getMatrix() {
            return source.getMatrix();
        }

        @Override
        public boolean isCropSupported() {
            return source.isCropSupported();
        }

        @Override
        public com.google.zxing.LuminanceSource crop(int left, int top, int width, int height) {
            return new CoreSource(source.crop(left, top, width, height));
        }
    }
}
