package com.rallator.pyramidchain.utils.sm.sm2;

import java.security.SecureRandom;
import java.util.Arrays;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;

/**
 * Standard SM2 public-key encryption and signing (GM/T 0003) on BouncyCastle, so any BouncyCastle
 * peer can decrypt and verify. Failures surface as IllegalStateException.
 */
public class SM2Helper {

    /**
     * Encrypts with the public key. The result is C1 (uncompressed point, 0x04 prefix), then C3 and
     * C2, or C1 C2 C3, as mode says.
     */
    public static byte[] encrypt(byte[] data, ECPublicKeyParameters publicKey, SM2Engine.Mode mode) {
        SM2Engine engine = new SM2Engine(mode);
        engine.init(true, new ParametersWithRandom(publicKey, new SecureRandom()));
        try {
            return engine.processBlock(data, 0, data.length);
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException("SM2 encryption failed", e);
        }
    }

    /**
     * Signs message with SM3 over Z(userId) || message; a null userId takes the standard default
     * id. The result holds r and s, 32 bytes each.
     */
    public static SM2SignResult sign(byte[] message, ECPrivateKeyParameters privateKey, byte[] userId) {
        SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
        ParametersWithRandom withRandom = new ParametersWithRandom(privateKey, new SecureRandom());
        signer.init(true, userId == null ? withRandom : new ParametersWithID(withRandom, userId));
        signer.update(message, 0, message.length);
        try {
            byte[] rs = signer.generateSignature();
            int half = rs.length / 2;
            return new SM2SignResult(Arrays.copyOfRange(rs, 0, half), Arrays.copyOfRange(rs, half, rs.length));
        } catch (CryptoException e) {
            throw new IllegalStateException("SM2 signing failed", e);
        }
    }
}
