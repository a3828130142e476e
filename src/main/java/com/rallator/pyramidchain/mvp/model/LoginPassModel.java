/*
 * Implements LoginPassContract's model. Its getLogincode routes the string to
 * mApiService.getLoginPasscode, a different call from LoginModel's getLogincode, and returns a
 * RegisterPhoneCodeResponse Observable.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.LoginPassContract;

import io.reactivex.Observable;

public class LoginPassModel implements LoginPassContract.LoginPassModel {


    @Override
    public Observable<RegisterPhoneCodeResponse> getLogincode(String str) {
        return mApiService.getLoginPasscode(str);
    }

}
