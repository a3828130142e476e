/*
 * Implements MyContract's model with one call, getPersonal, which forwards its string to the same
 * mApiService.getPersonal request that MainModel uses.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.MyContract;

import io.reactivex.Observable;

public class MyModel implements MyContract.MyModel {

    @Override
    public Observable<BaseRSAResult> getPersonal(String str) {
        return mApiService.getPersonal(str);
    }
}
