/*
 * Generates SM2 key pairs on the sm2p256v1 curve and turns raw key bytes back into BouncyCastle
 * key parameters for SM2Helper. Every method uses the one static domain built from the named
 * curve, so generated and rebuilt keys share the same curve, generator and order. generateKeyPair
 * exports d, X and Y as 32-byte big-endian arrays, and the build methods read such arrays back as
 * unsigned numbers.
 */
package com.rallator.pyramidchain.utils.sm.sm2;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

/**
 * SM2 keys on the standard sm2p256v1 curve (GM/T 0003). Keys travel as raw bytes: the private
 * scalar d and the public point's affine X and Y, each 32 bytes.
 */
public class SM2KeyHelper {
    private static final X9ECParameters X9 = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters DOMAIN_PARAMS =
            new ECDomainParameters(X9.getCurve(), X9.getG(), X9.getN(), X9.getH());
    private static final int KEY_BYTES = 32;

    public static SM2KeyPair generateKeyPair() {
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(DOMAIN_PARAMS, new SecureRandom()));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        BigInteger d = ((ECPrivateKeyParameters) pair.getPrivate()).getD();
        // normalize brings the point to affine form, which the affine X and Y getters below need.
        ECPoint q = ((ECPublicKeyParameters) pair.getPublic()).getQ().normalize();
        // asUnsignedByteArray left-pads d with zeros to 32 bytes, so a d whose top byte is 0 still
        // gives 32 bytes, not 31.
        return new SM2KeyPair(BigIntegers.asUnsignedByteArray(KEY_BYTES, d),
                q.getAffineXCoord().getEncoded(), q.getAffineYCoord().getEncoded());
    }

    public static ECPrivateKeyParameters buildECPrivateKeyParameters(byte[] privateKey) {
        // Signum 1 reads the bytes as a non-negative number, so a leading byte of 0x80 or more is
        // not taken as negative; d is not range-checked here.
        return new ECPrivateKeyParameters(new BigInteger(1, privateKey), DOMAIN_PARAMS);
    }

    /**
     * Throws IllegalArgumentException when (x, y) is not a point on the curve.
     */
    public static ECPublicKeyParameters buildECPublicKeyParameters(byte[] x, byte[] y) {
        // Both coordinates are read as unsigned, like the private key.
        ECPoint q = DOMAIN_PARAMS.getCurve().validatePoint(new BigInteger(1, x), new BigInteger(1, y));
        return new ECPublicKeyParameters(q, DOMAIN_PARAMS);
    }
}
