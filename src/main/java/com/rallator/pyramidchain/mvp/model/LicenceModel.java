/*
 * Implements LicenceContract's model as three delegations: two list fetches and
 * insterElectronicSeal. Each passes its request string unchanged to the same-named mApiService
 * method and returns that Observable, with no state kept.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.contract.LicenceContract;

import io.reactivex.Observable;

public class LicenceModel implements LicenceContract.LicenceModel {

    @Override
    public Observable<BaseRSAResult> getPersonliceList(String str) {
        return mApiService.getPersonliceList(str);
    }

    @Override
    public Observable<BaseRSAResult> getLegalPersonliceList(String str) {
        return mApiService.getLegalPersonliceList(str);
    }

    @Override
    public Observable<BaseRSAResult> insterElectronicSeal(String str) {
        return mApiService.insterElectronicSeal(str);
    }
}
