/*
 * Stand-in for the missing ChecksumException of the com.google.zxingstr fork (ZXing 2.x API):
 * a barcode was found but its checksum failed. One shared instance, as ReaderException keeps no
 * stack trace.
 */
package com.google.zxingstr;

@SuppressWarnings("serial")
public final class ChecksumException extends ReaderException {

    private static final ChecksumException INSTANCE = new ChecksumException();

    private ChecksumException() {
    }

    public static ChecksumException getChecksumInstance() {
        return INSTANCE;
    }
}
