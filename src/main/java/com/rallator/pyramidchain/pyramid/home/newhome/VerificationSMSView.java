package com.rallator.pyramidchain.pyramid.home.newhome;

/**
 * Callbacks from VerificationSMSPresent, one success/failure pair per request, implemented by
 * SMSVerificationActivity.
 */
public interface VerificationSMSView {

    void getSendCode(String data);

    void getSendCodeFail(String msg);

    void getVerifyCode(String data);

    void getVerifyCodeFail(String msg);

}
