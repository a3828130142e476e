package com.rallator.pyramidchain.network.rx;

import com.rallator.pyramidchain.base.BaseView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformer {

    /**
     * Runs the request on the io scheduler and delivers on the main thread. The view's loading
     * dialog shows on subscribe (main thread) and hides once the stream ends or is disposed.
     */
    public static <T> ObservableTransformer<T, T> transformWithLoading(final BaseView view) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (view != null) {
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (view != null) {
                        view.hideLoading();
                    }
                });
    }
}
