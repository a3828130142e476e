/*
 * Stand-in for the missing common.HybridBinarizer of the com.google.zxingstr fork (ZXing 2.x API):
 * local-threshold binarizer suited to camera pictures; the work is done by zxing core 3.3.3's
 * HybridBinarizer.
 */
package com.google.zxingstr.common;

import com.google.zxingstr.Binarizer;
import com.google.zxingstr.LuminanceSource;

public final class HybridBinarizer extends Binarizer {

    public HybridBinarizer(LuminanceSource source) {
        super(source);
    }

    @Override
    protected com.google.zxing.Binarizer createCoreBinarizer(com.google.zxing.LuminanceSource coreSource) {
        return new com.google.zxing.common.HybridBinarizer(coreSource);
    }
}
