/*
 * Stand-in for the missing NotFoundException of the com.google.zxingstr fork (ZXing 2.x API):
 * thrown when no barcode is found in an image. One shared instance, as ReaderException keeps no
 * stack trace.
 */
package com.google.zxingstr;

@SuppressWarnings("serial")
public final class NotFoundException extends ReaderException {

    private static final NotFoundException INSTANCE = new NotFoundException();

    private NotFoundException() {
    }

    public static NotFoundException getNotFoundInstance() {
        return INSTANCE;
    }
}
