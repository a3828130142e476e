/*
 * Success and failure string callbacks for three results: the public-key update, setData and
 * LoginTIM.
 */
package com.rallator.pyramidchain.mvp.model;

public interface IdentifyUploadInfoView {
    void setupdatePublicKey(String response);

    void setupdatePublicKeyFail(String response);

    public void setData (String str);

    public void setDataFail (String str);

    public void LoginTIMFail(String failstr);

    public void LoginTIM(String responseStr);

}
