package com.rallator.pyramidchain.mvp.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * View side of the newer MVP screens. BaseMvpActivity and BaseFragment already supply
 * bindToLifecycle and default loading handling.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showNoData();

    <T> LifecycleTransformer<T> bindToLifecycle();
}
