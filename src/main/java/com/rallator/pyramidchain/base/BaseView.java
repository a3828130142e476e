/*
 * Contract that presenters use to bind their streams to a view's lifecycle and to show or hide a
 * loading dialog.
 */
package com.rallator.pyramidchain.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseView {

    <T> LifecycleTransformer<T> bindToLifecycle();

    /**
     * 加载对话框显示
     */
    void showLoading();

    /**
     * 加载对话框消失
     */
    void hideLoading();
}
