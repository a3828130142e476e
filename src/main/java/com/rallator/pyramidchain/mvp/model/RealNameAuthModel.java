/*
 * Implements RealNameAuthContract's model with three pass-through calls to mApiService.
 * getContrastcode reaches the same call as AddclerkModel, landByPhoneAndCardAndMeid returns a
 * BaseRSAResult, and geLagalRegistercode takes a phone string and returns a
 * RegisterPhoneCodeResponse instead.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.RealNameAuthContract;

import io.reactivex.Observable;

public class RealNameAuthModel implements RealNameAuthContract.RealNameAuthModel {


    @Override
    public Observable<BaseRSAResult> getContrastcode(String str) {
        return mApiService.getContrastcode(str);
    }

    @Override
    public Observable<BaseRSAResult> landByPhoneAndCardAndMeid(String str) {
        return mApiService.landByPhoneAndCardAndMeid(str);
    }

    @Override
    public Observable<RegisterPhoneCodeResponse> geLagalRegistercode(String phone) {
        return mApiService.geLagalRegistercode(phone);
    }
}
