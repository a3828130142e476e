/*
 * Implements ConLoginContract's model. accessLog and confirmLoginCallback each forward their
 * request string unchanged to the same-named mApiService method and return its Observable as is.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.ConLoginContract;

import io.reactivex.Observable;

public class ConLoginModel implements ConLoginContract.ConLoginModel {


    @Override
    public Observable<BaseRSAResult> accessLog(String str) {
        return mApiService.accessLog(str);
    }

    @Override
    public Observable<BaseRSAResult> confirmLoginCallback(String str) {
        return mApiService.confirmLoginCallback(str);
    }
}
