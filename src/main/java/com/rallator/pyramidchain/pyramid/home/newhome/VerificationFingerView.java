package com.rallator.pyramidchain.pyramid.home.newhome;

/**
 * Receives either the raw success body or a failure message from VerificationFingerPresent.
 */
public interface VerificationFingerView {

    void VefFinger(String data);

    void VefFingerFail(String msg);

}
