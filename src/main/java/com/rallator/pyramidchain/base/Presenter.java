/*
 * Presenter contract with an unbounded view type, where, unlike IPresenter, detachView takes the
 * view being released.
 */
package com.rallator.pyramidchain.base;

public interface Presenter<V> {

    /**
     * 方便拓展
     */
    String getName();

    /**
     * 将View绑定到Presenter中
     */
    void attachView(V view);

    /**
     * 从Presenter中取消View的绑定
     */
    void detachView(V view);
}
