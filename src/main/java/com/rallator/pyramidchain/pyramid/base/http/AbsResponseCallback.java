/*
 * Adds bindData, which turns a raw response string into the callback's result type T.
 */
package com.rallator.pyramidchain.pyramid.base.http;

public abstract class AbsResponseCallback<T>
        implements IResponseCallback<T> {
    public abstract T bindData(String paramString);
}
