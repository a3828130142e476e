package com.rallator.pyramidchain.base;

/**
 * Presenter base of the older MVP screens: a view plus the model the presenter created. Shares the
 * view handling and request subscriptions of mvp.base.BasePresenter, so both kinds of presenter
 * work with either activity base.
 */
public class BasePresenter<V extends BaseView, M extends BaseModel>
        extends com.rallator.pyramidchain.mvp.base.BasePresenter<V, M> implements IPresenter<V> {

    protected M mModel;

    public BasePresenter(M model, V view) {
        super(view);
        this.mModel = model;
    }
}
