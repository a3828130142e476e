/*
 * Declares the two outcomes a fingerprint check reports: a result body or a failure message.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

/**
 * 指纹校验结果view
 */

public interface FingerVerifyView {
    void getFingerVerifyResult(String result);
    void getFingerVerifyFail(String msg);
}
