/*
 * Callbacks receiving a face check's response body or its failure message.
 */
package com.rallator.pyramidchain.pyramid.login.view;

public interface VerifyImageFaceView {



    void getImgVerify(String imgVerify);

    void getImgVerifyFail(String verifyFail);
}
