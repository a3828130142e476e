/*
 * Stand-in for the missing FormatException of the com.google.zxingstr fork (ZXing 2.x API):
 * a barcode was found but its content does not follow the format's rules. One shared instance, as
 * ReaderException keeps no stack trace.
 */
package com.google.zxingstr;

@SuppressWarnings("serial")
public final class FormatException extends ReaderException {

    private static final FormatException INSTANCE = new FormatException();

    private FormatException() {
    }

    public static FormatException getFormatInstance() {
        return INSTANCE;
    }
}
