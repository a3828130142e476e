/*
 * Implements PersonAuthRecordContract's model with a single delegation. getPersonAuth forwards its
 * string unchanged to mApiService and returns the resulting Observable.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.PersonAuthRecordContract;

import io.reactivex.Observable;

public class PersonAuthRecordModel implements PersonAuthRecordContract.PersonAuthRecordModel {
    @Override
    public Observable<BaseRSAResult> getPersonAuth(String str) {
        return mApiService.getPersonAuth(str);
    }
}
