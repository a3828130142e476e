// Part of the backend stand-in (see BackendState): the servers' keys, which can't be had, replaced by
// the stand-in's own. When the server starts it makes an RSA-2048 and an SM2 (sm2p256v1) key pair and
// sets the system properties that the app reads in place of its built-in public keys
// (server.rsa.publicKey: X.509, Base64; server.sm2.publicKeyX / server.sm2.publicKeyY: hex). With
// them it reads a request's `data` as the app writes it:
//  - "2" + Base64(RSA/ECB/PKCS1 blocks under the public key) + sign (older stack, setEctInfo);
//  - hex SM2 (C1C3C2) of the JSON, + sign or not (getSM2, getSM2CardNo, loginAppGeRen); the JSON
//    carries the session's SM4 key (aesKey), which is kept;
//  - hex SM4/ECB/PKCS7 of the JSON under a kept session key, + sign;
// the sign is the 32 hex characters at the end. And it writes the replies that screens read
// through DataTransform.getDptInfo: RSA blocks made with the private key, in Base64.
package com.rallator.pyramidchain.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;

final class ServerKeys {
    private static final int SIGN = 32;
    private static final KeyPair RSA;
    private static final ECPrivateKeyParameters SM2_PRIVATE;
    /** The SM4 session keys learnt from SM2 requests, newest last. */
    private static final Set<String> SESSION_KEYS = Collections.synchronizedSet(new LinkedHashSet<>());

    static {
        try {
            KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
            rsa.initialize(2048, new SecureRandom());
            RSA = rsa.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
        ECKeyPairGenerator sm2 = new ECKeyPairGenerator();
        sm2.init(new ECKeyGenerationParameters(new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH()), new SecureRandom()));
        AsymmetricCipherKeyPair pair = sm2.generateKeyPair();
        SM2_PRIVATE = (ECPrivateKeyParameters) pair.getPrivate();
        ECPublicKeyParameters pub = (ECPublicKeyParameters) pair.getPublic();
        System.setProperty("server.rsa.publicKey", Base64.getEncoder().encodeToString(RSA.getPublic().getEncoded()));
        System.setProperty("server.sm2.publicKeyX", Hex.toHexString(BigIntegers.asUnsignedByteArray(32, pub.getQ().getAffineXCoord().toBigInteger())));
        System.setProperty("server.sm2.publicKeyY", Hex.toHexString(BigIntegers.asUnsignedByteArray(32, pub.getQ().getAffineYCoord().toBigInteger())));
    }

    private ServerKeys() {
    }

    /** Makes the keys and sets the properties (once per JVM). */
    static void install() {
        // the static initialiser does the work
    }

    /** The JSON object that a request's data field carries, or an empty map when it can't be read. */
    static Map<String, Object> read(String data) {
        String json = data == null || data.isEmpty() ? null : plain(data);
        if (json != null) {
            try {
                Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
                if (map != null) {
                    Object key = map.get("aesKey");
                    if (key instanceof String && ((String) key).matches("[0-9a-fA-F]{32}")) {
                        SESSION_KEYS.add(((String) key).toLowerCase());
                    }
                    return map;
                }
            } catch (RuntimeException ignored) {
                // not a JSON object
            }
        }
        return new java.util.HashMap<>();
    }

    private static String plain(String data) {
        if (data.startsWith("2") && !data.matches("[0-9a-fA-F]+")) {
            String body = data.length() > SIGN + 1 ? data.substring(1, data.length() - SIGN) : "";
            try {
                return new String(rsa(Cipher.DECRYPT_MODE, RSA.getPrivate(), Base64.getMimeDecoder().decode(body), 256), StandardCharsets.UTF_8);
            } catch (Exception e) {
                return null;
            }
        }
        if (!data.matches("[0-9a-fA-F]+")) {
            return null;
        }
        for (String hex : new String[] {data.length() > SIGN ? data.substring(0, data.length() - SIGN) : "", data}) {
            if (hex.startsWith("04") && hex.length() % 2 == 0 && hex.length() > 2 * 97) {
                try {
                    SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
                    engine.init(false, SM2_PRIVATE);
                    byte[] in = Hex.decode(hex);
                    return new String(engine.processBlock(in, 0, in.length), StandardCharsets.UTF_8);
                } catch (Exception ignored) {
                    // not SM2 under this key
                }
            }
        }
        if (data.length() <= SIGN || (data.length() - SIGN) % 32 != 0) {
            return null;
        }
        byte[] in = Hex.decode(data.substring(0, data.length() - SIGN));
        String[] keys;
        synchronized (SESSION_KEYS) {
            keys = SESSION_KEYS.toArray(new String[0]);
        }
        for (int i = keys.length - 1; i >= 0; i--) {
            try {
                PaddedBufferedBlockCipher sm4 = new PaddedBufferedBlockCipher(new SM4Engine(), new PKCS7Padding());
                sm4.init(false, new KeyParameter(Hex.decode(keys[i])));
                byte[] out = new byte[sm4.getOutputSize(in.length)];
                int n = sm4.processBytes(in, 0, in.length, out, 0);
                n += sm4.doFinal(out, n);
                String text = new String(out, 0, n, StandardCharsets.UTF_8);
                if (text.startsWith("{")) {
                    return text;
                }
            } catch (Exception ignored) {
                // another session's key
            }
        }
        return null;
    }

    /** The text as the app's getDptInfo reads it: RSA blocks made with the private key, Base64. */
    static String sealed(String text) {
        try {
            return Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, RSA.getPrivate(), text.getBytes(StandardCharsets.UTF_8), 245));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] rsa(int mode, Key key, byte[] in, int block) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int at = 0; at < in.length; at += block) {
            out.write(cipher.doFinal(in, at, Math.min(block, in.length - at)));
        }
        return out.toByteArray();
    }
}
