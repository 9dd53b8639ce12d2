/*
 * Drives BackupViewModel through export and import between two Room databases. The model helper
 * wires a view model to one database's DAOs and to preference stores shared by both sides. Export
 * is a suspend call run directly; import starts with executeImport, and awaitMain waits for either
 * an error in the import state or the callback's added count. One test checks that only the right
 * password imports, the other that unticking an instance leaves it out.
 */
package com.ixdavo.arrmatey.backup.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.backup.AesTransportEncryptor
import com.ixdavo.arrmatey.backup.usecase.ExportDataUseCase
import com.ixdavo.arrmatey.backup.usecase.ImportDataUseCase
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.testing.awaitMain
import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import com.ixdavo.arrmatey.utils.MokoStrings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Backup and restore through the view model: a backup made with a password, then read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupViewModelTest {
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * IO scope for the root preferences store, cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        startKoin { modules(module { single<Context> { context } }) }
    }

    @After fun tearDown() {
        scope.cancel()
        stopKoin()
    }

    // One store per file, as the app's singletons hold them.
    private val factory by lazy { DataStoreFactory() }
    /**
     * Lazy, so both are built on first use inside a test, after setUp has run.
     */
    private val preferences by lazy { InstancePreferenceStoreRepository(factory) }
    private val root by lazy { DefaultPreferencesStore(factory, scope) }

    /**
     * The same helper builds both the exporting and the importing view model, each over its own
     * database and the shared preference stores.
     */
    private fun model(db: ArrMateyDatabase): BackupViewModel {
        return BackupViewModel(
            ExportDataUseCase(db.getInstanceDao(), db.getDownloadClientDao(), db.getCustomWebpageDao(), preferences, root, AesTransportEncryptor(), db.getMediaServerIntegrationDao()),
            ImportDataUseCase(db.getInstanceDao(), db.getDownloadClientDao(), db.getCustomWebpageDao(), preferences, root, AesTransportEncryptor(), db.getMediaServerIntegrationDao(), Json),
            InstanceRepository(db.getInstanceDao()),
            DownloadClientRepository(db.getDownloadClientDao()),
            CustomWebpageRepository(db.getCustomWebpageDao()),
            null,
            MokoStrings(),
        )
    }

    private fun open(name: String) = Room.databaseBuilder(context, ArrMateyDatabase::class.java, name)
        .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()

    @Test fun aBackupIsImportedOnlyWithItsPassword() {
        val source = open("backup-source.db")
        val target = open("backup-target.db")
        runBlocking { source.getInstanceDao().insert(Instance(type = InstanceType.Radarr, label = "Movies", url = "http://localhost:7878", apiKey = "k")) }

        val exporting = model(source)
        // Set before export, which encrypts the backup with it.
        exporting.setExportPassword("passphrase")
        val backup = runBlocking { exporting.export() }

        val importing = model(target)
        importing.prepareImport(backup)
        importing.setImportPassword("wrong")
        importing.executeImport()
        // Waits for the wrong password to show as an error; the target must still hold no
        // instance.
        awaitMain { importing.importUiState.value.error != null }
        assertEquals(0, runBlocking { target.getInstanceDao().getAllInstances() }.size)

        importing.setImportPassword("passphrase")
        var added: Int? = null
        // The callback reports the import result; added stays null until it runs, and the await
        // also stops on an error, so a failure ends the wait instead of hanging.
        importing.executeImport { added = it.added }
        awaitMain { added != null || importing.importUiState.value.error != null }
        // The error left by the wrong password must be gone after the retry with the right one.
        assertEquals(null, importing.importUiState.value.error)
        assertEquals(1, added)
        assertNotNull(runBlocking { target.getInstanceDao().getAllInstances() }.singleOrNull { it.label == "Movies" })
        // Nothing else clears the view models' scopes in this test, so they are cancelled before
        // the databases close.
        exporting.viewModelScope.cancel()
        importing.viewModelScope.cancel()
        source.close()
        target.close()
    }

    @Test fun aCheckedBackupImportsOnlyWhatWasChosen() {
        val source = open("backup-chosen-source.db")
        val target = open("backup-chosen-target.db")
        runBlocking {
            source.getInstanceDao().insert(Instance(type = InstanceType.Radarr, label = "Movies", url = "http://localhost:7878", apiKey = "k"))
            source.getInstanceDao().insert(Instance(type = InstanceType.Sonarr, label = "Series", url = "http://localhost:8989", apiKey = "k"))
        }
        val exporting = model(source)
        exporting.setExportPassword("passphrase")
        val backup = runBlocking { exporting.export() }

        val importing = model(target)
        // Here the password is set before prepareImport, and the state checked next already holds
        // the backup's instances.
        importing.setImportPassword("passphrase")
        importing.prepareImport(backup)
        val checked = importing.importUiState.value
        // Every instance in the backup starts out selected.
        assertEquals(setOf("Movies", "Series"), checked.selectedInstances.map { it.label }.toSet())
        // Toggling Movies takes it out of the selection, leaving only Series.
        importing.toggleImportInstanceSelection(checked.data!!.instances.single { it.label == "Movies" })
        var added: Int? = null
        importing.executeImport { added = it.added }
        awaitMain { added != null || importing.importUiState.value.error != null }
        // added counts only the chosen instance: 1 of the 2 in the backup.
        assertEquals(1, added)
        assertEquals(listOf("Series"), runBlocking { target.getInstanceDao().getAllInstances() }.map { it.label })
        exporting.viewModelScope.cancel()
        importing.viewModelScope.cancel()
        source.close()
        target.close()
    }
}
