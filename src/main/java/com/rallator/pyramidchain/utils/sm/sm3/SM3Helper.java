/*
 * Computes SM3 digests and keyed HMAC-SM3 values of UTF-8 strings with Bouncy Castle and returns
 * them as hex text. verifySign chooses between the plain digest and the keyed MAC depending on
 * whether a non-blank key is given. It then compares the hex result with the expected string
 * exactly.
 */
package com.rallator.pyramidchain.utils.sm.sm3;

import java.nio.charset.Charset;
import java.security.Security;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.pqc.math.linearalgebra.ByteUtils;
import org.bouncycastle.util.encoders.Hex;

public class SM3Helper {

     public static final Charset charset;
     static {
          // 注册BouncyCastle安全提供者
         Security.addProvider(new BouncyCastleProvider());
         // Runs once on class load. The digest and MAC classes below are created directly, not
         // looked up through the registered provider.
         charset = Charset.forName("utf-8");
     }

    /**
     * 计算SM3哈希
     *
     * @param inputString
     * @return 十六进制字符串
     */
    public static String hash(String inputString) {
        byte[] input = inputString.getBytes(charset);
        SM3Digest sm3Digest = new SM3Digest();
        sm3Digest.update(input, 0, input.length);
        // An SM3 digest is 32 bytes, so the result is 64 hex characters.
        byte[] hash = new byte[sm3Digest.getDigestSize()];
        sm3Digest.doFinal(hash, 0);
        String resultHexString = Hex.toHexString(hash);
        return resultHexString;
    }

    public static String encrypt(String paramStr) {
        String resultHexString = "";
            // Decodes the hex from hash and re-encodes it as hex, yielding the same digest text
            // for the same input.
            byte[] resultHash = Hex.decode(SM3Helper.hash(paramStr));
            resultHexString = ByteUtils.toHexString(resultHash);
        return resultHexString;
    }

    public static String hashByKey(String inputString, String keyString) {
        byte[] input = inputString.getBytes(charset);
        byte[] key = keyString.getBytes(charset);
        KeyParameter keyParameter = new KeyParameter(key);
        SM3Digest sm3Digest = new SM3Digest();
        // HMac mixes the key into the SM3 digest by the HMAC construction; its MAC size equals the
        // digest size.
        HMac mac = new HMac(sm3Digest);
        mac.init(keyParameter);
        mac.update(input, 0, input.length);
        byte[] result = new byte[mac.getMacSize()];
        mac.doFinal(result, 0);
        return Hex.toHexString(result);
    }

    public static boolean verifySign(String inputString, String hashString, String keyString) {

        // A null, empty or whitespace-only key falls back to the unkeyed hash. Bouncy Castle's Hex
        // gives lowercase output, so an uppercase hashString never matches.
        if ((keyString != null) && (keyString.trim().length() > 0)) {
            return SM3Helper.hashByKey(inputString, keyString).equals(hashString);
        } else {
            return SM3Helper.hash(inputString).equals(hashString);
        }
    }
}
