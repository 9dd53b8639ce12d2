/*
 * Returns the app's AES key from the Android Keystore under the alias ArrMateyEncryptionKey, and
 * creates that key the first time it is missing. Callers get a SecretKey that can only encrypt and
 * decrypt in GCM mode without padding.
 */
package com.ixdavo.arrmatey.utils;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class AESEncryptionManager {

    public static SecretKey getSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore provider must be loaded before any lookup, and it takes no stream or
        // password, hence load(null).
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry("ArrMateyEncryptionKey", null);
        // A missing alias gives a null entry. An entry of another kind, such as a key pair, is
        // also treated as absent, so both cases fall through to generation.
        KeyStore.SecretKeyEntry secretKeyEntry = entry instanceof KeyStore.SecretKeyEntry
                ? (KeyStore.SecretKeyEntry) entry : null;

        if (secretKeyEntry != null) {
            return secretKeyEntry.getSecretKey();
        }

        // Generating through the AndroidKeyStore provider stores the new key under the alias, so
        // later calls take the early return above.
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // Ciphers that use this key must ask for GCM with no padding, because the keystore rejects
        // any other mode or padding.
        keyGenerator.init(
                new KeyGenParameterSpec.Builder(
                        "ArrMateyEncryptionKey",
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
                )
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build()
        );
        return keyGenerator.generateKey();
    }
}
