/*
 * Model for the authorization record list. getWarrant passes its string unchanged to
 * mApiService.getWarrant, the call RecordModel.getWarrant also makes.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.WarrantRecordContract;

import io.reactivex.Observable;

/**
 * @des 授权记录Model层
 */
public class WarrantRecordModel implements WarrantRecordContract.WarrantRecordModel {

    @Override
    public Observable<BaseRSAResult> getWarrant(String data) {
        return mApiService.getWarrant(data);
    }
}
