package com.rallator.pyramidchain.pyramid.base.net;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with PKCS#1 v1.5 padding using an X.509 (DER) public key, split into blocks so data of any
 * length fits: encryption takes (key bytes - 11) per block, decryption a whole key length per block.
 * The padding is named explicitly because Android's bare "RSA" means no padding.
 */
public class RSAUtils {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static byte[] encryptByPublicKeyForSpilt(byte[] data, byte[] publicKey) throws Exception {
        RSAPublicKey key = publicKey(publicKey);
        return run(Cipher.ENCRYPT_MODE, key, data, key.getModulus().bitLength() / 8 - 11);
    }

    /**
     * Undoes a private-key encryption made by the server.
     */
    public static byte[] decryptByPublicKeyForSpilt(byte[] data, byte[] publicKey) throws Exception {
        RSAPublicKey key = publicKey(publicKey);
        return run(Cipher.DECRYPT_MODE, key, data, key.getModulus().bitLength() / 8);
    }

    private static RSAPublicKey publicKey(byte[] encoded) throws Exception {
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    private static byte[] run(int mode, Key key, byte[] data, int blockSize) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }
}
