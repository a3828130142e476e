/*
 * Model for registration and login. Every method forwards its string argument unchanged and
 * returns the service's Observable as is. The first six methods go through mApiService. The four
 * after api() look the service up through ApiEngine on every call, so they always use whichever
 * service ApiEngine currently holds. Some methods reach an endpoint with a different name:
 * sendRegCode calls getPhonecode and checkCode calls getCheck, both on api() instead of
 * mApiService.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.BaseResultCode;
import com.rallator.pyramidchain.mvp.bean.PhoneCodeResponse;
import com.rallator.pyramidchain.mvp.bean.RegisterInfoBean;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.RegisterContract;
import com.rallator.pyramidchain.mvp.network.ApiEngine;
import com.rallator.pyramidchain.mvp.network.ApiService;

import io.reactivex.Observable;

public class RegisterModel implements RegisterContract.RegisterModel {

    @Override
    public Observable<RegisterPhoneCodeResponse> getPhonecode(String param) {
        return mApiService.getPhonecode(param);
    }

    @Override
    public Observable<RegisterInfoBean> checkAndUnbundling(String param) {
        return mApiService.checkAndUnbundling(param);
    }

    @Override
    public Observable<RegisterPhoneCodeResponse> getRegiterstr(String param) {
        return mApiService.getRegiterstr(param);
    }

    @Override
    public Observable<BaseRSAResult> updatePublicKey(String param) {
        return mApiService.updatePublicKey(param);
    }

    @Override
    public Observable<RegisterPhoneCodeResponse> getUUId(String param) {
        return mApiService.getUUId(param);
    }

    @Override
    public Observable<BaseRSAResult> LoginTIM(String param) {
        return mApiService.LoginTIM(param);
    }

    /**
     * The login calls go through the newer engine, asked for each time because switching the
     * environment rebuilds it.
     */
    private static ApiService api() {
        return ApiEngine.getInstance().getApiService();
    }

    @Override
    public Observable<BaseRSAResult> getByPara(String param) {
        return api().getByPara(param);
    }

    /**
     * Uses the same getPhonecode endpoint as getPhonecode above, but calls it on the ApiEngine
     * service rather than on mApiService.
     */
    @Override
    public Observable<RegisterPhoneCodeResponse> sendRegCode(String param) {
        return api().getPhonecode(param);
    }

    @Override
    public Observable<PhoneCodeResponse> checkCode(String param) {
        return api().getCheck(param);
    }

    /**
     * Reaches checkMeidNew, and its Observable carries BaseResultCode rather than BaseRSAResult.
     */
    @Override
    public Observable<BaseResultCode> checkMeid(String param) {
        return api().checkMeidNew(param);
    }
}
