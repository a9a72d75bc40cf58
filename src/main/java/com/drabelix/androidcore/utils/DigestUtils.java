/*
 * Hashes a byte array with SHA-256 and returns the digest as uppercase hexadecimal text, 64
 * characters for 32 bytes. A platform without SHA-256 surfaces as IllegalStateException rather
 * than a checked exception.
 */
package com.drabelix.androidcore.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;

public final class DigestUtils {
    public static final DigestUtils INSTANCE = new DigestUtils();
    private static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    private DigestUtils() {}

    @NotNull
    public static final String sha256(@NotNull byte[] input) {
        try {
            return INSTANCE.toHexString(MessageDigest.getInstance("SHA-256").digest(input));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("System does not support SHA-256");
        }
    }

    private String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking maps the signed byte to 0..255, so -1 becomes 255 and prints as "FF" instead
            // of indexing the table with a negative value.
            int value = b & 0xFF;
            // The high nibble is written first, then the low nibble; 0x3C gives "3" then "C".
            builder.append(hexDigits[value / 16 % 16]).append(hexDigits[value % 16]);
        }
        return builder.toString();
    }
}
