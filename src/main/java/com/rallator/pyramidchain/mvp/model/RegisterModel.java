package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.RegisterInfoBean;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.RegisterContract;

import io.reactivex.Observable;

/**
 * Every param is a request string the caller has already built; this class only forwards it.
 */
public class RegisterModel implements RegisterContract.RegisterModel {

    @Override
    public Observable<RegisterPhoneCodeResponse> getPhonecode(String param) {
        return mApiService.getPhonecode(param);
    }

    /**
     * Only this call returns RegisterInfoBean. getPhonecode, getRegiterstr and getUUId all answer
     * with RegisterPhoneCodeResponse.
     */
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

    /**
     * This is the same mApiService call as SplashModel.LoginTIM.
     */
    @Override
    public Observable<BaseRSAResult> LoginTIM(String param) {
        return mApiService.LoginTIM(param);
    }


}
