/*
 * Stand-in for the missing WriterException of the com.google.zxingstr fork (ZXing 2.x API):
 * thrown by a Writer when the contents cannot be encoded.
 */
package com.google.zxingstr;

@SuppressWarnings("serial")
public final class WriterException extends Exception {

    public WriterException() {
    }

    public WriterException(String message) {
        super(message);
    }
}
