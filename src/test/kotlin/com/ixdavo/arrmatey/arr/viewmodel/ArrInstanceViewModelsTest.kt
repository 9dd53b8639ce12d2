/*
 * Each test builds an InstanceManager through manager() over an in-memory Room database and one
 * running SeriesServiceStub, first seeding the stub's maps (library, releases, health, updates,
 * episodes). It then builds one view model from real use cases, waits on that model's state flows
 * with await until the expected state appears, and checks the state together with the stub's maps,
 * which show that the request reached the server. setUp installs AndroidKeyStoreStandIn and starts
 * Koin with the Context before any manager exists. tearDown cancels every manager recorded in
 * managers, closes its repositories and then closes the test's own scope, database, stub and Koin.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.testing.await
import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.arr.api.model.ArrSoftwareStatus
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.usecase.DeleteEpisodeFileUseCase
import com.ixdavo.arrmatey.arr.usecase.GetEpisodeHistoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetPlaybackMonitoringRepositoryUseCase
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.state.ArrDashboardState
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.state.ReleaseLibrary
import com.ixdavo.arrmatey.arr.usecase.DownloadReleaseUseCase
import com.ixdavo.arrmatey.compose.utils.ReleaseFilterBy
import com.ixdavo.arrmatey.instances.usecase.GetInstanceByIdUseCase
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.arr.usecase.ApplyCustomFilterItemUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteMediaUseCase
import com.ixdavo.arrmatey.arr.usecase.ExecuteArrCommandUseCase
import com.ixdavo.arrmatey.arr.usecase.GetLibraryUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformAutomaticSearchUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformRefreshUseCase
import com.ixdavo.arrmatey.arr.usecase.ToggleMonitorUseCase
import com.ixdavo.arrmatey.arr.usecase.UpdateMediaUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteQueueItemUseCase
import com.ixdavo.arrmatey.arr.service.CalendarService
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState
import com.ixdavo.arrmatey.compose.DashboardManager
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.downloadclient.service.DownloadQueueService
import com.ixdavo.arrmatey.notifications.NotificationCleanupUseCase
import com.ixdavo.arrmatey.notifications.NotificationManager
import com.ixdavo.arrmatey.notifications.ScheduleNotificationUseCase
import com.ixdavo.arrmatey.wol.model.WolDevice
import com.ixdavo.arrmatey.wol.repository.WolDeviceRepository
import com.ixdavo.arrmatey.arr.service.ActivityQueueService
import com.ixdavo.arrmatey.instances.usecase.ObserveAllInstancesUseCase
import com.ixdavo.arrmatey.instances.usecase.SetInstanceActiveUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateAllPreferencesUseCase
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveInstancePreferencesUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateInstancePreferencesUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.MokoStrings
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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

/** The view models of one *arr instance (library, interactive search, dashboard, episode) over the instance manager and the series stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArrInstanceViewModelsTest {
    /**
     * A getter, so the application context is read on each use rather than captured when the test
     * class is constructed.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * With a SupervisorJob, one failing child does not cancel the others. This scope backs the
     * preference stores and is cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * JUnit makes a new test class instance for each test, so each test gets its own started stub,
     * and the seeds of one test never reach another.
     */
    private val service = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
    /**
     * Lazy, so the database is built on first use, which is inside manager() after setUp has run.
     * Queries run on Dispatchers.IO through the bundled SQLite driver.
     */
    private val db by lazy {
        Room.inMemoryDatabaseBuilder(context, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
    }

    @Before fun setUp() {
        // The keystore replacement must be installed before any manager or credential migration
        // touches stored credentials.
        AndroidKeyStoreStandIn.install()
        // Koin holds only the Context here. stopKoin in tearDown is required, because startKoin
        // throws if a global Koin is already running.
        startKoin { modules(module { single<Context> { context } }) }
    }

    /**
     * Every manager that manager() builds is recorded here, so tearDown can cancel its scope and
     * close its repositories.
     */
    private val managers = mutableListOf<InstanceManager>()

    // One store for the app's preference file: two open stores on one file are refused.
    private val preferencesStore by lazy { DefaultPreferencesStore(DataStoreFactory(), scope) }

    @After fun tearDown() {
        // The repositories' HTTP clients are closed too, so no engine outlives the test.
        managers.forEach { manager ->
            manager.scope.cancel()
            // The repositories are read from the manager's current map, so only the repositories
            // that were built get closed.
            manager.instanceRepositories.value.values.forEach { it.close() }
        }
        // This runs after the managers are stopped, so their coroutines have been cancelled by the
        // time the database and the stub close.
        scope.cancel()
        db.close()
        service.close()
        // Leaving Koin running would make the next test's startKoin throw.
        stopKoin()
    }

    /**
     * Builds a series in the JSON shape the stub serves. The id is reused as tvdbId, so series(2,
     * "Andor") gets tvdbId 2, sortTitle "andor" and path "/tv/Andor".
     */
    private fun series(id: Long, title: String) = obj(
        "id" to id, "title" to title, "sortTitle" to title.lowercase(), "status" to "continuing", "year" to 2015,
        "tvdbId" to id, "images" to emptyList<Any>(), "seasons" to emptyList<Any>(), "qualityProfileId" to 1,
        "seasonFolder" to true, "monitored" to true, "useSceneNumbering" to false, "runtime" to 45,
        "seriesType" to "standard", "path" to "/tv/$title", "tags" to emptyList<Any>(),
        "added" to "2024-01-01T00:00:00Z", "ratings" to obj("votes" to 10, "value" to 8.5),
    )

    /**
     * One logger is shared by the manager and by every view model in a test.
     */
    private val logger = dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build())

    /**
     * An instance manager whose only instance is a series instance over the stand-in, with the
     * repository of its stored form built (the insert and the selection that follows it are two versions).
     */
    private fun manager(): InstanceManager {
        // Uses the shared preferencesStore, not a new store, because a second store on the app's
        // preference file would be refused.
        val manager = InstanceManager(
            instanceRepository = InstanceRepository(db.getInstanceDao()),
            httpClientFactory = HttpClientFactory(appJson, Logger.EMPTY),
            migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), preferencesStore),
            logger = logger,
            mokoStrings = MokoStrings(),
        )
        managers += manager
        runBlocking {
            // The manager is started before the instance is inserted, so the wait below has to
            // cover the selection that the insert then causes.
            manager.get()
            manager.instanceRepository.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = service.url, apiKey = TEST_API_KEY))
        }
        // Returning only after Sonarr is among the selected instances means callers can look up
        // its repository straight away.
        manager.state.await { InstanceType.Sonarr in it.selectedInstances }
        return manager
    }

    @Test fun theLibraryOfTheSelectedInstanceIsShownAndAnItemDeletedFromIt() {
        service.library[1] = series(1, "The Expanse")
        service.library[2] = series(2, "Andor")
        val manager = manager()
        // A fresh instance preference repository for this model only, separate from the manager's
        // preferencesStore.
        val preferences = InstancePreferenceStoreRepository(DataStoreFactory())
        val repositories = GetArrInstanceRepositoryUseCase(manager)
        val model = ArrMediaViewModel(
            listOf(InstanceType.Sonarr), repositories, GetBazarrInstanceRepositoryUseCase(manager),
            GetLibraryUseCase(manager, preferences, ApplyCustomFilterItemUseCase(), logger),
            ObserveInstancePreferencesUseCase(manager, preferences), UpdateInstancePreferencesUseCase(preferences),
            DeleteMediaUseCase(), PerformRefreshUseCase(), ExecuteArrCommandUseCase(repositories),
            PerformAutomaticSearchUseCase(), ApplyCustomFilterItemUseCase(), manager, MokoStrings(), logger, ToggleMonitorUseCase(),
            UpdateMediaUseCase(),
        )

        val shown = model.uiState.await { it is ArrLibrary.Success } as ArrLibrary.Success
        // The titles are compared as a set because the order of the library is not part of what is
        // tested.
        assertEquals(setOf("The Expanse", "Andor"), shown.items.map { it.title }.toSet())

        // A display choice is kept in the instance's preferences and comes back with the library.
        model.setViewType(ViewType.List)
        model.uiState.await { (it as ArrLibrary.Success).preferences.viewType == ViewType.List }

        // Andor is deleted with deleteFiles but without an exclusion. The stub's key set below
        // shows that the deletion reached the server, not just the shown list.
        model.delete(shown.items.first { it.title == "Andor" }, addExclusion = false, deleteFiles = true)
        model.deleteStatus.await { it is OperationStatus.Success }
        // The wait is on the item count, because the Success state may be emitted again before the
        // deletion is reflected.
        val left = model.uiState.await { (it as ArrLibrary.Success).items.size == 1 } as ArrLibrary.Success
        assertEquals(listOf("The Expanse"), left.items.map { it.title })
        assertEquals(setOf(1L), service.library.keys)

        // A monitoring change and an edit report their outcome as the instance's repository gives it.
        model.selectionState.enterSelectionMode()
        model.selectionState.toggle(1L)
        // Series 1 was seeded with monitored true, so toggling the one selected item must leave it
        // false on the stub.
        model.toggleMonitorSelected()
        model.monitorStatus.await { it is OperationStatus.Success }
        // The stub's value is compared as text, which gives "false" for the flag as stored.
        assertEquals("false", service.library.getValue(1L)["monitored"].toString())
        // The unchanged item is sent back with moveFiles false, and only the reported status is
        // checked.
        model.updateMedia(left.items.single(), moveFiles = false)
        model.editItemStatus.await { it is OperationStatus.Success }

        // The selected items go together, and selection mode ends.
        model.selectionState.enterSelectionMode()
        model.selectionState.toggle(1L)
        // Only item 1 remains, so deleting the selection empties the library.
        model.deleteSelected(addExclusion = false, deleteFiles = true)
        model.uiState.await { (it as ArrLibrary.Success).items.isEmpty() }
        assertEquals(emptySet<Long>(), service.library.keys)
        assertEquals(false, model.selectionState.isSelectionMode.value)
    }

    @Test fun theLibraryTabShowsEachInstancesLibraryAndSearchesIt() {
        service.library[1] = series(1, "The Expanse")
        service.library[2] = series(2, "Andor")
        val manager = manager()
        val model = libraryModel(manager)

        // With no tab picked yet, the only instance's tab is shown.
        val tab = model.selectedTab.await { it != null } as UnifiedLibraryTabTarget.Arr
        assertEquals("Series", tab.instance.label)
        val shown = model.currentLibraryState.await { it is ArrLibrary.Success } as ArrLibrary.Success
        assertEquals(setOf("The Expanse", "Andor"), shown.items.map { it.title }.toSet())

        model.setProwlarrSearchText("andor")
        // The lower-case query "andor" matches the title "Andor", so the match ignores case, and
        // the wait is for exactly one item left.
        val found = model.currentLibraryState.await { (it as? ArrLibrary.Success)?.items?.size == 1 } as ArrLibrary.Success
        assertEquals("Andor", found.items.single().title)
        // No lifecycle owner clears this model in a test, so its scope is cancelled by hand to
        // stop its collectors before tearDown.
        model.viewModelScope.cancel()
    }

    @Test fun searchesOfTheLibraryThatFailAreReportedAsFailed() {
        service.library[1] = series(1, "The Expanse")
        val manager = manager()
        val model = libraryModel(manager)
        val instance = (model.selectedTab.await { it != null } as UnifiedLibraryTabTarget.Arr).instance

        // The instance can't be reached: its search is not queued.
        service.close()
        // searchFilteredIds is called directly inside runBlocking so that lastSearchResult is set
        // before the check. The !! relies on manager() having built the instance's repository.
        runBlocking { model.searchFilteredIds(listOf(1L), instance, manager.getArrRepository(instance.id)!!) }
        assertEquals(false, model.lastSearchResult.value)
        model.viewModelScope.cancel()
    }

    @Test fun theDashboardShowsEachInstancesStatusAndTheWakeDevices() {
        val manager = manager()
        // A second instance at a port where nothing listens.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        runBlocking {
            manager.instanceRepository.createInstance(Instance(type = InstanceType.Radarr, label = "Movies", url = "http://127.0.0.1:$closedPort", apiKey = TEST_API_KEY))
        }
        // The wake device row goes straight in through its DAO. Only its name is checked below.
        runBlocking { db.getWolDeviceDao().insert(WolDevice(0, "NAS", "00:11:22:33:44:55", null, 9)) }
        // The same store as the manager's migration, because two open stores on one preference
        // file are refused.
        val preferences = preferencesStore
        val clients = DownloadClientManager(DownloadClientRepository(db.getDownloadClientDao()), HttpClientFactory(appJson, Logger.EMPTY))
        val notifications = NotificationManager(context, MokoStrings())
        val model = CombinedDashboardViewModel(
            manager, clients, DownloadQueueService(clients),
            CalendarService(manager, NotificationCleanupUseCase(notifications), ScheduleNotificationUseCase(notifications, MokoStrings())),
            DashboardManager(preferences), preferences, DeleteQueueItemUseCase(manager), WolDeviceRepository(db.getWolDeviceDao()), logger, null,
        )

        // The wait needs both instance states and a status on the first one, since the reachable
        // instance's status can arrive after the list itself.
        val shown = model.state.await { (it as? CombinedDashboardState.Success)?.arrDashboardStates?.let { states -> states.size == 2 && states[0].status != null } == true }
            as CombinedDashboardState.Success
        // The instance that doesn't answer is listed without a status.
        assertEquals(listOf("Series" to "4.0.0.0", "Movies" to null), shown.arrDashboardStates.map { it.instance.label to it.status?.version })
        // The dashboard reads the wake devices from the same database that the row was inserted
        // into.
        assertEquals(listOf("NAS"), shown.wolDevices.map { it.name })
        model.viewModelScope.cancel()
    }

    /** The library tab's view model over [manager]'s instances. */
    private fun libraryModel(manager: InstanceManager): UnifiedLibraryViewModel {
        val preferences = InstancePreferenceStoreRepository(DataStoreFactory())
        val repositories = GetArrInstanceRepositoryUseCase(manager)
        return UnifiedLibraryViewModel(
            manager, ObserveAllInstancesUseCase(manager.instanceRepository),
            GetLibraryUseCase(manager, preferences, ApplyCustomFilterItemUseCase(), logger), preferences,
            UpdateAllPreferencesUseCase(manager.instanceRepository, preferences, null), PerformAutomaticSearchUseCase(),
            PerformRefreshUseCase(), ExecuteArrCommandUseCase(repositories), DeleteMediaUseCase(), UpdateMediaUseCase(),
            SetInstanceActiveUseCase(manager.instanceRepository), GetBazarrInstanceRepositoryUseCase(manager),
            ActivityQueueService(manager), MokoStrings(), logger, null, ToggleMonitorUseCase(),
        )
    }

    /**
     * Builds a release in the JSON shape the stub serves. Only fullSeason tells a season pack
     * apart from a single-episode release here.
     */
    private fun release(guid: String, title: String, fullSeason: Boolean) = obj(
        "guid" to guid, "title" to title, "indexerId" to 1, "size" to 1000, "protocol" to "torrent",
        "seriesId" to 1, "seasonNumber" to 1, "languageWeight" to 1, "fullSeason" to fullSeason,
        "episodeNumbers" to emptyList<Any>(), "absoluteEpisodeNumbers" to emptyList<Any>(),
    )

    @Test fun aSeasonSearchListsItsPacksOnlyAndAGrabQueuesOne() {
        // One release for the whole season and one for a single episode, so the season pack filter
        // has something to drop.
        service.releases += release("p", "The.Expanse.S01.1080p", fullSeason = true)
        service.releases += release("e", "The.Expanse.S01E01.1080p", fullSeason = false)
        val manager = manager()
        // The SeasonPack filter is what hides the episode release from shownReleases.
        val model = InteractiveSearchViewModel(
            InstanceType.Sonarr, ReleaseFilterBy.SeasonPack, 1, GetArrInstanceRepositoryUseCase(manager),
            DownloadReleaseUseCase(manager), MokoStrings(), logger,
        )

        // episodeId is null, so this is a search for the whole season.
        model.search(ReleaseParams.Series(seriesId = 1, seasonNumber = 1, episodeId = null))
        val found = model.shownReleases.await { it is ReleaseLibrary.Success } as ReleaseLibrary.Success
        assertEquals(listOf("The.Expanse.S01.1080p"), found.items.map { it.title })

        model.grabRelease(found.items.single(), force = false)
        model.grabStatus.await { it is OperationStatus.Success }
        // The grabbed release's guid "p" becomes the downloadId of the one queue entry on the
        // stub.
        assertEquals(listOf("p"), service.queue.values.map { it.string("downloadId") })
    }

    @Test fun theDashboardShowsTheStatusAndSendsTheInstanceCommands() {
        // One warning and one error. Both messages must come back through health, in this order.
        service.health += obj("source" to "IndexerStatusCheck", "type" to "warning", "message" to "Indexers unavailable due to failures: Nightjar")
        service.health += obj("source" to "DownloadClientCheck", "type" to "error", "message" to "Unable to communicate with Seedbox")
        // Insert the offered update ahead of the stub's existing entries.
        service.updates.add(0, obj("version" to "4.0.1.0", "installed" to false, "latest" to true))
        service.updates[1] = obj("version" to "4.0.0.0", "installed" to true, "latest" to false)
        val manager = manager()
        // manager() creates exactly one instance, so single() gives its id.
        val id = manager.instanceRepositories.value.keys.single()
        val model = ArrInstanceDashboardViewModel(
            id, GetInstanceByIdUseCase(manager.instanceRepository), GetArrInstanceRepositoryUseCase(manager),
            ExecuteArrCommandUseCase(GetArrInstanceRepositoryUseCase(manager)), MokoStrings(), logger,
        )
        val shown = model.state.await { it is ArrDashboardState.Success } as ArrDashboardState.Success
        // The installed version comes from the stub's status, not from the updates list.
        assertEquals("4.0.0.0", (shown.overview as ArrSoftwareStatus).version)
        assertEquals("Series", model.instance.value?.label)
        // The update the service offers, and the health checks it fails.
        assertEquals("4.0.1.0", shown.update?.latestVersion)
        assertEquals(listOf("Indexers unavailable due to failures: Nightjar", "Unable to communicate with Seedbox"), model.health.value.map { it.message })

        model.runRssSync()
        model.lastCommandResult.await { it == true }
        // The RssSync command appears on the stub, and it is the only command sent.
        assertEquals(listOf("RssSync"), service.commands.map { it.string("name") })
    }

    @Test fun anEpisodesFileIsDeletedAndItsMonitoringSwitched() {
        // The episode points at episode file 5, seeded below, so deleting the file has something
        // to remove on the stub.
        service.episodes[3] = obj("id" to 3, "seriesId" to 1, "seasonNumber" to 1, "episodeNumber" to 1, "title" to "Dulcinea",
            "hasFile" to true, "episodeFileId" to 5, "monitored" to true)
        service.episodeFiles[5] = obj("id" to 5, "seriesId" to 1)
        val manager = manager()
        // The model starts from this local copy, and its hasFile and monitored values must change
        // once the stub confirms.
        val episode = Episode(id = 3, seriesId = 1, seasonNumber = 1, episodeNumber = 1, title = "Dulcinea", hasFile = true, episodeFileId = 5, monitored = true)
        val model = EpisodeDetailsViewModel(
            manager.instanceRepositories.value.keys.single(), episode, GetArrInstanceRepositoryUseCase(manager),
            GetEpisodeHistoryUseCase(), DeleteEpisodeFileUseCase(), PerformAutomaticSearchUseCase(), MokoStrings(), logger,
            DefaultPreferencesStore(DataStoreFactory(), scope), manager, null, GetPlaybackMonitoringRepositoryUseCase(manager), null, null,
        )

        // deleteEpisode is a suspend function, so it is launched in the model's own scope, and the
        // test waits on deleteStatus.
        model.viewModelScope.launch { model.deleteEpisode() }
        model.deleteStatus.await { it is OperationStatus.Success }
        assertTrue(service.episodeFiles.isEmpty())
        // The model's episode drops hasFile after the deletion, not only the stub's file map.
        assertEquals(false, model.episode.value.hasFile)

        model.toggleMonitor()
        model.episode.await { !it.monitored }
        // The episode was seeded as monitored, so one toggle must leave false on the stub.
        assertEquals("false", service.episodes[3]!!["monitored"].toString())
    }
}
