/*
 * Turns column values into text and back. Header and string lists go through the shared lenient
 * Json, and a secret is encrypted with a fresh cipher on each write. Every read path swallows
 * failures and returns an empty list or the unchanged input instead of throwing.
 */
package com.ixdavo.arrmatey.database

import android.util.Base64
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.utils.AESEncryptionManager
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Column converters of the database: header and SSID lists are stored as JSON text, secrets as
 * Base64(iv + AES-GCM ciphertext) under the key that [AESEncryptionManager] keeps.
 */
class Converters {

    fun fromHeaderList(headers: List<InstanceHeader>): String =
        json.encodeToString(ListSerializer(InstanceHeader.serializer()), headers)

    fun storeStringList(values: List<String>): String =
        json.encodeToString(ListSerializer(String.serializer()), values)

    /**
     * Text that is not a JSON array of strings decodes to an empty list, so a malformed row reads
     * as having no entries.
     */
    fun retrieveStringList(value: String): List<String> =
        runCatching { json.decodeFromString(ListSerializer(String.serializer()), value) }.getOrDefault(emptyList())

    /**
     * Init without parameters has the provider generate the IV, which is read from cipher.iv and
     * prefixed so decryption can split at IV_SIZE. With a 12-byte IV, "abc" becomes 12 + 3 + 16
     * tag bytes = 31 bytes, or 44 Base64 characters.
     */
    fun storeEncryptedString(value: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, AESEncryptionManager.getSecretKey())
        val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(cipher.iv + encrypted, Base64.NO_WRAP)
    }

    /** A value written before secrets were encrypted does not decrypt and is returned as stored. */
    @JvmName("retrieveEncryptedString_kuo8dXc")
    fun retrieveEncryptedString(value: String): String = runCatching {
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The first IV_SIZE bytes are taken as the IV and the tag is 128 bits, matching the layout
        // storeEncryptedString writes.
        cipher.init(Cipher.DECRYPT_MODE, AESEncryptionManager.getSecretKey(), GCMParameterSpec(128, bytes, 0, IV_SIZE))
        // A wrong key, altered bytes or input too short to split all throw here, and runCatching
        // then returns the input unchanged.
        String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    }.getOrDefault(value)

    companion object {
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_SIZE = 12
        private val json = Json { ignoreUnknownKeys = true }

        @JvmStatic
        fun toHeaderList(value: String): List<InstanceHeader> =
            runCatching { json.decodeFromString(ListSerializer(InstanceHeader.serializer()), value) }.getOrDefault(emptyList())
    }
}
