package com.rallator.pyramidchain.network;

/**
 * A business error the server answered with: its envelope code (anything but 1) and msg. Unchecked,
 * so a Retrofit converter can throw it and it reaches the observer's onError as it is.
 */
public class ResultException extends RuntimeException {
    private final int code;

    public ResultException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
