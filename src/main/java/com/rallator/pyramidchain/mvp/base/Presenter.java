/*
 * Presenter contract for any view type: attach, detach that view, and report a name.
 */
package com.rallator.pyramidchain.mvp.base;

public interface Presenter<V> {
    void attachView(V v);

    void detachView(V v);


    String getName();
}
