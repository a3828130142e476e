/*
 * Model for setting, changing and resetting the password code. All three methods pass their string
 * unchanged to the mApiService call of the same name and return its Observable as is. Each reply
 * is typed RegisterPhoneCodeResponse, the same type registration's code requests return.
 */
package com.rallator.pyramidchain.mvp.model;

import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;
import com.rallator.pyramidchain.mvp.contract.SettingPassContract;

import io.reactivex.Observable;

/**
 * @des 设置密码/忘记密码Model层
 */
public class SettingPassModel implements SettingPassContract.SettingPassModel {

    @Override
    public Observable<RegisterPhoneCodeResponse> getSettingPasscode(String data) {
        return mApiService.getSettingPasscode(data);
    }

    @Override
    public Observable<RegisterPhoneCodeResponse> ChangePasscode(String data) {
        return mApiService.ChangePasscode(data);
    }

    @Override
    public Observable<RegisterPhoneCodeResponse> resetPasscode(String data) {
        return mApiService.resetPasscode(data);
    }


}
