/*
 * Model for the splash screen. LoginTIM forwards its string to mApiService.LoginTIM, the same call
 * RegisterModel.LoginTIM makes, and returns that Observable.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.SplashContract;

import io.reactivex.Observable;

/**
 * @des 启动页Model层
 */
public class SplashModel implements SplashContract.SplashModel {
    @Override
    public Observable<BaseRSAResult> LoginTIM(String param) {
        return mApiService.LoginTIM(param);
    }
}
