package com.rallator.pyramidchain.pyramid.base.http;

/**
 * A failed request: either a server answer (its status code and message) or a local failure of
 * some ErrorType, whose status code is -1.
 */
public class HttpException extends Exception {

    public enum ErrorType {
        /** the request was cancelled before it ran */
        CANCEL,
        /** no network, or the transport failed */
        IO
    }

    public final int mStatusCode;
    public final String mResponseMessage;
    /** null for a server answer */
    public final ErrorType mErrorType;

    public HttpException(int statusCode, String responseMessage) {
        super(responseMessage);
        this.mStatusCode = statusCode;
        this.mResponseMessage = responseMessage;
        this.mErrorType = null;
    }

    public HttpException(ErrorType errorType, String responseMessage) {
        super(responseMessage);
        this.mStatusCode = -1;
        this.mResponseMessage = responseMessage;
        this.mErrorType = errorType;
    }
}
