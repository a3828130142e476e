/*
 * Implements LicenseAuthContract's model with one call: getSelectDelegatee forwards its string
 * unchanged to mApiService and returns the Observable.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.LicenseAuthContract;

import io.reactivex.Observable;

public class LicenseAuthModel implements LicenseAuthContract.LicenseAuthModel {

    @Override
    public Observable<BaseRSAResult> getSelectDelegatee(String str) {
        return mApiService.getSelectDelegatee(str);
    }
}
