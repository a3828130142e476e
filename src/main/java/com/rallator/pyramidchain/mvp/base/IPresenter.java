/*
 * Presenter contract tied to a BaseView type: attach a view, then detach it.
 */
package com.rallator.pyramidchain.mvp.base;

public interface IPresenter<V extends BaseView> {

    void attachView(V mView);

    void detachView();

}
