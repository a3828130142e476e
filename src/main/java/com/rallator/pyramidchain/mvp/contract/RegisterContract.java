package com.rallator.pyramidchain.mvp.contract;

import com.rallator.pyramidchain.base.BaseModel;
import com.rallator.pyramidchain.base.BaseView;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.BaseResultCode;
import com.rallator.pyramidchain.mvp.bean.PhoneCodeResponse;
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
     * callback. The register screen implements the callbacks of its own requests; the phone login
     * screen (RegisterPhoneActivity) only some, so the others have defaults (a failure falls back to
     * getFailure, a success the screen never asks for does nothing).
     */
    interface RegisterView extends BaseView {
        /**
         * 获取注册验证码成功
         */
        void getRegiterphonecode(RegisterPhoneCodeResponse response);

        /**
         * 获取注册验证码失败
         */
        default void getRegiterphonecodeFailure(String message, int code) {
            getFailure(message, code);
        }

        /**
         * 获取注册标识成功
         */
        void getRegiterstr(RegisterPhoneCodeResponse response);

        /**
         * 获取注册标识失败
         */
        default void getRegiterFailure(String message, int code) {
            getFailure(message, code);
        }

        /**
         * 请求失败
         */
        void getFailure(String message, int code);

        /**
         * 获取更新公钥成功
         */
        default void updatePublicKey(BaseRSAResult response) {
        }

        /**
         * 获取更新公钥失败
         */
        default void updatePublicKeyFailure(String message, int code) {
            getFailure(message, code);
        }


        /**
         * LoginTIM成功
         */
        default void LoginTIM(BaseRSAResult response) {
        }
        /**
         * 获取UUIdStr成功
         */
        default void getUUIdStr(String str) {
        }

        /**
         * 获取UUIdStr失败
         */
        default void getUUIdStrFailure(String message, int code) {
            getFailure(message, code);
        }
        /**
         * 验证绑定成功
         */
        default void checkAndUnbundling(RegisterInfoBean response) {
            checkAndUnbundling(response, response == null ? 0 : response.getCode());
        }

        /**
         * 验证绑定成功（登录页），code 为应答码
         */
        default void checkAndUnbundling(RegisterInfoBean response, int code) {
        }

        /**
         * 验证绑定失败
         */
        default void getUnbundlingFailure(String message, int code) {
            getFailureCheck(message, code);
        }

        /**
         * 验证绑定失败（登录页）
         */
        default void getFailureCheck(String message, int code) {
            getFailure(message, code);
        }

        /**
         * 短信验证码校验结果（登录页）：flag 决定游客、人脸或解绑
         */
        default void getPhoneCode(PhoneCodeResponse response) {
        }

        /**
         * 设备绑定查询结果（登录页）："1" 为本设备已被他人绑定
         */
        default void checkMeidNew(String result) {
        }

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

        /**
         * 查询分地区后端地址（以下四个走 mvp.network.ApiService，参数为明文 JSON，由拦截器加密）
         */
        Observable<BaseRSAResult> getByPara(String str);

        /**
         * 发送登录短信验证码
         */
        Observable<RegisterPhoneCodeResponse> sendRegCode(String str);

        /**
         * 校验登录短信验证码
         */
        Observable<PhoneCodeResponse> checkCode(String str);

        /**
         * 查询设备是否已被绑定
         */
        Observable<BaseResultCode> checkMeid(String str);

    }
}
