/*
 * Implements LoginContract's model by passing the phone string to mApiService.getLogincode and
 * returning its Observable of RegisterPhoneCodeResponse.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.LoginContract;

import io.reactivex.Observable;

public class LoginModel implements LoginContract.LoginModel {


    @Override
    public Observable<RegisterPhoneCodeResponse> getLogincode(String phone) {
        return mApiService.getLogincode(phone);
    }

}
