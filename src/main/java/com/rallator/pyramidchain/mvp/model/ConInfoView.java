/*
 * Two string callbacks: setupdatePublicKey for success and setupdatePublicKeyFail for failure.
 */
package com.rallator.pyramidchain.mvp.model;

public interface ConInfoView {
    void setupdatePublicKey(String response);

    void setupdatePublicKeyFail(String response);



}
