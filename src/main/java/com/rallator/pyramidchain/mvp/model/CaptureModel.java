/*
 * Implements CaptureContract's model. getScanQrCode, scanLogQrCode and scanManageLogQrCode each
 * forward their string unchanged to the same-named mApiService method and return its Observable,
 * with no state kept between calls.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.CaptureContract;

import io.reactivex.Observable;

public class CaptureModel implements CaptureContract.CaptureModel {
    @Override
    public Observable<BaseRSAResult> getScanQrCode(String str) {
        return mApiService.getScanQrCode(str);
    }

    @Override
    public Observable<BaseRSAResult> scanLogQrCode(String str) {
        return mApiService.scanLogQrCode(str);
    }

    @Override
    public Observable<BaseRSAResult> scanManageLogQrCode(String str) {
        return mApiService.scanManageLogQrCode(str);
    }

}
