/*
 * Builds salted SHA-1 password hashes with a fresh random salt on each call, so hashing the same
 * password twice gives two different strings.
 */
package com.sun.web.admin.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * Password hashes stored in user databases.
 */
public final class CryptUtil {

    private static final SecureRandom random = new SecureRandom();

    private CryptUtil() {
    }

    /** "{SSHA}" + base64(SHA-1(password + salt) + salt), with an 8 byte random salt. */
    public static String sshaCrypt(String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(password.getBytes(StandardCharsets.UTF_8));
            md.update(salt);
            byte[] digest = md.digest();
            // The digest is 20 bytes and the salt 8, so 28 bytes are encoded. That makes 40 base64
            // characters, and 46 with the prefix. A checker can split the salt off after byte 20.
            byte[] all = new byte[digest.length + salt.length];
            System.arraycopy(digest, 0, all, 0, digest.length);
            System.arraycopy(salt, 0, all, digest.length, salt.length);
            return "{SSHA}" + Base64.getEncoder().encodeToString(all);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected. It is rethrown
            // unchecked so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
