/*
 * Stand-in for the missing oned.UPCEANReader of the com.google.zxingstr fork (ZXing 2.x API). Only
 * the part the present UPCEANWriter uses is kept: the start/end guard pattern of UPC/EAN codes,
 * three modules wide (bar, space, bar).
 */
package com.google.zxingstr.oned;

public final class UPCEANReader {

    static final int[] START_END_PATTERN = {1, 1, 1};

    private UPCEANReader() {
    }
}
