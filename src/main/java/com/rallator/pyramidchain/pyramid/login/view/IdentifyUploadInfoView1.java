/*
 * Callbacks that deliver response data or a failure message to a screen.
 */
package com.rallator.pyramidchain.pyramid.login.view;

public interface IdentifyUploadInfoView1 {

    void setData(String data);

    void setDataFail(String fail);
}
