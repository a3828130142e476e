/*
 * Declares one callback delivering a fingerprint result as a count and a message.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

/**
 * 指纹结果view
 */

public interface FingerView {
    void getFingerResult(int count, String msg);
}
