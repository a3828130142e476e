/*
 * Callbacks through which MyCFTQrCodePresent delivers each request's raw reply body or failure
 * message.
 */
package com.rallator.pyramidchain.pyramid.mine;

public interface MyCFTQrCodeView {
    //--我的二维码
    void getCetCodeQr(String data);

    void getCetCodeQrFail(String msg);

    //--证件二维码掩码
    void getMask(String data);

    void getMaskFail(String msg);

    //--提交掩码
    void getSubmitMask(String data);

    void getSubmitMaskFail(String msg);
}
