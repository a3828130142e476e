/*
 * Callbacks receiving an upload's response body with its echoed label, or failure text.
 */
package com.rallator.pyramidchain.pyramid.login.view;

public interface UploadImgView {

    void setUpload(String upload, String state);

    void setUploadFail(String upload_fail);
}
