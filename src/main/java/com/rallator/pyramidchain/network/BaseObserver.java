/*
 * Turns an RxJava Observer into two callbacks for subclasses: each emitted item goes to onSuccess,
 * and an error goes to onFailure as a message and a code. A ResultException keeps its own message
 * and code, while any other throwable is mapped through ApiException.handleException. Subscription
 * and completion do nothing, so no Disposable is kept.
 */
package com.rallator.pyramidchain.network;

import android.text.TextUtils;
import android.util.Log;

import com.rallator.pyramidchain.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }


    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        LogUtils.d("message===",message);
        if(e instanceof ResultException){
            //服务器返回错误
            onFailure(e.getMessage(),((ResultException)e).getCode());
        }else {
            //接口请求错误（代码异常、网络不通）
            String error = ApiException.handleException(e).getMessage();
            // handleException runs a second time on the same throwable to read the code.
            int code = ApiException.handleException(e).getCode();
            LogUtils.d("=====",error + "----" + code);
            onFailure(error,code);
        }
    }

    @Override
    public void onComplete() {
    }

    private void _onSuccess(T responce) {

    }

    private void _onFailure(String msg) {
        if (TextUtils.isEmpty(msg)) {
        }
    }

    private void _onError(String err) {
        Log.e("APIException", err);
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(String msg,int code);

}
