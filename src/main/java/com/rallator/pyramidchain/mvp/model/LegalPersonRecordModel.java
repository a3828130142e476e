/*
 * Implements LegalPersonRecordContract's model with a single delegation. getLegalPersonAuth
 * forwards its string unchanged to mApiService and returns the resulting Observable.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.LegalPersonRecordContract;

import io.reactivex.Observable;

public class LegalPersonRecordModel implements LegalPersonRecordContract.LegalPersonRecordModel {
    @Override
    public Observable<BaseRSAResult> getLegalPersonAuth(String str) {
        return mApiService.getLegalPersonAuth(str);
    }
}
