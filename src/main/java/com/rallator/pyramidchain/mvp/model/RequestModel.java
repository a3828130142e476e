/*
 * Model for the confirm-notes request. GetConfirmNotes passes its string unchanged to
 * mApiService.GetConfirmNotes and returns that Observable as is.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.RequestContract;

import io.reactivex.Observable;

/**
 * @des 请求确认须知Model层
 */
public class RequestModel implements RequestContract.RequestModel {



    @Override
    public Observable<BaseRSAResult> GetConfirmNotes(String data) {
        return mApiService.GetConfirmNotes(data);
    }
}
