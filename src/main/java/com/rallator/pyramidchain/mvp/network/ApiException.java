package com.rallator.pyramidchain.mvp.network;

/**
 * This stack's name for network.ApiException: the error codes and handleException(Throwable), which
 * maps transport and HTTP failures to a code and a message, are inherited from it.
 */
public class ApiException extends com.rallator.pyramidchain.network.ApiException {

    public ApiException(Throwable throwable, int code) {
        super(throwable, code);
    }
}
