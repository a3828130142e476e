package com.google.zxingstr;

/**
 * The general exception class throw when something goes wrong during decoding of a barcode.
 * This includes, but is not limited to, failing checksums / error correction algorithms, being
 * unable to locate finder timing patterns, and so on.
 *
 */
@SuppressWarnings("serial")
public abstract class ReaderException extends Exception {

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    ReaderException() {
        // do nothing
    }

    // Prevent stack traces from being taken
    @Override
    public final Throwable fillInStackTrace() {
        // Skipping stack capture keeps these exceptions cheap to throw.
        return null;
    }

}
