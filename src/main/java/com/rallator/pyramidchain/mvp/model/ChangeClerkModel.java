/*
 * Implements ChangeClerkContract's model. ChangeClerkCode and ChangeClerkCancleCode each pass
 * their request string straight to the same-named mApiService call and return its Observable,
 * keeping no state between the two.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.ChangeClerkContract;

import io.reactivex.Observable;

public class ChangeClerkModel implements ChangeClerkContract.ChangeClerkModel {
    @Override
    public Observable<BaseRSAResult> ChangeClerkCode(String str) {
        return mApiService.ChangeClerkCode(str);
    }

    @Override
    public Observable<BaseRSAResult> ChangeClerkCancleCode(String str) {
        return mApiService.ChangeClerkCancleCode(str);
    }
}
