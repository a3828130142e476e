package com.rallator.pyramidchain.mvp.bean;

/**
 * Reply of the SMS-code and registration steps; data is plain text such as a status digit.
 */
public class RegisterPhoneCodeResponse extends BaseRSAResult {
}
