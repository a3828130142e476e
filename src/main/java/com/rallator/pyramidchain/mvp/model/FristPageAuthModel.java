/*
 * Implements FristPageAuthContract's model with one call: getAuthlist forwards its string
 * unchanged to mApiService.getAuthlist and returns the Observable.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.FristPageAuthContract;

import io.reactivex.Observable;

public class FristPageAuthModel implements FristPageAuthContract.FristPageAuthModel {
    @Override
    public Observable<BaseRSAResult> getAuthlist(String str) {
        return mApiService.getAuthlist(str);
    }

}
