/*
 * Adapts an RxJava2 DisposableObserver into two callbacks. Each emitted item goes to onSuccess,
 * and any error reaches the abstract onError as a ResponeThrowable.
 */
package com.rallator.pyramidchain.ui.main.test;

import com.rallator.pyramidchain.utils.ToastUtil;

import io.reactivex.observers.DisposableObserver;

/**
 * 功能描述：RxJava2基本方法封装
 */
public abstract class BaseObserver<M> extends DisposableObserver<M> {
    private static final String TAG = BaseObserver.class.getSimpleName();
    private M model;

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }
    
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // A ResponeThrowable passes through as it is, and any other throwable is wrapped with code
        // 1000. Subclasses therefore see only this one error type. The cast selects the abstract
        // overload instead of recursing into this method.
        if (e instanceof ExceptionHandle.ResponeThrowable) {
            //回调网络请求错误
            onError((ExceptionHandle.ResponeThrowable) e);
        } else {
            //包装为未知错误后回调
            onError(new ExceptionHandle.ResponeThrowable(e, 1000));
        }
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
        ToastUtil.show("进度条小时");
    }

    public abstract void onSuccess(M baseResponse);
    
    public abstract void onError(ExceptionHandle.ResponeThrowable responeThrowable);
    
    private void onFinish() {

    }
    
}
