/*
 * Binds a presenter to a BaseView-typed view and detaches it without an argument.
 */
package com.rallator.pyramidchain.base;

public interface IPresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
