/*
 * Checks instance storage in Room. Creating, selecting, editing and deleting instances must
 * survive closing and reopening the database, and a duplicate URL or label is refused. Converters
 * must encrypt secrets. The key store provider is reinstalled before every test, because the
 * converters fetch their key through the AndroidKeyStore provider.
 */
package com.ixdavo.arrmatey.database

import android.app.Application
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.database.migrations.migrations
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstanceStorageTest {
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @Before fun keyStore() = AndroidKeyStoreStandIn.install()

    /**
     * Each call opens the same file name, so a second open reads what the first one wrote.
     */
    private fun open(): ArrMateyDatabase =
        Room.databaseBuilder(context, ArrMateyDatabase::class.java, "arrmatey-test.db")
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .addMigrations(*migrations)
            .build()

    /**
     * Holds a key, a header and a network name, so every kind of stored field takes part in the
     * round trip.
     */
    private val sonarr = Instance(
        type = InstanceType.Sonarr, label = "Sonarr", url = "http://127.0.0.1:8989", apiKey = "secret-key",
        headers = listOf(InstanceHeader("X-Token", "abc")), localNetworkSsids = listOf("home"),
    )

    @Test fun instanceAddedSelectedEditedAndDeletedIsReadBackFromANewConnection() = runBlocking {
        val db = open()
        val repository = InstanceRepository(db.getInstanceDao())
        val first = repository.createInstance(sonarr) as InsertResult.Success
        val second = repository.createInstance(sonarr.copy(label = "Sonarr 4K", url = "http://127.0.0.1:8990")) as InsertResult.Success
        // The first of a type is selected on its own; selecting another moves the selection.
        assertEquals(first.id, repository.observeSelectedInstance(InstanceType.Sonarr).first()!!.id)
        // Selecting the second instance takes the selection away from the first.
        repository.setInstanceActive(repository.getInstanceById(second.id)!!)
        val edited = repository.getInstanceById(first.id)!!.copy(label = "Sonarr HD", slowInstance = true)
        // An update returns Success with the id of the row it changed.
        assertEquals(InsertResult.Success(first.id), repository.updateInstance(edited))
        db.close()

        val reopened = open()
        val dao = reopened.getInstanceDao()
        val stored = dao.getInstanceById(first.id)!!
        // Read through a new connection, the stored row equals the edit in every field, with
        // selected false because the second instance holds the selection.
        assertEquals(edited.copy(selected = false), stored)
        assertEquals(second.id, dao.getSelectedInstance(InstanceType.Sonarr)!!.id)
        // The deletion goes through a repository built over the reopened DAO, while the checks
        // read from the DAO directly.
        InstanceRepository(dao).deleteInstance(dao.getInstanceById(second.id)!!)
        assertNull(dao.getInstanceById(second.id))
        // Deleting the selected instance selects the one left of its type.
        assertTrue(dao.getInstanceById(first.id)!!.selected)
        reopened.close()
    }

    @Test fun aSecondInstanceWithTheSameUrlOrLabelIsRefused() = runBlocking {
        val db = open()
        val repository = InstanceRepository(db.getInstanceDao())
        assertTrue(repository.createInstance(sonarr) is InsertResult.Success)
        // The same URL with another label and the same label with another URL are each refused,
        // which leaves one row.
        assertTrue(repository.createInstance(sonarr.copy(label = "Other")) is InsertResult.Error)
        assertTrue(repository.createInstance(sonarr.copy(url = "http://127.0.0.1:1")) is InsertResult.Error)
        assertEquals(1, db.getInstanceDao().getAllInstances().size)
        db.close()
    }

    @Test fun secretsAreEncryptedAndPlainLegacyValuesStillRead() {
        val converters = Converters()
        // The stored form must not contain the plain text and must decrypt back to it; text that
        // was never encrypted is returned unchanged.
        val stored = converters.storeEncryptedString("secret-key")
        assertFalse(stored.contains("secret-key"))
        assertEquals("secret-key", converters.retrieveEncryptedString(stored))
        assertEquals("plain-legacy", converters.retrieveEncryptedString("plain-legacy"))
    }
}
