/*
 * Drives UnifiedMediaDetailsViewModel end to end against two MovieServiceStub servers and a
 * SeerrStub created for each test. Instances pointing at those servers are stored through an
 * InstanceManager over an in-memory database, and the test waits until the manager holds a
 * repository for each one. The view model is then built with every use case over that one manager,
 * activity queue and preference store, and driven while awaitMain advances the main looper.
 * Assertions read either the view model's state or the servers' own maps, so an action counts as
 * done only once it reached the service.
 */
package com.ixdavo.arrmatey.viewmodel

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.utils.MokoStrings
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import org.junit.Before
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.service.ActivityQueueService
import com.ixdavo.arrmatey.arr.usecase.DeleteAlbumFilesUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteAudiobookFileUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteEpisodeFileUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteMediaUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteMovieFileUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteQueueItemUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteSeasonFilesUseCase
import com.ixdavo.arrmatey.arr.usecase.GetActivityTasksUseCase
import com.ixdavo.arrmatey.arr.usecase.GetInstancePresencesUseCase
import com.ixdavo.arrmatey.arr.usecase.GetMediaDetailsUseCase
import com.ixdavo.arrmatey.arr.usecase.GetUnifiedMediaDetailsUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformAutomaticSearchUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformRefreshUseCase
import com.ixdavo.arrmatey.arr.usecase.SmartAddMediaUseCase
import com.ixdavo.arrmatey.arr.usecase.ToggleMonitorUseCase
import com.ixdavo.arrmatey.arr.usecase.UpdateMediaUseCase
import com.ixdavo.arrmatey.bazarr.usecase.GetBazarrEpisodesUseCase
import com.ixdavo.arrmatey.bazarr.usecase.GetBazarrMediaDetailsUseCase
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetPlaybackMonitoringRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetSeerrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetTracearrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveInstancePreferencesUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveScopedReposByTypeUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateInstancePreferencesUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.usecase.CancelRequestUseCase
import com.ixdavo.arrmatey.seerr.usecase.ClearSeerrMediaDataUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetRecommendationsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrMediaDetailsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrMovieRatingsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrTvRatingsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSimilarUseCase
import com.ixdavo.arrmatey.seerr.usecase.MarkSeerrMediaAsAvailableUseCase
import com.ixdavo.arrmatey.seerr.usecase.RemoveSeerrMediaFileUseCase
import com.ixdavo.arrmatey.seerr.usecase.SetRequestApprovalStatusUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitIssueUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitRequestUseCase
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.StubResponse
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import dev.shivathapaa.logger.api.LoggerConfig
import dev.shivathapaa.logger.api.LoggerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The details screen of a library item across instances: two movie instances (stand-ins) hold the
 * same film, Seerr (stand-in) has its record.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnifiedMediaDetailsViewModelTest {
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Background scope for the preference store; SupervisorJob keeps one failing child from
     * cancelling the others, and tearDown cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * In memory and lazy: the database is built on the manager's first use in a test and is gone
     * once closed.
     */
    private val db by lazy {
        Room.inMemoryDatabaseBuilder(context, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
    }
    // One store of the app's preferences, as the app has: a second over the same file is refused.
    private val preferences by lazy { DefaultPreferencesStore(DataStoreFactory(), scope) }
    /**
     * Per-instance preferences on their own factory; the delete-defaults test reads its saved
     * choices back from here.
     */
    private val instancePreferences by lazy { InstancePreferenceStoreRepository(DataStoreFactory()) }
    /**
     * One manager for every instance of a test, holding the instance repository, the HTTP client
     * factory and a credential migration over both DAOs and the preference store; tearDown cancels
     * its scope.
     */
    private val manager by lazy {
        InstanceManager(
            instanceRepository = InstanceRepository(db.getInstanceDao()),
            httpClientFactory = HttpClientFactory(appJson, Logger.EMPTY),
            migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), preferences),
            logger = LoggerFactory.create("test", LoggerConfig.Builder().build()),
            mokoStrings = MokoStrings(),
        )
    }
    /**
     * Started as fields, so each test gets new servers, since JUnit creates a new instance of the
     * class for every test method. Both movie servers take the API key the instances are stored
     * with.
     */
    private val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
    private val otherMovies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
    /**
     * Its key sk is the one the Seerr instances below are stored with.
     */
    private val seerr = SeerrStub("sk").apply { start() }
    /**
     * Lazy like the manager it reads instances from; tearDown cancels its scope.
     */
    private val queue by lazy { ActivityQueueService(manager) }

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        // The container holds only the application Context.
        startKoin { modules(module { single<Context> { context } }) }
    }

    @After fun tearDown() {
        // Cancels the queue's, the manager's and the test's scopes before closing the database
        // they use, then stops Koin and closes the three servers.
        queue.scope.cancel()
        manager.scope.cancel()
        scope.cancel()
        db.close()
        stopKoin()
        movies.close()
        otherMovies.close()
        seerr.close()
    }

    /**
     * Stores an instance through the manager's repository and returns its id; the cast fails the
     * test unless the insert succeeded.
     */
    private fun add(type: InstanceType, label: String, url: String, apiKey: String): Long = runBlocking {
        (manager.instanceRepository.createInstance(Instance(type = type, label = label, url = url, apiKey = apiKey)) as InsertResult.Success).id
    }

    /**
     * Builds a details view model for one item, identified by instance and media id, by request
     * type and TMDB id, or by both. The detail, Bazarr, Seerr, Tracearr and playback lookups all
     * go through the same manager, and the queue is the shared one, so the items it has polled are
     * what the screen shows.
     */
    private fun model(instanceId: Long?, mediaId: Long?, type: InstanceType?, requestType: RequestType? = null, tmdbId: Long? = null): UnifiedMediaDetailsViewModel {
        val getDetails = GetUnifiedMediaDetailsUseCase(
            GetMediaDetailsUseCase(manager), GetSeerrMediaDetailsUseCase(),
            GetBazarrMediaDetailsUseCase(GetBazarrInstanceRepositoryUseCase(manager)), GetBazarrEpisodesUseCase(GetBazarrInstanceRepositoryUseCase(manager)),
            GetSeerrMovieRatingsUseCase(manager), GetSeerrTvRatingsUseCase(manager), GetActivityTasksUseCase(queue),
        )
        return UnifiedMediaDetailsViewModel(
            instanceId, mediaId, null, type, requestType, tmdbId, null, null, null, null,
            getDetails, SmartAddMediaUseCase(), GetArrInstanceRepositoryUseCase(manager), GetSeerrInstanceRepositoryUseCase(manager),
            GetBazarrInstanceRepositoryUseCase(manager), GetTracearrInstanceRepositoryUseCase(manager), GetPlaybackMonitoringRepositoryUseCase(manager),
            ToggleMonitorUseCase(), UpdateMediaUseCase(), DeleteMediaUseCase(), PerformRefreshUseCase(), PerformAutomaticSearchUseCase(),
            SubmitRequestUseCase(), CancelRequestUseCase(), SetRequestApprovalStatusUseCase(), DeleteSeasonFilesUseCase(), DeleteAlbumFilesUseCase(),
            DeleteMovieFileUseCase(), DeleteAudiobookFileUseCase(), DeleteEpisodeFileUseCase(), SubmitIssueUseCase(manager),
            ObserveInstancePreferencesUseCase(manager, instancePreferences), UpdateInstancePreferencesUseCase(instancePreferences), ObserveScopedReposByTypeUseCase(manager),
            GetInstancePresencesUseCase(), DeleteQueueItemUseCase(manager), queue, RemoveSeerrMediaFileUseCase(), ClearSeerrMediaDataUseCase(),
            MarkSeerrMediaAsAvailableUseCase(), GetRecommendationsUseCase(), GetSimilarUseCase(), preferences,
            LoggerFactory.create("test", LoggerConfig.Builder().build()), null,
        )
    }

    // The view model works on the main thread, which the test holds: let it run until [done].
    private fun awaitMain(model: UnifiedMediaDetailsViewModel, done: () -> Boolean) {
        // Fails after 120 s with the last UI state and operation status in the message, showing
        // where the screen stopped.
        val end = System.currentTimeMillis() + 120_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out at ${model.uiState.value}, ${model.operationStatus.value}" }
            Thread.sleep(20)
            // idleFor also moves the looper clock forward by 20 ms, so tasks posted with a delay
            // run as well as those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Null unless the state is Success, so a condition such as success?.arrMedia != null stays
     * false until then.
     */
    private val UnifiedMediaDetailsViewModel.success get() = uiState.value as? UnifiedMediaDetailsUiState.Success

    @Test fun theItemShowsWithItsSeerrRecordQueueAndOtherInstanceAndItsActionsReachTheService() {
        // Both libraries hold the film under different ids, 1 and 7, linked by the same tmdbId,
        // and only the first is monitored.
        movies.library[1] = obj("id" to 1, "title" to "Dune", "year" to 2021, "monitored" to true, "tmdbId" to 438631)
        otherMovies.library[7] = obj("id" to 7, "title" to "Dune", "year" to 2021, "monitored" to false, "tmdbId" to 438631)
        // A queue entry for movie 1, with 50 of its 100 left.
        movies.queue[3] = obj(
            "id" to 3, "movieId" to 1, "title" to "Dune.2021.2160p", "size" to 100, "sizeleft" to 50, "status" to "downloading",
            "trackedDownloadStatus" to "ok", "trackedDownloadState" to "downloading", "protocol" to "torrent",
            "downloadId" to "dl-3", "quality" to obj("quality" to obj("id" to 0, "name" to "Unknown"), "revision" to obj()),
        )
        // Seerr's catalogue has the same TMDB id, so the details can find its record.
        seerr.catalogue += SeerrStub.Title(438631, "movie", "Dune")
        runBlocking { manager.get() }
        val first = add(InstanceType.Radarr, "Movies", movies.url, TEST_API_KEY)
        val second = add(InstanceType.Radarr, "Movies 4K", otherMovies.url, TEST_API_KEY)
        add(InstanceType.Seerr, "Requests", seerr.baseUrl, "sk")
        // Waits up to 60 s until the manager holds a repository for each of the three instances
        // and two of them are selected.
        runBlocking { withTimeout(60_000) { manager.instanceRepositories.first { it.size == 3 && it.values.count { r -> r.instance.selected } == 2 } } }
        // Gives the queue those repositories and polls once, so the queue entry is known before
        // the view model is built.
        runBlocking { queue.updateInstances(manager.instanceRepositories.value); queue.pollActivityTasks() }

        // Seerr is asked by the TMDB id of the loaded movie; the other instance is found by it too.
        val model = model(first, 1, InstanceType.Radarr)
        // Waits for the Seerr record and for every instance's copy, not only for the first item to
        // load.
        awaitMain(model) { model.success?.seerrMedia != null && model.success?.instancePresences?.all { it.media != null } == true }
        val shown = model.success!!
        assertEquals("Dune", shown.arrMedia?.title)
        assertEquals("Dune", (shown.seerrMedia as MovieDetails).title)
        assertEquals(listOf("Dune.2021.2160p"), shown.queueItems.map { it.title })
        // Both movie instances are listed in creation order, and the one the screen was opened on
        // is selected.
        assertEquals(listOf(first, second), shown.instancePresences.map { it.instance.id })
        assertEquals(first, shown.selectedInstance?.id)

        model.toggleMonitor()
        // Toggling turns monitored from true to false both in the shown item and in the server's
        // library.
        awaitMain(model) { model.success?.arrMedia?.monitored == false }
        assertEquals(false, movies.library[1]!!["monitored"]!!.jsonPrimitive.boolean)

        // Removes the single queue entry and asks for it to be removed from the download client as
        // well.
        model.deleteQueueItem(shown.queueItems.single(), removeFromClient = true, blocklist = false, skipRedownload = false)
        awaitMain(model) { model.success?.queueItems?.isEmpty() == true }
        assertTrue(movies.queue.isEmpty())

        // The other instance's copy is shown from there.
        model.selectInstance(shown.instancePresences.first { it.instance.id == second }.instance)
        // Waits until the other instance is selected and its own copy, id 7, is shown.
        awaitMain(model) { model.success?.selectedInstanceId == second && model.success?.arrMedia?.id == 7L }
        model.deleteMedia(deleteFiles = true, addImportExclusion = false)
        awaitMain(model) { model.operationStatus.value is OperationStatus.Success }
        // The delete went to the selected instance, leaving the second server's library empty.
        assertTrue(otherMovies.library.isEmpty())
    }

    @Test fun theDeleteChoicesAreKeptAsTheInstancesDeleteDefaults() {
        movies.library[1] = obj("id" to 1, "title" to "Dune", "year" to 2021, "monitored" to true, "tmdbId" to 438631)
        runBlocking { manager.get() }
        val instance = add(InstanceType.Radarr, "Movies", movies.url, TEST_API_KEY)
        runBlocking { withTimeout(60_000) { manager.instanceRepositories.first { it.size == 1 && it.values.all { r -> r.instance.selected } } } }

        val model = model(instance, 1, InstanceType.Radarr)
        awaitMain(model) { model.success?.arrMedia != null }
        // Both delete options are on; the test then checks that both were stored.
        model.deleteMedia(deleteFiles = true, addImportExclusion = true)
        awaitMain(model) { model.operationStatus.value is OperationStatus.Success }
        // The next delete dialog of this instance starts from these choices.
        val saved = runBlocking { withTimeout(10_000) { instancePreferences.getInstancePreferences(instance).observePreferences().first { it.deleteDeleteFiles } } }
        assertTrue(saved.deleteAddExclusion)
    }

    @Test fun aTitleOnlySeerrHasStillShowsAndOneNoSourceHasIsAnError() {
        // Seerr knows TMDB id 603, and no item 5 is added to the movie server.
        seerr.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
        runBlocking { manager.get() }
        val instance = add(InstanceType.Radarr, "Movies", movies.url, TEST_API_KEY)
        add(InstanceType.Seerr, "Requests", seerr.baseUrl, "sk")
        runBlocking { withTimeout(60_000) { manager.instanceRepositories.first { it.size == 2 && it.values.all { r -> r.instance.selected } } } }

        // Same instance and absent media id, but with a request type and TMDB id, so Seerr's
        // record can still be shown.
        val seerrOnly = model(instance, 5, InstanceType.Radarr, RequestType.Movie, 603)
        // Neither a request type nor a TMDB id, so nothing else can supply the absent item.
        val missing = model(instance, 5, InstanceType.Radarr)
        // Waits until both have left Loading; a timeout reports the second one's state.
        awaitMain(missing) { seerrOnly.uiState.value !is UnifiedMediaDetailsUiState.Loading && missing.uiState.value !is UnifiedMediaDetailsUiState.Loading }
        assertNull(seerrOnly.success!!.arrMedia)
        assertEquals("The Matrix", (seerrOnly.success!!.seerrMedia as MovieDetails).title)
        // The instance's answer for the absent item is what the error tells.
        assertTrue((missing.uiState.value as UnifiedMediaDetailsUiState.Error).message!!.isNotBlank())
    }

    @Test fun aSeerrTitleTheServiceRefusesStaysUnaddedAndIsThenAddedWithItsSearch() {
        seerr.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
        // The movie server offers a root folder and a quality profile for the add sheet, and its
        // lookup catalogue knows the title.
        movies.rootFolders[1] = obj("id" to 1, "path" to "/movies")
        movies.qualityProfiles[1] = obj("id" to 1, "name" to "Any")
        movies.catalog += obj("title" to "The Matrix", "tmdbId" to 603, "year" to 1999)
        runBlocking { manager.get() }
        add(InstanceType.Radarr, "Movies", movies.url, TEST_API_KEY)
        add(InstanceType.Seerr, "Requests", seerr.baseUrl, "sk")
        runBlocking { withTimeout(60_000) { manager.instanceRepositories.first { it.size == 2 && it.values.all { r -> r.instance.selected } } } }

        // The request sheet of a title only Seerr has offers the movie instance, with the title as its lookup finds it.
        val model = model(null, null, null, RequestType.Movie, 603)
        awaitMain(model) { model.success?.seerrMedia != null }
        model.showRequestSheet()
        // The sheet is ready once the lookup result and the server's root folders have arrived.
        awaitMain(model) { model.success?.arrMedia != null && model.addSheetUiState.value.rootFolders.isNotEmpty() }
        val found = model.success!!.arrMedia as ArrMovie
        // The looked-up movie has no id, as it is not in the library yet.
        assertNull(found.id)
        // Prepared for adding under the /movies root folder the server lists; the last assertions
        // check that this path was stored.
        val movie = found.copyForCreation(true, null, 1, "/movies", emptyList())

        // The server answers the add with a 400 and an error body; the failed add leaves the
        // library empty and sends no search command.
        movies.nextFault = StubResponse(400, "[{\"errorMessage\":\"Invalid Path\"}]")
        model.smartAdd(movie, searchOnAdd = true, model.addSheetUiState.value.targetInstance?.id)
        awaitMain(model) { model.addItemStatus.value is OperationStatus.Error }
        assertTrue(movies.library.isEmpty())
        assertTrue(movies.commands.isEmpty())

        // The same movie again, now accepted.
        model.smartAdd(movie, searchOnAdd = true, model.addSheetUiState.value.targetInstance?.id)
        // Waits for success and for the shown item to carry an id from the server.
        awaitMain(model) { model.addItemStatus.value is OperationStatus.Success && model.success?.hasArrId == true }
        assertEquals("/movies", movies.library.values.single()["rootFolderPath"]!!.jsonPrimitive.content)
        // Search on add: the service is asked to search for the added movie.
        assertEquals("MoviesSearch", movies.commands.single()["name"]!!.jsonPrimitive.content)
    }
}
