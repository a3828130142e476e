package com.rallator.pyramidchain.utils.sm.sm2;

/**
 * The two halves of an SM2 signature, r and s, each 32 big-endian bytes.
 */
public class SM2SignResult {
    private final byte[] signR;
    private final byte[] signS;

    public SM2SignResult(byte[] signR, byte[] signS) {
        this.signR = signR;
        this.signS = signS;
    }

    public byte[] getSignR() {
        return signR;
    }

    public byte[] getSignS() {
        return signS;
    }
}
