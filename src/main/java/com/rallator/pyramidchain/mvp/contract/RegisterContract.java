package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.RegisterInfoBean;
import com.rallator.pyramidchain.mvp.bean.RegisterPhoneCodeResponse;

import io.reactivex.Observable;

/**
 * 描述:注册界面的MVP接口类
 */

public interface RegisterContract {
    /**
     * Callbacks for the register screen. Most requests have their own failure callback with a
     * message and code, and getFailure is a shared fallback. LoginTIM declares only a success
     * callback.
     */
    interface RegisterView extends BaseView {
        /**
         * 获取注册验证码成功
         */
        void getRegiterphonecode(RegisterPhoneCodeResponse response);

        /**
         * 获取注册验证码失败
         */
        void getRegiterphonecodeFailure(String message, int code);

        /**
         * 获取注册标识成功
         */
        void getRegiterstr(RegisterPhoneCodeResponse response);

        /**
         * 获取注册标识失败
         */
        void getRegiterFailure(String message, int code);

        /**
         * 请求失败
         */
        void getFailure(String message, int code);

        /**
         * 获取更新公钥成功
         */
        void updatePublicKey(BaseRSAResult response);

        /**
         * 获取更新公钥失败
         */
        void updatePublicKeyFailure(String message, int code);


        /**
         * LoginTIM成功
         */
        void LoginTIM(BaseRSAResult response);
        /**
         * 获取UUIdStr成功
         */
        void getUUIdStr(String str);

        /**
         * 获取UUIdStr失败
         */
        void getUUIdStrFailure(String message, int code);
        /**
         * 验证绑定成功
         */
        void checkAndUnbundling(RegisterInfoBean response);

        /**
         * 验证绑定失败
         */
        void getUnbundlingFailure(String message, int code);

    }


    /**
     * Every call takes one String and returns an Observable. getUUId yields a
     * RegisterPhoneCodeResponse, but the view's getUUIdStr takes a String, so the String must be
     * taken from the response before that callback.
     */
    interface RegisterModel extends BaseModel {

        /**
         * 获取验证码
         */
        Observable<RegisterPhoneCodeResponse> getPhonecode(String phone);

        /**
         * 获取注册标识
         */
        Observable<RegisterPhoneCodeResponse> getRegiterstr(String phone);

        /**
         * 更新公钥
         */
        Observable<BaseRSAResult> updatePublicKey(String str);

        /**
         * 登录TIM
         */
        Observable<BaseRSAResult> LoginTIM(String str);

        /**
         * 获取UUID
         */
        Observable<RegisterPhoneCodeResponse> getUUId(String str);
        /**
         * 获取绑定验证
         */
        Observable<RegisterInfoBean> checkAndUnbundling(String str);

    }
}
