/*
 * Implements AboutContract's model by passing the string unchanged to mApiService.getVersionUpdate
 * and returning its Observable. mApiService is not declared here, so it is a constant inherited
 * through the implemented interface.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.AboutContract;

import io.reactivex.Observable;

public class AboutModel implements AboutContract.AboutModel {
    @Override
    public Observable<BaseRSAResult> getVersionUpdate(String str) {
        return mApiService.getVersionUpdate(str);
    }
}
