/*
 * Implements LoginAuthContract's model. confirmCallback and confirmCallbackAdmin each pass their
 * request string straight to the same-named mApiService method and return its Observable
 * unchanged.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.LoginAuthContract;

import io.reactivex.Observable;

public class LoginAuthModel implements LoginAuthContract.LoginAuthModel {


    @Override
    public Observable<BaseRSAResult> confirmCallback(String str) {
        return mApiService.confirmCallback(str);
    }

    @Override
    public Observable<BaseRSAResult> confirmCallbackAdmin(String str) {
        return mApiService.confirmCallbackAdmin(str);
    }

}
