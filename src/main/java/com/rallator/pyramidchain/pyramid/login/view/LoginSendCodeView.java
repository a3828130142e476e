/*
 * Callbacks for send-code, login, code check, unbind and a second login result.
 */
package com.rallator.pyramidchain.pyramid.login.view;

public interface LoginSendCodeView {

    void getSendCode(String data);

    void getSendCodeFail(String fail);

    void getLogin(String data);

    void getLoginFail(String log_fail);

    void getVerifyCode(String data);

    void getVerifyCodeFail(String fail);

    void handleUnbind(String data);

    void getUserLoginGover(String data);

    void getUserLoginGoverFail(String fail);

}
