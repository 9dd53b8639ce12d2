/*
 * Turns a string into a password-protected Base64 blob and back. encrypt gzips the UTF-8 text,
 * derives a 256-bit AES key from the password and a random salt with PBKDF2-HMAC-SHA256 over 65536
 * iterations, encrypts with AES-CBC under a random IV, and prefixes salt and IV. decrypt reads
 * that layout in the same order, so both methods must agree on salt size, iteration count, key
 * length and cipher settings or the key cannot be rebuilt. encrypt reports any failure as an empty
 * string.
 */
package com.ixdavo.arrmatey.backup;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class AesTransportEncryptor {
    // Output: Base64(salt[16] + iv[16] + AES-CBC(gzip(plainText)))
    public static String encrypt(String plainText, String password) {
        try {
            // An empty password falls back to a fixed built-in passphrase; decrypt applies the
            // same fallback, so a blob made with an empty password opens with an empty password.
            String passwordToUse = password.length() == 0 ? "ArrMatey_Default_Transport_Key" : password;
            // A fresh 16-byte salt on each call means the same text and password give a different
            // key and output every time.
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);

            PBEKeySpec spec = new PBEKeySpec(passwordToUse.toCharArray(), salt, 65536, 256);
            byte[] secretKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            SecretKeySpec aesKey = new SecretKeySpec(secretKey, "AES");

            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);

            byte[] plainBytes = plainText.getBytes(Charsets.UTF_8);
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            // Closing the gzip stream writes its trailer, which is why toByteArray is read only
            // after this block ends.
            try (GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream)) {
                gzipStream.write(plainBytes);
            }
            byte[] compressedBytes = byteStream.toByteArray();

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, ivSpec);
            byte[] encryptedBytes = cipher.doFinal(compressedBytes);

            // Offsets 0, 16 and 32 must match decrypt; for example, 20 gzip bytes pad to a 32-byte
            // ciphertext, giving 64 bytes and 88 Base64 characters.
            byte[] finalBytes = new byte[16 + 16 + encryptedBytes.length];
            System.arraycopy(salt, 0, finalBytes, 0, 16);
            System.arraycopy(iv, 0, finalBytes, 16, 16);
            System.arraycopy(encryptedBytes, 0, finalBytes, 32, encryptedBytes.length);

            // NO_WRAP keeps the result on one line with no inserted newlines.
            return Base64.encodeToString(finalBytes, Base64.NO_WRAP);

        } catch (Exception e) {
            return "";
        }
    }
    // Reverses encrypt; returns null when the text is not such output or the password is wrong.
    public static String decrypt(String encryptedText, String password) {
        try {
            String passwordToUse = password.length() == 0 ? "ArrMatey_Default_Transport_Key" : password;
            // Input shorter than 32 decoded bytes throws while copying the salt or building the
            // IV, and the catch turns that into null.
            byte[] allBytes = Base64.decode(encryptedText, Base64.NO_WRAP);
            byte[] salt = new byte[16];
            System.arraycopy(allBytes, 0, salt, 0, 16);
            IvParameterSpec ivSpec = new IvParameterSpec(allBytes, 16, 16);

            PBEKeySpec spec = new PBEKeySpec(passwordToUse.toCharArray(), salt, 65536, 256);
            byte[] secretKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            SecretKeySpec aesKey = new SecretKeySpec(secretKey, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey, ivSpec);
            // A wrong password most often surfaces here as a padding error, otherwise as a gzip
            // format error below; either way the result is null.
            byte[] compressedBytes = cipher.doFinal(allBytes, 32, allBytes.length - 32);

            try (GZIPInputStream gzipStream = new GZIPInputStream(new ByteArrayInputStream(compressedBytes))) {
                // Reading to the end makes the gzip stream check its trailer checksum, so
                // corrupted content throws instead of returning partial text.
                return new String(gzipStream.readAllBytes(), Charsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
