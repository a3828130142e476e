/*
 * Encrypts and decrypts with SM4 in ECB mode with PKCS#7 padding, both through run. run builds a
 * new cipher on each call, so calls share no state. generateKey makes random 16-byte keys for
 * these methods.
 */
package com.rallator.pyramidchain.utils.sm.sm4;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * SM4 in ECB mode with PKCS#7 padding (the same bytes as JCE "SM4/ECB/PKCS5Padding"), keyed with
 * 16 bytes.
 */
public class SM4Helper {
    private static final int KEY_BYTES = 16;

    public static byte[] generateKey() {
        byte[] key = new byte[KEY_BYTES];
        new SecureRandom().nextBytes(key);
        return key;
    }

    public static byte[] encryptEcbPadding(byte[] key, byte[] data) throws InvalidCipherTextException {
        return run(true, key, data);
    }

    /**
     * Throws InvalidCipherTextException when the padding does not check out, e.g. a wrong key.
     */
    public static byte[] decryptEcbPadding(byte[] key, byte[] cipherText) throws InvalidCipherTextException {
        return run(false, key, cipherText);
    }

    private static byte[] run(boolean encrypt, byte[] key, byte[] input) throws InvalidCipherTextException {
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine(), new PKCS7Padding());
        cipher.init(encrypt, new KeyParameter(key));
        // getOutputSize is an upper bound: encrypting 20 bytes gives 32 (12 bytes of padding), and
        // 16 bytes gives 32, a full padding block; decrypting 32 bytes reserves 32 even when only
        // 20 remain after doFinal strips the padding.
        byte[] out = new byte[cipher.getOutputSize(input.length)];
        int len = cipher.processBytes(input, 0, input.length, out, 0);
        len += cipher.doFinal(out, len);
        // Encryption normally fills the buffer exactly, so it is returned without a copy.
        if (len == out.length) {
            return out;
        }
        // Decryption ends here, cut to the length doFinal reported.
        byte[] trimmed = new byte[len];
        System.arraycopy(out, 0, trimmed, 0, len);
        return trimmed;
    }
}
