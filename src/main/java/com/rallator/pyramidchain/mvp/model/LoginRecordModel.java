/*
 * Implements LoginRecordContract's model with one call: getLoginRecord forwards its string
 * unchanged to mApiService and returns the Observable.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.LoginRecordContract;

import io.reactivex.Observable;

public class LoginRecordModel implements LoginRecordContract.LoginRecordModel {
    @Override
    public Observable<BaseRSAResult> getLoginRecord(String str) {
        return mApiService.getLoginRecord(str);
    }
}
