package com.rallator.pyramidchain.ui.main.test;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * View model base of the test screen. M is the repository its subclass reads from. Requests run
 * on the io scheduler, answer on the main thread, and are disposed when the view model is cleared.
 */
public class BaseViewModelNew<M> extends AndroidViewModel {
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseViewModelNew(@NonNull Application application) {
        super(application);
    }

    protected <T> void addSubscription(Observable<T> observable, DisposableObserver<T> observer) {
        mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }
}
