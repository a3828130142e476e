package com.rallator.pyramidchain.pyramid.base;

/**
 * Result of an asynchronous request: the value on success, or an error code and message.
 */
public interface Callback {

    void onSuccess(Object result);

    void onFailure(int code, String msg);
}
