/*
 * Checks SM3Helper against the standard SM3 test vector for "abc", and checks its signature
 * verification with and without a key.
 */
package com.rallator.pyramidchain.utils.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rallator.pyramidchain.utils.sm.sm3.SM3Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SM3HelperTest {

    /** GB/T 32905 example 1: SM3("abc"). */
    @Test
    public void hashesAndVerifiesSignatures() {
        String abc = "66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0";
        assertEquals(abc, SM3Helper.hash("abc"));
        // encrypt gives the plain SM3 digest too.
        assertEquals(abc, SM3Helper.encrypt("abc"));
        // With key " " verifySign accepts the unkeyed digest; with "key" it rejects that digest
        // and accepts only hashByKey's output.
        assertTrue(SM3Helper.verifySign("abc", abc, " "));
        String mac = SM3Helper.hashByKey("abc", "key");
        // 64 hex characters, the length of a 32-byte SM3 digest.
        assertEquals(64, mac.length());
        assertTrue(SM3Helper.verifySign("abc", mac, "key"));
        assertFalse(SM3Helper.verifySign("abc", abc, "key"));
    }
}
