/*
 * Checks that AesTransportEncryptor gives back backup JSON only with the passphrase it was
 * encrypted with, and returns null for a wrong passphrase or text it did not encrypt.
 */
package com.ixdavo.arrmatey.backup

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AesTransportEncryptorTest {
    private val backup = """{"instances":[{"label":"Sonarr","url":"http://127.0.0.1:8989"}]}"""

    @Test fun backupTextComesBackOnlyWithItsPassphrase() {
        val encrypted = AesTransportEncryptor.encrypt(backup, "correct horse")
        assertEquals(backup, AesTransportEncryptor.decrypt(encrypted, "correct horse"))
        assertNull(AesTransportEncryptor.decrypt(encrypted, "wrong horse"))
        // Text that was never encrypted gives null rather than an exception.
        assertNull(AesTransportEncryptor.decrypt("not a backup", "correct horse"))
    }

    @Test fun blankPassphraseUsesTheDefaultTransportKey() {
        // An empty passphrase on both sides still gives back the same text.
        assertEquals(backup, AesTransportEncryptor.decrypt(AesTransportEncryptor.encrypt(backup, ""), ""))
    }
}
