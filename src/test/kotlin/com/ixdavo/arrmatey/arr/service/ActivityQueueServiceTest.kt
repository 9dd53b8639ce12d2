/*
 * Runs the activity queue and the app's use cases against live stub services through a real
 * InstanceManager. The manager is backed by an in-memory Room database, under Robolectric with a
 * Koin context. Each test builds its manager with manager() and registers instances through its
 * instanceRepository. It then waits on instanceRepositories until those instances are selected,
 * and only after that calls a use case. Outcomes are read from the use cases' results, flows and
 * repository state, and from what each stub recorded. Each test cancels the manager's scope at its
 * end; tearDown closes the database, the shared stubs and the test scope.
 */
package com.ixdavo.arrmatey.arr.service

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.arr.api.client.error
import com.ixdavo.arrmatey.arr.api.client.orFail
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.usecase.DeleteMediaUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteQueueItemUseCase
import com.ixdavo.arrmatey.arr.usecase.DownloadReleaseUseCase
import com.ixdavo.arrmatey.arr.usecase.ExecuteArrCommandUseCase
import com.ixdavo.arrmatey.arr.usecase.GetInstancePresencesUseCase
import com.ixdavo.arrmatey.arr.usecase.GetMediaDetailsUseCase
import com.ixdavo.arrmatey.arr.usecase.GetReleasesUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformLookupUseCase
import com.ixdavo.arrmatey.arr.usecase.ApplyCustomFilterItemUseCase
import com.ixdavo.arrmatey.arr.usecase.GetLibraryUseCase
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.compose.utils.FilterBy
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.datastore.InstancePreferences
import dev.shivathapaa.logger.api.LoggerConfig
import dev.shivathapaa.logger.api.LoggerFactory
import kotlinx.coroutines.flow.MutableStateFlow
import com.ixdavo.arrmatey.arr.usecase.ToggleMonitorUseCase
import com.ixdavo.arrmatey.arr.usecase.UpdateMediaUseCase
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.ManualImportFile
import com.ixdavo.arrmatey.stubs.AudiobookServiceStub
import com.ixdavo.arrmatey.stubs.BookServiceStub
import com.ixdavo.arrmatey.arr.usecase.GetProwlarrIndexersStatusUseCase
import com.ixdavo.arrmatey.arr.usecase.GetProwlarrIndexersUseCase
import com.ixdavo.arrmatey.arr.usecase.GrabProwlarrReleaseUseCase
import com.ixdavo.arrmatey.arr.usecase.ManualImportUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformAutomaticSearchUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformProwlarrSearchUseCase
import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.arr.state.ProwlarrSearchState
import com.ixdavo.arrmatey.arr.usecase.invoke
import com.ixdavo.arrmatey.arr.usecase.PerformRefreshUseCase
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.networking.NetworkResult
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.IndexerServiceStub
import com.ixdavo.arrmatey.stubs.LibraryServiceStub
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.stubs.StubResponse
import com.ixdavo.arrmatey.utils.MokoStrings
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlin.concurrent.thread
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.jsonObject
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

/**
 * The activity queue over the instance manager's repositories, and the use cases that reach an
 * instance through its repository: search, refresh and manual import commands, the indexer calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityQueueServiceTest {
    /**
     * A getter, so every read asks ApplicationProvider for the application that Robolectric set up
     * for the running test.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * The series and movie stubs are shared by most tests and closed in tearDown. Tests that need
     * other services start and close their own.
     */
    private val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
    private val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
    /**
     * An in-memory Room database using the bundled SQLite driver, with queries run on
     * Dispatchers.IO. manager() takes the instance and download-client DAOs from it, and tearDown
     * closes it.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), ArrMateyDatabase::class.java)
        .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()

    /**
     * Runs before each test. It installs AndroidKeyStoreStandIn, then starts Koin with only the
     * Robolectric application bound as Context.
     */
    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        startKoin { modules(module { single<Context> { context } }) }
    }

    /**
     * A SupervisorJob, so one failed child does not cancel the others. The preferences store that
     * manager() builds runs in this scope, and tearDown cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * stopKoin lets the next test's startKoin begin with no context running.
     */
    @After fun tearDown() {
        scope.cancel()
        db.close()
        series.close()
        movies.close()
        stopKoin()
    }

    /**
     * Stores one downloading queue entry under id on the given stub, with size 100 and 50 left.
     * mediaField names the id key, seriesId or movieId, and sets it to 1. status becomes
     * trackedDownloadStatus: "warning" produces a task with an issue, and "ok" does not.
     */
    private fun queued(stub: LibraryServiceStub, id: Long, mediaField: String, status: String) {
        stub.queue[id] = obj(
            "id" to id, mediaField to 1, "title" to "Download $id", "size" to 100, "sizeleft" to 50, "status" to "downloading",
            "trackedDownloadStatus" to status, "trackedDownloadState" to "downloading", "protocol" to "torrent",
            "downloadId" to "dl-$id", "quality" to obj("quality" to obj("id" to 0, "name" to "Unknown"), "revision" to obj()),
        )
    }

    /** The manager's repositories for a series and a movie instance, as the app builds them. */
    private suspend fun repositories(manager: InstanceManager): Pair<ArrInstanceRepository, ArrInstanceRepository> {
        manager.get()
        val store = manager.instanceRepository
        // createInstance returns an InsertResult; the cast to Success fails the test at once if
        // the insert did not succeed.
        val sonarr = (store.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY)) as InsertResult.Success).id
        val radarr = (store.createInstance(Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = TEST_API_KEY)) as InsertResult.Success).id
        // Selecting the first instance of a type edits it, which builds its repository again.
        val built = withTimeout(60_000) { manager.instanceRepositories.first { it.size == 2 && it.values.all { r -> r.instance.selected } } }
        // Returns both repositories as the map held them once both instances were selected, looked
        // up by the ids the inserts returned.
        return built[sonarr] as ArrInstanceRepository to built[radarr] as ArrInstanceRepository
    }

    /** The repository of a new audiobook instance at [audiobooks], which holds Dune with its file under /books/old/. */
    private suspend fun duneAudiobookRepository(manager: InstanceManager, audiobooks: AudiobookServiceStub): ArrInstanceRepository {
        // Seeds the audiobook stub with one book at basePath /books/old/ and one file of it,
        // before the instance exists.
        audiobooks.library[1] = obj("id" to 1, "title" to "Dune", "basePath" to "/books/old/", "monitored" to true)
        audiobooks.files[5] = obj("id" to 5, "audiobookId" to 1, "path" to "/books/old/dune.m4b")
        manager.get()
        val id = (manager.instanceRepository.createInstance(Instance(type = InstanceType.Listenarr, label = "Audiobooks", url = audiobooks.url, apiKey = TEST_API_KEY)) as InsertResult.Success).id
        // Waits up to 60 s for the new instance's repository to show up as selected, then returns
        // it.
        return withTimeout(60_000) { manager.instanceRepositories.first { it[id]?.instance?.selected == true } }[id] as ArrInstanceRepository
    }

    /**
     * Builds a manager the way the app wires one, but on the test database's DAOs. It uses a Ktor
     * client factory with appJson and the empty logger, and a preferences store running in the
     * test scope.
     */
    private fun manager() = InstanceManager(
        instanceRepository = InstanceRepository(db.getInstanceDao()),
        httpClientFactory = HttpClientFactory(appJson, Logger.EMPTY),
        migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), DefaultPreferencesStore(DataStoreFactory(), scope)),
        logger = dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build()),
        mokoStrings = MokoStrings(),
    )

    @Test fun theQueueOfEveryInstanceIsMergedCountedAndTrimmedLocally() = runBlocking {
        val manager = manager()
        repositories(manager)
        queued(series, 1, "seriesId", "ok")
        queued(movies, 1, "movieId", "warning")
        val service = ActivityQueueService(manager)

        // updateInstances hands the service the manager's current repositories, and
        // pollActivityTasks then fetches the queue of each instance.
        service.updateInstances(manager.instanceRepositories.value)
        service.pollActivityTasks()
        // The merged list holds the series task before the movie task. Only the movie task, queued
        // with warning, counts toward tasksWithIssues.
        assertEquals(listOf(InstanceType.Sonarr, InstanceType.Radarr), service.allActivityTasks.value.map { it.type })
        assertEquals(1, service.tasksWithIssues.value)

        val movieTask = service.allActivityTasks.value.last()
        // Removing the movie task by its id and instance id takes it out of the merged list, and
        // the issue count falls to 0 with it.
        service.removeTaskLocally(movieTask.id, movieTask.instanceId)
        assertEquals(listOf(InstanceType.Sonarr), service.allActivityTasks.value.map { it.type })
        assertEquals(0, service.tasksWithIssues.value)

        // An instance that does not answer adds nothing; the others still show.
        // (A poll of the service's own polling job, begun before the close, may still write both queues: poll until it has ended.)
        movies.close()
        withTimeout(60_000) {
            do { service.pollActivityTasks() } while (service.allActivityTasks.value.size != 1)
        }

        // An empty instance map stops polling: pollingJob becomes null and the merged list is
        // cleared.
        service.updateInstances(emptyMap())
        assertEquals(null, service.pollingJob)
        assertEquals(emptyList<Any>(), service.allActivityTasks.value)
        // Both scopes are cancelled here so that their jobs do not outlive the test.
        service.scope.cancel()
        manager.scope.cancel()
    }

    @Test fun searchAndRefreshSendTheCommandOfTheInstancesType() = runBlocking {
        val manager = manager()
        val (sonarr, radarr) = repositories(manager)

        // With a season number the series search is sent as a season search; the movie call below
        // passes none.
        PerformAutomaticSearchUseCase()(entryId = 5, instanceType = InstanceType.Sonarr, instanceRepository = sonarr, seasonNumber = 2)
        PerformAutomaticSearchUseCase()(entryId = 9, instanceType = InstanceType.Radarr, instanceRepository = radarr)
        PerformRefreshUseCase().bulkRefresh(listOf(5, 6), InstanceType.Sonarr, sonarr)

        val sent: List<JsonObject> = series.commands
        // The series stub saw exactly two commands: the season search, and one RefreshSeries
        // covering both ids from bulkRefresh.
        assertEquals(listOf("SeasonSearch", "RefreshSeries"), sent.map { it["name"]!!.jsonPrimitive.content })
        assertEquals(2, sent[0]["seasonNumber"]!!.jsonPrimitive.int)
        assertEquals(listOf(5, 6), sent[1]["seriesIds"]!!.jsonArray.map { it.jsonPrimitive.int })
        // The movie search is sent as MoviesSearch.
        assertEquals("MoviesSearch", movies.commands.single()["name"]!!.jsonPrimitive.content)

        // The manual import of a queued download sends each file as the object the service matched.
        queued(movies, 7, "movieId", "ok")
        // The queued download is fetched through the movie instance's own client, and single()
        // requires exactly one record.
        val download = (radarr.libraryRepository.client.fetchActivityTasks(1, 10) as NetworkResult.Success).data.records.single()
        // ManualImportUseCase returns a flow of statuses. toList() collects it to completion, and
        // the last status must be Success.
        val statuses = ManualImportUseCase(manager).invoke(download, listOf(ManualImportFile(path = "/downloads/Dune.2021.mkv", movieId = 1))).toList()
        assertEquals(OperationStatus.Success(), statuses.last())
        val command = movies.commands.last()
        assertEquals("ManualImport", command["name"]!!.jsonPrimitive.content)
        // The command's files array holds exactly one object, whose path is the file that was
        // passed in.
        assertEquals("/downloads/Dune.2021.mkv", command["files"]!!.jsonArray.single().jsonObject["path"]!!.jsonPrimitive.content)
        manager.scope.cancel()
    }

    @Test fun theIndexerUseCasesReachTheInstanceByItsId() = runBlocking {
        val indexers = IndexerServiceStub(TEST_API_KEY).start() as IndexerServiceStub
        indexers.indexers[1] = obj("id" to 1, "name" to "Books")
        // Marks indexer 1 with a disabledTill time; the status use case below returns this entry
        // by its indexerId.
        indexers.indexerStatus += obj("indexerId" to 1, "disabledTill" to "2026-12-16T12:00:00Z")
        indexers.results += obj("guid" to "g1", "indexerId" to 1, "title" to "Dune")
        val manager = manager()
        manager.get()
        val id = (manager.instanceRepository.createInstance(Instance(type = InstanceType.Prowlarr, label = "Indexers", url = indexers.url, apiKey = TEST_API_KEY)) as InsertResult.Success).id
        // Waits until the new indexer instance is selected. The use cases below then reach it by
        // the id the insert returned.
        withTimeout(60_000) { manager.instanceRepositories.first { it[id]?.instance?.selected == true } }

        assertEquals(listOf("Books"), GetProwlarrIndexersUseCase(manager)(id).orFail().map { it.name })
        assertEquals(listOf(1), GetProwlarrIndexersStatusUseCase(manager)(id).orFail().map { it.indexerId })
        GrabProwlarrReleaseUseCase(manager)(id, "g1", 1).orFail()
        assertEquals(1, indexers.grabbed.size)
        // A guid the stub does not know makes the grab fail with the stub's 404 code.
        assertEquals(404, GrabProwlarrReleaseUseCase(manager)(id, "none", 1).error().code)
        // An id that has no instance fails with a message naming that id.
        assertEquals("Instance 99 not found", GetProwlarrIndexersUseCase(manager)(99).error().message)

        val search = PerformProwlarrSearchUseCase(manager)
        // A blank query emits only Initial.
        assertEquals(listOf(ProwlarrSearchState.Initial), search(" ", id, null, null).toList())
        // An unknown instance id yields one Error of type Unexpected, with no Loading before it.
        assertEquals(listOf(ProwlarrSearchState.Error(HttpErrorType.Unexpected, "Instance not found")), search("dune", 99, null, null).toList())
        // The indexer id list [1] is passed with the query. The flow starts with Loading and ends
        // with Success holding release g1.
        val found = search("dune", id, listOf(1), null).toList()
        assertEquals(ProwlarrSearchState.Loading, found.first())
        assertEquals(listOf("g1"), (found.last() as ProwlarrSearchState.Success).items.map { it.guid })
        // With nextFault set to a 500 response with an empty body, the search ends in an Http
        // error whose message is the status text of 500.
        indexers.nextFault = StubResponse(500, "")
        assertEquals(ProwlarrSearchState.Error(HttpErrorType.Http, "Internal Server Error"), search("dune", id, null, null).toList().last())
        manager.scope.cancel()
        indexers.close()
    }

    @Test fun aQueueItemIsRemovedFromItsInstanceAndBlocklisted() = runBlocking {
        val manager = manager()
        val (sonarr, _) = repositories(manager)
        queued(series, 1, "seriesId", "ok")
        val item = sonarr.libraryRepository.client.fetchActivityTasks(1, 20).orFail().records.single()
        val remove = DeleteQueueItemUseCase(manager)

        // The first removal, with both true flags, emits InProgress and then Success. It leaves
        // the stub's queue empty and adds one blocklist entry.
        assertEquals(listOf(OperationStatus.InProgress, OperationStatus.Success()), remove(item, true, true, false).toList())
        assertTrue(series.queue.isEmpty())
        assertEquals(1, series.blocklist.size)
        // Gone already: the service's 404 comes back as the error.
        assertEquals(404, (remove(item, true, false, false).toList().last() as OperationStatus.Error).code)
        // instanceId is mutable on the item, and pointing it at 99 leaves the use case no instance
        // to find.
        item.instanceId = 99
        // In that case the flow emits only the error, with no InProgress before it.
        assertEquals(listOf(OperationStatus.Error(message = "Instance cannot be found")), remove(item, true, false, false).toList())
        manager.scope.cancel()
    }

    @Test fun instanceCommandsAreSentToTheInstanceByItsId() = runBlocking {
        val manager = manager()
        val (sonarr, radarr) = repositories(manager)
        val commands = ExecuteArrCommandUseCase(GetArrInstanceRepositoryUseCase(manager))

        // Each command goes to the instance whose id is passed: the first two go to the series
        // stub, the other two to the movie stub.
        commands.runRssSync(sonarr.instance.id).orFail()
        commands.updateLibrary(sonarr.instance.id).orFail()
        commands.searchAllMissing(radarr.instance.id).orFail()
        commands.backupDatabase(radarr.instance.id).orFail()

        // On a series instance, updateLibrary is sent as RefreshSeries.
        assertEquals(listOf("RssSync", "RefreshSeries"), series.commands.map { it["name"]!!.jsonPrimitive.content })
        // On the movie instance, searchAllMissing and backupDatabase are sent as
        // MissingMoviesSearch and Backup.
        assertEquals(listOf("MissingMoviesSearch", "Backup"), movies.commands.map { it["name"]!!.jsonPrimitive.content })
        assertEquals("Instance 99 not found", commands.runRssSync(99).error().message)

        // A Chaptarr instance is served by the book client.
        val books = BookServiceStub(TEST_API_KEY, chaptarr = true).start() as BookServiceStub
        val chaptarr = (manager.instanceRepository.createInstance(Instance(type = InstanceType.Chaptarr, label = "Books", url = books.url, apiKey = TEST_API_KEY)) as InsertResult.Success).id
        withTimeout(60_000) { manager.instanceRepositories.first { it[chaptarr]?.instance?.selected == true } }
        // On the book instance, searchAllMissing is sent as MissingBookSearch.
        commands.searchAllMissing(chaptarr).orFail()
        assertEquals(listOf("MissingBookSearch"), books.commands.map { it["name"]!!.jsonPrimitive.content })
        books.close()
        manager.scope.cancel()
    }

    @Test fun aDeletedItemLeavesTheLibraryAndItsDetailsAreGone() = runBlocking {
        val manager = manager()
        val (_, radarr) = repositories(manager)
        movies.library[1] = obj("id" to 1, "title" to "Dune", "tmdbId" to 438631)
        movies.library[2] = obj("id" to 2, "title" to "Arrival", "tmdbId" to 329865)
        // refreshLibrary loads both movies into the repository's library before the delete.
        radarr.refreshLibrary().orFail()
        val details = GetMediaDetailsUseCase(manager)
        assertEquals("Dune", details(radarr.instance.id, 1).orFail().title)

        // DeleteMediaUseCase is given the repository itself, not an instance id, and returns a
        // flow of statuses.
        val states = DeleteMediaUseCase()(radarr, 1, deleteFiles = true, addImportExclusion = false).toList()

        assertEquals(listOf(OperationStatus.InProgress, OperationStatus.Success()), states)
        // Afterwards the repository's library holds only the other movie, id 2.
        assertEquals(listOf(2L), (radarr.library.value as NetworkResult.Success).data.map { it.id })
        // The details use case now gets the stub's 404 for id 1.
        assertEquals(404, details(radarr.instance.id, 1).error().code)
        manager.scope.cancel()
    }

    @Test fun aReleaseIsGrabbedIntoTheQueueOfTheSelectedInstance() = runBlocking {
        val manager = manager()
        val (_, radarr) = repositories(manager)
        movies.releases += obj("guid" to "dune-2160p", "title" to "Dune.2021.2160p", "movieId" to 1, "indexerId" to 1, "size" to 1L, "protocol" to "usenet")
        // The one seeded release, for movie 1, is fetched through the movie client.
        val release = radarr.libraryRepository.client.getReleases(ReleaseParams.Movie(1)).orFail().single()

        // No id: the selected movie instance takes it.
        DownloadReleaseUseCase(manager)(InstanceType.Radarr, release, null).orFail()

        assertEquals(listOf("Dune.2021.2160p"), movies.queue.values.map { it["title"]!!.jsonPrimitive.content })
        // With no instance of the requested type, the use case fails with a message naming that
        // type.
        assertEquals("No Lidarr instance", DownloadReleaseUseCase(manager)(InstanceType.Lidarr, release, null).error().message)
        manager.scope.cancel()
    }

    @Test fun lookupAndReleaseResultsStayUntilCleared() = runBlocking {
        val manager = manager()
        val (sonarr, radarr) = repositories(manager)
        series.catalog += obj("title" to "Andor", "tvdbId" to 393189)
        val lookup = PerformLookupUseCase(manager)

        // With no id given, the lookup results land in the series instance's lookupResults.
        lookup(InstanceType.Sonarr, "andor", null)
        assertEquals(listOf("Andor"), (sonarr.libraryRepository.lookupResults.value as NetworkResult.Success).data.map { it.title })
        // clear resets lookupResults to null.
        lookup.clear(InstanceType.Sonarr, sonarr.instance.id)
        assertEquals(null, sonarr.libraryRepository.lookupResults.value)

        movies.releases += obj("guid" to "dune-2160p", "title" to "Dune.2021.2160p", "movieId" to 1, "indexerId" to 1, "size" to 1L, "protocol" to "usenet")
        val releases = GetReleasesUseCase(manager)
        // This fetch names the movie instance by id and stores the release in that instance's
        // releases state.
        releases.fetch(InstanceType.Radarr, ReleaseParams.Movie(1), radarr.instance.id)
        assertEquals(listOf("dune-2160p"), (radarr.libraryRepository.releases.value as NetworkResult.Success).data.map { it.guid })
        movies.nextFault = StubResponse(500, "")
        // With a null id the fetch still reaches the movie instance, whose releases state now
        // holds the 500 error.
        releases.fetch(InstanceType.Radarr, ReleaseParams.Movie(1), null)
        assertEquals(500, (radarr.libraryRepository.releases.value as NetworkResult.Error).code)
        // Clearing with a null id resets that same state to null.
        releases.clear(InstanceType.Radarr, null)
        assertEquals(null, radarr.libraryRepository.releases.value)
        manager.scope.cancel()
    }

    @Test fun presencesAreLookedUpOnlyWhereTheTitleIsMissing() = runBlocking {
        val manager = manager()
        val (sonarr, radarr) = repositories(manager)
        series.library[4] = obj("id" to 4, "title" to "Andor", "tvdbId" to 393189)
        movies.catalog += obj("title" to "Andor", "tmdbId" to 83867)

        // initialPresences is empty, so both instances are asked.
        val presences = GetInstancePresencesUseCase().fetchMissingPresences(
            listOf(sonarr, radarr), "Andor", tvdbId = 393189, tmdbId = 83867, initialPresences = emptyMap(),
        )

        // The series instance holds it; the movie instance finds the title but holds none.
        assertEquals(4L, presences[sonarr.instance.id]!!.id)
        assertEquals(null, presences[radarr.instance.id])
        // Asked again, only the instance without the title looks it up.
        GetInstancePresencesUseCase().fetchMissingPresences(listOf(sonarr, radarr), "Andor", 393189, 83867, presences)
        // Across both calls there is one series lookup, from the first call only, and two movie
        // lookups, one from each call.
        assertEquals(1, series.requests.count { it.contains("/lookup") })
        assertEquals(2, movies.requests.count { it.contains("/lookup") })
        manager.scope.cancel()
    }

    @Test fun monitoringIsToggledSavedAndCached() = runBlocking {
        val manager = manager()
        val (sonarr, _) = repositories(manager)
        series.library[4] = obj("id" to 4, "title" to "Andor", "tvdbId" to 393189, "monitored" to true)
        sonarr.refreshLibrary().orFail()

        // Toggles the single cached series through the series repository.
        ToggleMonitorUseCase().toggleMedia(sonarr.library.value!!.orFail().single(), sonarr)

        // The series was monitored, so the toggle saves false on the stub.
        assertEquals(false, series.library[4]!!["monitored"]!!.jsonPrimitive.boolean)
        assertTrue(sonarr.libraryRepository.monitorStatus.value is OperationStatus.Success)
        // The cached library entry is updated to match.
        assertEquals(false, (sonarr.library.value!!.orFail().single() as ArrSeries).monitored)
        // Closing the series stub makes the next toggle's request fail.
        series.close()
        ToggleMonitorUseCase().toggleMedia(sonarr.library.value!!.orFail().single(), sonarr)
        // The failure shows up as an Error in monitorStatus, and the toggle call returns without
        // throwing.
        assertTrue(sonarr.libraryRepository.monitorStatus.value is OperationStatus.Error)
        manager.scope.cancel()
    }

    @Test fun anAudiobookEditedToANewBasePathMovesItsFiles() = runBlocking {
        val audiobooks = AudiobookServiceStub(TEST_API_KEY).start() as AudiobookServiceStub
        val manager = manager()
        val repository = duneAudiobookRepository(manager, audiobooks)
        // The book is read from the instance, so the edit starts from what the service holds.
        val book = repository.libraryRepository.getMediaDetails(1).orFail() as Audiobook

        // With moveFiles, the basePath change moves the file from /books/old/ to /books/new/ and
        // saves the new path.
        UpdateMediaUseCase().edit(book.copy(basePath = "/books/new/"), moveFiles = true, arrInstanceRepository = repository).orFail()

        assertEquals("/books/new/dune.m4b", audiobooks.files[5]!!["path"]!!.jsonPrimitive.content)
        assertEquals("/books/new/", audiobooks.library[1]!!["basePath"]!!.jsonPrimitive.content)
        // editItemStatus records that the edit succeeded.
        assertTrue(repository.libraryRepository.editItemStatus.value is OperationStatus.Success)
        // Without moveFiles the path is saved and the files stay.
        UpdateMediaUseCase().edit(book.copy(basePath = "/books/other/"), moveFiles = false, arrInstanceRepository = repository).orFail()
        assertEquals("/books/new/dune.m4b", audiobooks.files[5]!!["path"]!!.jsonPrimitive.content)
        manager.scope.cancel()
        audiobooks.close()
    }

    @Test fun anAudiobookEditWhoseFileMoveFailsIsAnError() = runBlocking {
        val audiobooks = AudiobookServiceStub(TEST_API_KEY).start() as AudiobookServiceStub
        val manager = manager()
        val repository = duneAudiobookRepository(manager, audiobooks)
        val book = repository.libraryRepository.getMediaDetails(1).orFail() as Audiobook
        // The service saves the edit, then refuses the move of its files.
        audiobooks.delayMillis = 500
        // Polls the stub's requests list under its lock every 5 ms, and arms the fault once a path
        // ending in /move appears.
        thread {
            while (synchronized(audiobooks.requests) { audiobooks.requests.none { it.endsWith("/move") } }) Thread.sleep(5)
            audiobooks.nextFault = StubResponse(500, "Move failed", "text/plain")
        }

        // error() requires the edit to fail; the file keeps its old path.
        UpdateMediaUseCase().edit(book.copy(basePath = "/books/new/"), moveFiles = true, arrInstanceRepository = repository).error()

        assertEquals("/books/old/dune.m4b", audiobooks.files[5]!!["path"]!!.jsonPrimitive.content)
        manager.scope.cancel()
        audiobooks.close()
    }

    @Test fun theLibraryIsFilteredSearchedAndSortedByTheInstancesPreferences() = runBlocking {
        val manager = manager()
        val (_, radarr) = repositories(manager)
        movies.library[1] = obj("id" to 1, "title" to "Dune", "year" to 2021, "monitored" to true, "tmdbId" to 1)
        movies.library[2] = obj("id" to 2, "title" to "Arrival", "year" to 2016, "monitored" to false, "tmdbId" to 2)
        movies.library[3] = obj("id" to 3, "title" to "Dune: Part Two", "year" to 2024, "monitored" to true, "tmdbId" to 3)
        // A preference store separate from the manager. It is passed to GetLibraryUseCase together
        // with the filter use case and a logger.
        val preferences = InstancePreferenceStoreRepository(DataStoreFactory())
        val query = MutableStateFlow("")
        val getLibrary = GetLibraryUseCase(manager, preferences, ApplyCustomFilterItemUseCase(), LoggerFactory.create("test", LoggerConfig.Builder().build()))
        // Takes the first Success that the library flow emits for the movie instance and the
        // current query, and maps it to titles.
        suspend fun titles() = (getLibrary(radarr.instance.id, query).first { it is ArrLibrary.Success } as ArrLibrary.Success).items.map { it.title }

        // With default preferences, all three movies come back sorted by title.
        assertEquals(listOf("Arrival", "Dune", "Dune: Part Two"), titles())
        // Sorting by year descending and filtering to monitored drops the unmonitored Arrival and
        // puts Dune: Part Two before Dune.
        preferences.getInstancePreferences(radarr.instance.id).savePreferences(
            InstancePreferences(sortBy = SortBy.Year, sortOrder = SortOrder.Desc, filterBy = FilterBy.Monitored),
        )
        assertEquals(listOf("Dune: Part Two", "Dune"), titles())
        // The query "two" matches "Dune: Part Two" regardless of case.
        query.value = "two"
        assertEquals(listOf("Dune: Part Two"), titles())
        // For an unknown instance, the flow's first value is already an Error of type Unexpected.
        assertEquals(ArrLibrary.Error(HttpErrorType.Unexpected, "Instance not found"), getLibrary(99, query).first())
        manager.scope.cancel()
    }
}
