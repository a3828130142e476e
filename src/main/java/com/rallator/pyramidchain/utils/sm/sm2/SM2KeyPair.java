package com.rallator.pyramidchain.utils.sm.sm2;

/**
 * An SM2 key pair as raw big-endian bytes: the 32-byte private scalar and the 32-byte X and Y
 * coordinates of the public point. Callers hex-encode them for storage and upload.
 */
public class SM2KeyPair {
    private final byte[] privateKey;
    private final byte[] publicKeyX;
    private final byte[] publicKeyY;

    public SM2KeyPair(byte[] privateKey, byte[] publicKeyX, byte[] publicKeyY) {
        this.privateKey = privateKey;
        this.publicKeyX = publicKeyX;
        this.publicKeyY = publicKeyY;
    }

    public byte[] getPrivateKey() {
        return privateKey;
    }

    public byte[] getPublicKeyX() {
        return publicKeyX;
    }

    public byte[] getPublicKeyY() {
        return publicKeyY;
    }
}
