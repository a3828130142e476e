/*
 * Pairs the view and model for three password requests: getSettingPasscode, ChangePasscode and
 * resetPasscode. Each sends one string and answers with a RegisterPhoneCodeResponse.
 */
package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;

import io.reactivex.Observable;

public interface SettingPassContract {
    /**
     * Each request has its own success callback, but all three share getRegiterFailure for errors.
     * From that callback alone a handler cannot tell which request failed.
     */
    interface SettingPassView extends BaseView {
        /**
         * 获取设置密码验证码成功
         */
        void getSettingPasscode(RegisterPhoneCodeResponse response);

        /**
         * 请求失败
         */
        void getRegiterFailure(String message, int code);
        /**
         * 修改密码成功
         */
        void ChangePasscode(RegisterPhoneCodeResponse response);
        /**
         * 重置密码成功
         */
        void resetPasscode(RegisterPhoneCodeResponse response);


    }


    interface SettingPassModel extends BaseModel {

        /**
         * 获取设置密码验证码
         */
        Observable<RegisterPhoneCodeResponse> getSettingPasscode(String phone);

        /**
         * 修改密码
         */
        Observable<RegisterPhoneCodeResponse> ChangePasscode(String str);
        /**
         * 重置密码
         */
        Observable<RegisterPhoneCodeResponse> resetPasscode(String str);

    }
}
