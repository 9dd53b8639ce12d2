/*
 * Tests InstanceManager end to end under Robolectric, over real Room databases on the bundled
 * SQLite driver and, where requests are made, a series service stub. Each test builds a manager
 * with manager(), makes changes through the instance repository the manager exposes, and then
 * waits on the manager's state, instanceRepositories or selected-repository flows, each wait
 * bounded by a 60-second timeout. setUp installs AndroidKeyStoreStandIn and starts Koin before any
 * MokoStrings is built. tearDown cancels the shared scope behind the preferences store and stops
 * Koin. Each test cancels its manager's own scope before closing that manager's database.
 */
package com.ixdavo.arrmatey.instances

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.database.migrations.migrations
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.SonarrRepository
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.networking.NetworkResult
import com.ixdavo.arrmatey.utils.MokoStrings
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.EMPTY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import com.ixdavo.arrmatey.arr.api.client.appJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstanceManagerTest {
    /**
     * A getter rather than a stored value, so each read returns the application Robolectric has
     * set up for the test that is running.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @Before fun setUp() {
        // Installed before any test builds a manager or repository.
        AndroidKeyStoreStandIn.install()
        // MokoStrings reads the Context from Koin when it is built, as the app's modules provide it.
        startKoin { modules(module { single<Context> { context } }) }
    }

    @After fun tearDown() {
        // Cancels the scope given to the preferences store. Managers run in their own scopes,
        // which the tests cancel themselves.
        scope.cancel()
        stopKoin()
    }

    /**
     * Lazy, so it is built on first use, after scope below has been set. Property initialisers run
     * in declaration order, so an eager initialiser here would read scope while it is still null.
     */
    private val preferences by lazy { DefaultPreferencesStore(DataStoreFactory(), scope) }

    /**
     * A file-backed database with a fixed name. A second open() in the same test sees the rows the
     * first connection wrote, and the first test relies on that. The app's migrations are added to
     * this builder.
     */
    private fun open(): ArrMateyDatabase =
        Room.databaseBuilder(context, ArrMateyDatabase::class.java, "arrmatey-manager-test.db")
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .addMigrations(*migrations)
            .build()

    /**
     * With a SupervisorJob, one failed child coroutine does not cancel the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Wires the manager as the app does, with a Ktor logger that drops everything and an app
     * logger with no sinks. The migration shares this test's preferences store, so its
     * credentialsMigrated flag is the one the last test reads.
     */
    private fun manager(db: ArrMateyDatabase) = InstanceManager(
        instanceRepository = InstanceRepository(db.getInstanceDao()),
        httpClientFactory = HttpClientFactory(appJson, Logger.EMPTY),
        migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), preferences),
        logger = dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build()),
        mokoStrings = MokoStrings(),
    )

    /**
     * Suspends until the state shows an instance with the given id selected for the type, then
     * returns that instance. With id null it waits until the type has no selection and returns
     * null. If the state never matches, it throws a TimeoutCancellationException after 60 seconds.
     */
    private suspend fun InstanceManager.selected(type: InstanceType, id: Long?) =
        withTimeout(60_000) { state.first { it.selectedInstances[type]?.id == id } }.selectedInstances[type]

    private val radarr = Instance(type = InstanceType.Radarr, label = "Radarr", url = "http://127.0.0.1:7878", apiKey = "key")

    @Test fun instanceAddedSelectedEditedAndDeletedThroughTheManagerIsReadBackFromANewConnection() = runBlocking {
        val db = open()
        val manager = manager(db)
        // Nothing has loaded yet, so the loading flag is still false.
        assertFalse(manager.state.value.initialStateLoaded)
        // The first load of an empty database still ends the loading state.
        assertEquals(emptyMap<InstanceType, Instance>(), manager.get().selectedInstances)

        // Changes are made on the repository the manager watches, and the manager picks them up
        // through its state.
        val repository = manager.instanceRepository
        val first = (repository.createInstance(radarr) as InsertResult.Success).id
        val second = (repository.createInstance(radarr.copy(label = "Radarr 4K", url = "http://127.0.0.1:7879")) as InsertResult.Success).id
        // Creating instances is enough to select the first one of its type; the second stays
        // unselected until setInstanceActive below.
        manager.selected(InstanceType.Radarr, first)
        repository.setInstanceActive(repository.getInstanceById(second)!!)
        manager.selected(InstanceType.Radarr, second)
        repository.updateInstance(repository.getInstanceById(second)!!.copy(label = "Radarr UHD"))
        // This waits on the label because the selected id does not change, so selected() would
        // return at once.
        withTimeout(60_000) { manager.state.first { it.selectedInstances[InstanceType.Radarr]?.label == "Radarr UHD" } }
        // The manager's scope is cancelled before its database is closed.
        manager.scope.cancel()
        db.close()

        // A new manager over the same file must load the edited selection from disk.
        val reopened = open()
        val again = manager(reopened)
        val loaded = again.get()
        assertEquals("Radarr UHD", loaded.selectedInstances[InstanceType.Radarr]!!.label)
        // Deleting the selected instance moves the selection to the one left of its type.
        again.instanceRepository.deleteInstance(loaded.selectedInstances[InstanceType.Radarr]!!)
        // Deleting the selected instance hands the selection to first, the only Radarr instance
        // left.
        assertEquals(first, again.selected(InstanceType.Radarr, first)!!.id)
        again.instanceRepository.deleteInstance(again.instanceRepository.getInstanceById(first)!!)
        // Deleting the last instance of the type leaves Radarr out of the map, so selected()
        // returns null.
        assertNull(again.selected(InstanceType.Radarr, null))
        again.scope.cancel()
        reopened.close()
    }

    @Test fun eachEnabledInstanceGetsARepositoryOfItsTypeThatLoadsItsLibraryAndIsDroppedWhenDisabled() = runBlocking {
        // start() returns the general stub type, hence the cast back to the series stub.
        val service = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        service.library[1] = expanse(1)
        // An in-memory database, which needs no migrations.
        val db = Room.inMemoryDatabaseBuilder(context, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
        val manager = manager(db)
        // Waits for the initial load before any instances exist.
        manager.get()
        val repository = manager.instanceRepository
        val sonarr = (repository.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = service.url, apiKey = TEST_API_KEY)) as InsertResult.Success).id
        // The Seerr and Bazarr instances point at local ports. Only the kind and identity of the
        // repositories built for them are checked.
        val seerr = (repository.createInstance(Instance(type = InstanceType.Seerr, label = "Requests", url = "http://127.0.0.1:1", apiKey = "k")) as InsertResult.Success).id
        val bazarr = (repository.createInstance(Instance(type = InstanceType.Bazarr, label = "Subtitles", url = "http://127.0.0.1:2", apiKey = "k")) as InsertResult.Success).id

        // Each instance is the only one of its type, so all three end up selected. The wait ends
        // once the map holds three repositories whose instances all show it.
        val built = withTimeout(60_000) { manager.instanceRepositories.first { it.size == 3 && it.values.all { r -> r.instance.selected } } }
        assertTrue(built[seerr] is SeerrInstanceRepository)
        // The subtitle screens follow the selected Bazarr instance's repository.
        assertTrue(withTimeout(60_000) { GetBazarrInstanceRepositoryUseCase(manager).observeSelected().first { it != null } } === built[bazarr])
        val series = built[sonarr] as SonarrRepository
        // The selected series instance's repository is what the screens get.
        val selected = manager.getSelectedArrRepository(InstanceType.Sonarr)
        // Identity, not equality: the screens get the very object held in instanceRepositories.
        assertTrue(withTimeout(60_000) { selected.first { it != null } } === series)
        val loaded = series.refreshLibrary() as NetworkResult.Success
        assertEquals("The Expanse", (loaded.data.single() as ArrSeries).title)
        // Besides returning the result, refreshLibrary stores it in the library flow.
        assertEquals(loaded, series.library.value)

        // A refused key leaves the error where the library was.
        repository.updateInstance(repository.getInstanceById(sonarr)!!.copy(apiKey = "wrong"))
        // Editing the row replaces the repository, so the wait is for a different object under the
        // same id.
        val rebuilt = withTimeout(60_000) { manager.instanceRepositories.first { it[sonarr] !== series } }[sonarr] as SonarrRepository
        // The stub refuses any key other than TEST_API_KEY with 401.
        assertEquals(401, (rebuilt.refreshLibrary() as NetworkResult.Error).code)
        assertTrue(rebuilt.library.value is NetworkResult.Error)

        // A disabled instance loses its repository, and the selected-repository flow then emits
        // null.
        repository.updateInstance(repository.getInstanceById(sonarr)!!.copy(enabled = false))
        withTimeout(60_000) { manager.instanceRepositories.first { sonarr !in it } }
        assertNull(withTimeout(60_000) { selected.first { it == null } })
        manager.scope.cancel()
        db.close()
        service.close()
    }

    @Test fun aQueueTaskDeletedWithBlocklistLeavesTheQueueAndASeriesHistoryIsKeptUnderTheSeries() = runBlocking {
        val service = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        for (id in 1L..2L) service.queue[id] = obj(
            "id" to id, "seriesId" to 1, "title" to "Download $id", "size" to 100, "sizeleft" to 50, "status" to "downloading",
            "trackedDownloadStatus" to "ok", "trackedDownloadState" to "downloading", "protocol" to "torrent",
            "downloadId" to "dl-$id", "quality" to obj("quality" to obj("id" to 0, "name" to "Unknown"), "revision" to obj()),
        )
        // One grab for series 1, tied to the first queued download by its downloadId.
        service.history += obj(
            "id" to 1, "eventType" to "grabbed", "sourceTitle" to "Download 1", "seriesId" to 1, "episodeId" to 1,
            "date" to "2024-01-01T00:00:00Z", "downloadId" to "dl-1", "data" to obj(),
            "quality" to obj("quality" to obj("id" to 0, "name" to "Unknown"), "revision" to obj()),
        )
        val db = Room.inMemoryDatabaseBuilder(context, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
        val manager = manager(db)
        manager.get()
        manager.instanceRepository.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = service.url, apiKey = TEST_API_KEY))
        // Waits for an instance marked selected, so the repository returned is the one built after
        // selection.
        val series = withTimeout(60_000) { manager.getSelectedArrRepository(InstanceType.Sonarr).first { it?.instance?.selected == true } }!!
        val library = series.libraryRepository

        // Fills activityTasks from the stub's queue of two entries.
        series.refreshActivityTasks()
        assertEquals(listOf(1, 2), series.activityTasks.value.map { it.id })
        // The test makes no further refresh: task 1 leaves activityTasks and one entry reaches the
        // stub's blocklist as a result of this call.
        assertTrue(library.deleteActivityTask(1, removeFromClient = true, blocklist = true, skipRedownload = false) is NetworkResult.Success)
        assertEquals(listOf(2), series.activityTasks.value.map { it.id })
        assertEquals(1, service.blocklist.size)

        // The fetched history is also cached under the series id as a Long key.
        assertEquals(1, (library.getSeriesHistory(1) as NetworkResult.Success).data.size)
        assertEquals(1, library.historyCache.value[1L]!!.size)
        // A failed fetch reports its error and keeps what was fetched before.
        service.close()
        assertTrue(library.getSeriesHistory(1) is NetworkResult.Error)
        assertTrue(library.historyStatus.value is com.ixdavo.arrmatey.model.OperationStatus.Error)
        assertEquals(1, library.historyCache.value[1L]!!.size)

        // With no instance of the type selected, the first one built still serves the screens.
        db.getInstanceDao().clearSelected(InstanceType.Sonarr)
        withTimeout(60_000) { manager.state.first { InstanceType.Sonarr !in it.selectedInstances } }
        // first() takes the current value. It is still the Sonarr repository built earlier, though
        // no Sonarr instance is selected.
        assertEquals(series.instance.id, manager.getSelectedArrRepository(InstanceType.Sonarr).first()?.instance?.id)
        manager.scope.cancel()
        db.close()
    }

    /** A series as the series service lists it; without an id, as its lookup offers it. */
    private fun expanse(id: Int?) = obj(
        *listOfNotNull(id?.let { "id" to it }).toTypedArray(),
        "title" to "The Expanse", "sortTitle" to "the expanse", "status" to "continuing", "year" to 2015,
        "tvdbId" to 280619, "images" to emptyList<Any>(), "seasons" to emptyList<Any>(), "qualityProfileId" to 1,
        "seasonFolder" to true, "monitored" to true, "useSceneNumbering" to false, "runtime" to 45,
        "seriesType" to "standard", "path" to "/tv/The Expanse", "tags" to emptyList<Any>(),
        "added" to "2024-01-01T00:00:00Z", "ratings" to obj("votes" to 10, "value" to 8.5),
    )

    @Test fun anItemLookedUpAndAddedJoinsTheLibraryAndAFailedAddIsReported() = runBlocking {
        val service = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        // The catalog is what lookup searches. The entry has no id, as an item not yet in the
        // library.
        service.catalog += expanse(null)
        val db = Room.inMemoryDatabaseBuilder(context, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
        val manager = manager(db)
        manager.get()
        manager.instanceRepository.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = service.url, apiKey = TEST_API_KEY))
        val library = withTimeout(60_000) { manager.getSelectedArrRepository(InstanceType.Sonarr).first { it?.instance?.selected == true } }!!.libraryRepository
        // The library is loaded before the add. Afterwards it holds only the added item.
        library.refreshLibrary()
        val found = (library.client.lookup(com.ixdavo.arrmatey.arr.api.client.LookupParams("Expanse")) as NetworkResult.Success).data.single()

        // The returned item carries the id the service assigned, which the checks below compare
        // against.
        val added = (library.addItem(found, searchOnAdd = false) as NetworkResult.Success).data
        assertTrue(library.addItemStatus.value is com.ixdavo.arrmatey.model.OperationStatus.Success)
        assertEquals(listOf(added.id), (library.library.value as NetworkResult.Success).data.map { it.id })
        // The added item is also cached as the item's details, keyed by that id.
        assertEquals(added, library.mediaDetailsCache.value[added.id!!])

        service.close()
        // The same add with the stub closed returns an error and sets the add status to Error.
        assertTrue(library.addItem(found, searchOnAdd = false) is NetworkResult.Error)
        assertTrue(library.addItemStatus.value is com.ixdavo.arrmatey.model.OperationStatus.Error)
        manager.scope.cancel()
        db.close()
    }

    /**
     * Reads the apiKey column as stored, without going through the repository, so a test sees the
     * stored text rather than the key the repository hands back.
     */
    private suspend fun ArrMateyDatabase.storedApiKey(id: Long): String =
        useReaderConnection { connection ->
            connection.usePrepared("SELECT apiKey FROM instances WHERE id = ?") { statement ->
                statement.bindLong(1, id)
                // step() moves onto the row for the id before getText(0) reads its only column.
                statement.step()
                statement.getText(0)
            }
        }

    @Test fun keysStoredInPlainAreEncryptedOnceBeforeTheInstancesLoad() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
        // The row is created without a manager, so no migration has run on it yet.
        val id = (InstanceRepository(db.getInstanceDao()).createInstance(radarr) as InsertResult.Success).id
        // Writes a plain key straight into the column, as an unmigrated row would hold it.
        db.useWriterConnection { transactor ->
            transactor.usePrepared("UPDATE instances SET apiKey = ? WHERE id = ?") { statement ->
                statement.bindText(1, "plain-key")
                statement.bindLong(2, id)
                statement.step()
            }
        }
        // A fresh preferences store has not recorded a migration.
        assertFalse(preferences.credentialsMigrated.first())

        val manager = manager(db)
        // get() runs the migration before loading, and the loaded instance still carries the plain
        // key.
        assertEquals("plain-key", manager.get().selectedInstances[InstanceType.Radarr]!!.apiKey)
        val encrypted = db.storedApiKey(id)
        // The stored text differs from the key, while the manager returned the key itself.
        assertTrue(encrypted != "plain-key")
        assertTrue(preferences.credentialsMigrated.first())
        // A second run leaves the rows alone: the key isn't encrypted again under a new nonce.
        CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), preferences)()
        assertEquals(encrypted, db.storedApiKey(id))
        manager.scope.cancel()
        db.close()
    }
}
