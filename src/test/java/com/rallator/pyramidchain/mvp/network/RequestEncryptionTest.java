/*
 * Checks the two body formats DataEncryptInterceptor builds from a parameter map; each is hex
 * ciphertext followed by a 32-character signature. The SM4 test decrypts with the session key
 * stored under loginAppAseKey and checks the added fields, key order and signature. The SM2 test
 * checks only the ciphertext's shape. It then round-trips a message through SM2Helper and a Bouncy
 * Castle SM2Engine in C1C3C2 mode.
 */
package com.rallator.pyramidchain.mvp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallator.pyramidchain.utils.MD5Utils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.sm.sm2.SM2Helper;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyHelper;
import com.rallator.pyramidchain.utils.sm.sm2.SM2KeyPair;
import com.rallator.pyramidchain.utils.sm.sm4.SM4Helper;

import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The request bodies that DataEncryptInterceptor builds: SM4 with the session key, SM2 for the server. */
@RunWith(RobolectricTestRunner.class)
public class RequestEncryptionTest {

    @Test
    public void sm4BodyDecryptsWithTheSessionKeyAndIsSigned() throws Exception {
        // A fresh random SM4 key, stored as hex under the preference the interceptor reads.
        String key = Hex.toHexString(SM4Helper.generateKey());
        SPUtils.setPrefString("loginAppAseKey", key);
        SPUtils.setPhone("13800138000");
        Map<String, Object> params = new HashMap<>();
        params.put("page", "1");

        String body = DataEncryptInterceptor.jiamiSm4G(params);

        // The last 32 characters are the signature, the hex length of an MD5 digest; the rest is
        // hex SM4 ciphertext.
        String cipher = body.substring(0, body.length() - 32);
        String json = new String(SM4Helper.decryptEcbPadding(Hex.decode(key), Hex.decode(cipher)), StandardCharsets.UTF_8);
        JsonObject sent = new Gson().fromJson(json, JsonObject.class);
        assertEquals("1", sent.get("page").getAsString());
        assertEquals("13800138000", sent.get("phone").getAsString());
        assertEquals(key, sent.get("aesKey").getAsString());
        // The text must list aesKey, then page, then phone, which is alphabetical order.
        assertTrue("keys are sorted", json.indexOf("\"aesKey\"") < json.indexOf("\"page\"") && json.indexOf("\"page\"") < json.indexOf("\"phone\""));
        // The signature is MD5 over key + json + key on the exact decrypted text, so any change in
        // key order or spacing would change it.
        assertEquals(MD5Utils.generateSign(key + json + key), body.substring(body.length() - 32));
    }

    @Test
    public void sm2BodyIsC1C3C2CipherOfTheSignedJson() throws Exception {
        SPUtils.setPrefString("loginAppAseKey", "00112233445566778899aabbccddeeff");
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13800138000");

        String body = DataEncryptInterceptor.getSM2CardNo(params);
        byte[] cipher = Hex.decode(body.substring(0, body.length() - 32));
        // 0x04 is the uncompressed-point prefix that starts C1.
        assertEquals(0x04, cipher[0]);
        // C1 is 65 bytes (prefix plus two 32-byte coordinates) and C3 a 32-byte SM3 digest. C2
        // must therefore be longer than the bare 23-character params JSON, showing that more than
        // the given parameter is encrypted.
        assertTrue(cipher.length > 65 + 32 + "{\"phone\":\"13800138000\"}".length());

        // The body itself is not decrypted; instead a fresh key pair shows that SM2Helper's C1C3C2
        // output is readable by SM2Engine set to the same mode.
        SM2KeyPair pair = SM2KeyHelper.generateKeyPair();
        byte[] sealed = SM2Helper.encrypt("hello".getBytes(StandardCharsets.UTF_8),
                SM2KeyHelper.buildECPublicKeyParameters(pair.getPublicKeyX(), pair.getPublicKeyY()),
                SM2Engine.Mode.C1C3C2);
        ECPrivateKeyParameters privateKey = SM2KeyHelper.buildECPrivateKeyParameters(pair.getPrivateKey());
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        // false initialises the engine for decryption with the private key.
        engine.init(false, privateKey);
        assertEquals("hello", new String(engine.processBlock(sealed, 0, sealed.length), StandardCharsets.UTF_8));
    }
}
