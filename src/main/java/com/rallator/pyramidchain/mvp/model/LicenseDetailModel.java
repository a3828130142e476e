/*
 * Implements LicenseDetailContract's model. selectCardDetails and selectDelegateeDetails each pass
 * their request string straight to the same-named mApiService method and return its Observable
 * unchanged.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.LicenseDetailContract;

import io.reactivex.Observable;

public class LicenseDetailModel implements LicenseDetailContract.LicenseDetailModel {
    @Override
    public Observable<BaseRSAResult> selectCardDetails(String str) {
        return mApiService.selectCardDetails(str);
    }

    @Override
    public Observable<BaseRSAResult> selectDelegateeDetails(String str) {
        return mApiService.selectDelegateeDetails(str);
    }

}
