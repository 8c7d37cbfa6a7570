/*
 * Verifies an SSHA value by hand. After the {SSHA} prefix comes Base64 of a 20-byte SHA-1 digest
 * followed by the salt, and hashing the password and then the salt must reproduce the digest. Two
 * calls give different values, so the salt changes from call to call.
 */
package com.sun.web.admin.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import org.junit.jupiter.api.Test;

class CryptUtilTest {

    @Test
    void sshaValueVerifiesAgainstItsPassword() throws Exception {
        String stored = CryptUtil.sshaCrypt("secret");
        assertTrue(stored.startsWith("{SSHA}"));
        byte[] all = Base64.getDecoder().decode(stored.substring(6));
        byte[] salt = Arrays.copyOfRange(all, 20, all.length);
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        md.update("secret".getBytes("UTF-8"));
        md.update(salt);
        assertArrayEquals(md.digest(), Arrays.copyOf(all, 20));
        assertNotEquals(stored, CryptUtil.sshaCrypt("secret"));
    }
}
