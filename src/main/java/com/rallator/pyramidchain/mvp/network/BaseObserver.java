/*
 * A base RxJava observer that passes each value to onSuccess and turns any error into onFailure
 * with a message and code. A ResultException supplies its own message and code. Other errors are
 * mapped by ApiException.handleException, and when the resulting message contains the
 * login-expired text, a timeout MessageEvent is also posted on EventBus before onFailure.
 */
package com.rallator.pyramidchain.mvp.network;

import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.utils.LogUtils;

import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 基础类
 * @param <T>
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {

        LogUtils.i("----------------onError---message===", e.getMessage());

        if(e instanceof ResultException){
            onFailure(e.getMessage(),((ResultException) e).getCode());
        }else{

            String message = ApiException.handleException(e).getMessage();
            int code = ApiException.handleException(e).getCode();



            LogUtils.d("------------onFailure----", message+"----"+code);

            if (message.contains("登录过期")){
                EventBus.getDefault().post(new MessageEvent("",AppConst.timeoutcode1));
            }

            onFailure(message,code);
        }
    }


    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg,int code);
}
