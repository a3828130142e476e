/*
 * Model for the record screens. Each of its four methods passes its string argument unchanged to
 * the mApiService method of the same name and returns that Observable as is. getWarrant is the
 * same call that WarrantRecordModel makes.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.RecordContract;

import io.reactivex.Observable;

/**
 * @des 记录Model层
 */
public class RecordModel implements RecordContract.RecordModel {

    @Override
    public Observable<BaseRSAResult> getPersonAuth(String userId) {
        return mApiService.getPersonAuth(userId);
    }

    @Override
    public Observable<BaseRSAResult> getLoginRecord(String data) {
        return mApiService.getLoginRecord(data);
    }

    @Override
    public Observable<BaseRSAResult> getLegalPersonAuth(String userId) {
        return mApiService.getLegalPersonAuth(userId);
    }

    @Override
    public Observable<BaseRSAResult> getWarrant(String data) {
        return mApiService.getWarrant(data);
    }
}
