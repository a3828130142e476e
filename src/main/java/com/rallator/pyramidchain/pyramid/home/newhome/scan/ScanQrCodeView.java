/*
 * Callbacks a scan presenter uses to report results to the screen. Each one carries either the raw
 * response body or an error message.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.scan;

/***
 * *功能描述：扫描二维码相关操作
 **/
public interface ScanQrCodeView {
    /**
     * Receives the raw JSON body of a successful signed submission.
     */
    void getSignUpload(String mData);


    /**
     * 扫描失败
     */
    void getSignUploadFail(String mData);

    void getSignLogin(String mData);

    /**
     * 登陆失败
     */
    void getSignLoginFail(String mData);

    /**实名认证**/
    void getRealNameAuth(String mData);

    /**实名认证失败**/
    void getRealNameAuthFail(String mData);


    /**扫描认证**/
    void getScanAuthentication(String mData);

    /**扫描认证失败**/
    void getScanAuthenticationFail(String mData);
}
