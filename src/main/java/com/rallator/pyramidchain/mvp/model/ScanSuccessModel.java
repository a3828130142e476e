/*
 * Model for the scan-success screen. getScanResult passes its string unchanged to
 * mApiService.getScanResult and returns that Observable as is.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.ScanSuccessContract;

import io.reactivex.Observable;

/**
 * @des 扫描成功Model层
 */
public class ScanSuccessModel implements ScanSuccessContract.ScanSuccessModel {

    @Override
    public Observable<BaseRSAResult> getScanResult(String data) {
        return mApiService.getScanResult(data);
    }
}
