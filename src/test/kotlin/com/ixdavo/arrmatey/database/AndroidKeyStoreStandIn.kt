// Stand-in for Android's "AndroidKeyStore" security provider, which Robolectric does not supply:
// an in-memory key store and an AES key generator that files the key under the alias of its
// KeyGenParameterSpec. Tests install it before the converters encrypt secrets.
package com.ixdavo.arrmatey.database

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Registered under the name "AndroidKeyStore", so lookups of that key store type and of AES
 * generators from that provider resolve to the nested classes below.
 */
class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "in-memory key store for tests") {
    init {
        // The JCA creates these classes by reflection from the class name, so they must stay
        // nested, not inner, classes with no-argument constructors.
        put("KeyStore.AndroidKeyStore", MemoryKeyStore::class.java.name)
        put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
    }

    /**
     * Every instance uses the shared companion map, so a key the generator made is found by any
     * KeyStore loaded later; no certificates are held, and load and store do nothing.
     */
    class MemoryKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Only secret keys are accepted; any other Key fails the cast.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * The aliases are copied first, so later map changes do not reach an enumeration already
         * handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesKeyGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        override fun engineInit(random: SecureRandom?) {}
        /**
         * Takes the alias from the KeyGenParameterSpec; any other parameter type fails the cast.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineGenerateKey(): SecretKey {
            // Asks for "AES" without naming a provider, and addProvider places this provider last,
            // so a higher-ranked provider answers and this class does not call itself.
            val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            // A generator initialised without a spec has no alias, so its key is returned but not
            // stored.
            alias?.let { keys[it] = key }
            return key
        }
    }

    companion object {
        /**
         * The map is never cleared, so keys stay across tests that use the same loaded class.
         */
        val keys = mutableMapOf<String, SecretKey>()

        /** Replaces any provider of an earlier sandbox, so its classes match this one's. */
        fun install() {
            // addProvider adds nothing if a provider with the same name is already installed, so
            // the old one is removed first.
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
