/*
 * Stand-in for the missing Binarizer of the com.google.zxingstr fork (ZXing 2.x API): turns a
 * LuminanceSource into black and white. Subclasses name the zxing core 3.3.3 binarizer that does
 * the work (see common.HybridBinarizer).
 */
package com.google.zxingstr;

public abstract class Binarizer {

    private final LuminanceSource source;

    protected Binarizer(LuminanceSource source) {
        this.source = source;
    }

    public final LuminanceSource getLuminanceSource() {
        return source;
    }

    /**
     * The zxing core binarizer for the given (adapted) source.
     */
    protected abstract com.google.zxing.Binarizer createCoreBinarizer(com.google.zxing.LuminanceSource coreSource);
}
