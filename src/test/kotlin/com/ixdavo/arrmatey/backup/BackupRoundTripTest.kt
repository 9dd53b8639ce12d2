/*
 * Exports a source database and preference stores to an encrypted backup, then imports it into a
 * second database. The source holds a selected Sonarr instance with headers and network names, a
 * qBittorrent client, a custom webpage, per-instance preferences and an app theme. A wrong
 * passphrase must fail and leave the target unchanged; the right one must restore each of these,
 * with the instance under a new id. The preference stores are shared by both sides, so preferences
 * are read back under the imported id.
 */
package com.ixdavo.arrmatey.backup

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.backup.usecase.ExportDataUseCase
import com.ixdavo.arrmatey.backup.usecase.ImportDataUseCase
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.webpage.model.CustomWebpage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.datastore.preferences.core.edit
import com.ixdavo.arrmatey.datastore.APP_THEME

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupRoundTripTest {
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        // Koin is given only the application Context here.
        startKoin { modules(module { single<Context> { context } }) }
    }

    @After fun tearDown() = stopKoin()

    private fun open(name: String): ArrMateyDatabase =
        Room.databaseBuilder(context, ArrMateyDatabase::class.java, name)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()

    private val sonarr = Instance(
        type = InstanceType.Sonarr, label = "Sonarr", url = "http://127.0.0.1:8989", apiKey = "secret",
        headers = listOf(InstanceHeader("X-Token", "abc")), localNetworkSsids = listOf("home"),
    )

    /**
     * runBlocking runs the suspend DAO, store and use case calls in order on the test thread.
     */
    @Test fun exportedBackupImportsTheSameInstancesAndSettingsAndRefusesAWrongPassphrase() = runBlocking {
        val factory = DataStoreFactory()
        val preferences = InstancePreferenceStoreRepository(factory)
        val root = DefaultPreferencesStore(factory, CoroutineScope(Dispatchers.IO))
        val source = open("source.db")
        val sourceId = source.getInstanceDao().insert(sonarr)
        source.getInstanceDao().setInstanceAsSelected(sourceId, InstanceType.Sonarr)
        // The client's password is what the import must carry across unchanged.
        source.getDownloadClientDao().insertDownloadClient(DownloadClient(type = DownloadClientType.QBittorrent, label = "qB", url = "http://127.0.0.1:8080", password = "pw"))
        source.getCustomWebpageDao().insert(CustomWebpage(name = "Router", url = "http://127.0.0.1:1", headers = listOf(InstanceHeader("A", "1"))))
        val instancePreferences = InstancePreferences(sortOrder = SortOrder.Desc, addRootFolderPath = "/tv")
        // Saved under the source id; the import must file them under the imported instance's id.
        preferences.getInstancePreferences(sourceId).savePreferences(instancePreferences)
        // The last theme is saved before export and the first is written right after, so the final
        // check only passes if the import restores the exported value.
        root.dataStore.edit { it[APP_THEME] = AppTheme.entries.last().name }
        // Returns the encrypted backup text for the passphrase.
        val exported = ExportDataUseCase(source.getInstanceDao(), source.getDownloadClientDao(), source.getCustomWebpageDao(), preferences, root, AesTransportEncryptor(), source.getMediaServerIntegrationDao()).invoke("passphrase")
        root.dataStore.edit { it[APP_THEME] = AppTheme.entries.first().name }

        val target = open("target.db")
        // An instance already there moves the imported one to another id.
        target.getInstanceDao().insert(sonarr.copy(label = "Other", url = "http://127.0.0.1:1"))
        val import = ImportDataUseCase(target.getInstanceDao(), target.getDownloadClientDao(), target.getCustomWebpageDao(), preferences, root, AesTransportEncryptor(), target.getMediaServerIntegrationDao(), Json)
        // A wrong passphrase gives a failed Result, and the count that follows confirms the target
        // still holds only its own instance.
        assertTrue(import(exported, "wrong passphrase").isFailure)
        assertEquals(1, target.getInstanceDao().getAllInstances().size)

        // Three items come in: the one instance, the one download client and the one webpage
        // stored in the source.
        assertEquals(3, import(exported, "passphrase").getOrThrow())
        val imported = target.getInstanceDao().getAllInstances().single { it.label == "Sonarr" }
        // Equal except for the id, so every other stored field, headers, network names and API key
        // included, survives the round trip.
        assertEquals(source.getInstanceDao().getInstanceById(sourceId)!!.copy(id = imported.id), imported)
        assertEquals(instancePreferences, preferences.getInstancePreferences(imported.id).observePreferences().first())
        assertEquals("pw", target.getDownloadClientDao().getAllDownloadClients().single().password)
        assertEquals(listOf(InstanceHeader("A", "1")), target.getCustomWebpageDao().getAllWebpagesList().single().headers)
        assertEquals(AppTheme.entries.last(), root.appTheme.first())
        source.close()
        target.close()
    }
}
