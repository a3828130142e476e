package com.rallator.pyramidchain.mvp.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter base: holds the view and every request subscription, which detachView disposes so no
 * callback reaches a destroyed view.
 *
 * @param <V> the view (usually a BaseView)
 * @param <M> the model type
 */
public class BasePresenter<V, M> {

    private V mView;
    private CompositeDisposable mCompositeDisposable;

    public BasePresenter(V view) {
        this.mView = view;
    }

    public void attachView(V view) {
        this.mView = view;
    }

    public V getView() {
        return mView;
    }

    public void detachView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        mView = null;
    }

    /**
     * Runs the request on the io thread and delivers it to the observer on the main thread. Raw
     * types: some callers pair a response type with an observer of a related bean type.
     */
    public void addSubscription(Observable observable, DisposableObserver observer) {
        addSubscription(false, observable, observer);
    }

    /**
     * @param showLoading when true, the view's loading indicator is shown for the request's lifetime
     */
    @SuppressWarnings("unchecked")
    public void addSubscription(boolean showLoading, Observable observable, DisposableObserver observer) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        Observable<Object> request = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (showLoading && mView instanceof BaseView) {
            final BaseView view = (BaseView) mView;
            view.showLoading();
            request = request.doFinally(view::hideLoading);
        }
        mCompositeDisposable.add(observer);
        request.subscribe(observer);
    }
}
