/*
 * Turns strings into lowercase hexadecimal MD5 digests: md5 does the hashing and hex formatting,
 * and generateSign passes md5's hex output through md5 a second time.
 */
package com.rallator.pyramidchain.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    private static final String TAG = "MD5Utils";

    public static String encrypt(String content) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.digest(content.getBytes("UTF-8"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * MD5加密
     */
    public static String md5(String content) {
        // TextUtils.isEmpty is true for null as well as "", so both return "" without hashing.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input gives the same
            // digest only where that charset is the same.
            byte[] bs = digest.digest(content.getBytes());
            String out = "";
            for (byte b : bs) {
                // Masking maps signed bytes into 0..255, so -1 becomes 255 and prints "ff". A
                // one-digit result such as 10 ("a") is padded to "0a", which keeps the output at
                // 32 characters.
                int temp = b & 0xff;
                String hex = Integer.toHexString(temp);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                out += hex;
            }
            return out;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The second pass hashes the 32-character hex text of the first; null or empty input stays ""
     * through both passes.
     */
    public static String generateSign(String content) {
        String s1 = md5(content);
        return md5(s1);
    }
}
