/*
 * Declares the two outcomes a request reports: a value of type T or an exception.
 */
package com.rallator.pyramidchain.pyramid.base.http;

public interface IResponseCallback<T> {
    void onSuccess(T paramT);

    void onFailure(Exception paramException);
}
