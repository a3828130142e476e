package com.rallator.pyramidchain.ui.main.test;

/**
 * Errors of the test screen's requests, as BaseObserver hands them on.
 */
public class ExceptionHandle {

    /**
     * A failed request: its cause and an error code (1000 = unknown error).
     */
    public static class ResponeThrowable extends Exception {
        public final int code;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
