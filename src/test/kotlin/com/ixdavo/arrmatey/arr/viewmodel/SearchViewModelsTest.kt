/*
 * Exercises ProwlarrSearchViewModel, ArrSearchViewModel and MediaPreviewViewModel against local
 * HTTP services through a real InstanceManager over an in-memory Room database. Each test seeds
 * its service, calls managerWith to store one instance and wait until it is selected, builds the
 * view model over use cases that share that manager, and then awaits states from the model's
 * flows. One test also renders ProwlarrSearchContent in a ComponentActivity to check the visible
 * titles and the empty message. Tear-down cancels every manager, closes their repositories, then
 * cancels the scope and closes the database, the indexer service and Koin.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.testing.await
import android.app.Application
import android.content.Context
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.ui.screens.ProwlarrSearchContent
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.state.ProwlarrSearchState
import com.ixdavo.arrmatey.arr.api.client.LookupParams
import com.ixdavo.arrmatey.arr.usecase.AddMediaItemUseCase
import com.ixdavo.arrmatey.arr.usecase.GetAudiobookPreviewPathUseCase
import com.ixdavo.arrmatey.arr.usecase.GetLookupResultsUseCase
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.instances.usecase.ObserveAllInstancesByTypeUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateInstancePreferencesUseCase
import com.ixdavo.networking.NetworkResult
import com.ixdavo.arrmatey.arr.usecase.GrabProwlarrReleaseUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformProwlarrSearchUseCase
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveSelectedInstanceUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.IndexerServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.utils.MokoStrings
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search and add view models (indexers, new media and its preview), over the instance manager and the services' stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelsTest {
    /**
     * The rule launches no activity of its own; the test launches one and sets the content on it.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * IO scope for the preferences store, cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * JUnit builds a new test class instance for each test, so each test starts its own indexer
     * service.
     */
    private val service = IndexerServiceStub(TEST_API_KEY).start() as IndexerServiceStub
    /**
     * Lazy, so the database is only built on first use inside a test, after setUp has run.
     */
    private val db by lazy {
        Room.inMemoryDatabaseBuilder(context, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
    }

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        // Koin is started for each test and stopped in tearDown, since startKoin throws while
        // another Koin context is still running.
        startKoin { modules(module { single<Context> { context }; single { MokoStrings() } }) }
    }

    /**
     * Every manager built by managerWith, collected so tearDown can cancel each one.
     */
    private val managers = mutableListOf<InstanceManager>()

    @After fun tearDown() {
        // The repositories' HTTP clients are closed too, so no engine outlives the test.
        managers.forEach { manager ->
            manager.scope.cancel()
            // instanceRepositories maps instance ids to their built repositories; each of them is
            // closed.
            manager.instanceRepositories.value.values.forEach { it.close() }
        }
        scope.cancel()
        db.close()
        service.close()
        stopKoin()
    }

    private val preferences by lazy { DefaultPreferencesStore(DataStoreFactory(), scope) }
    /**
     * One logger is shared by the managers and the view models.
     */
    private val logger = dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build())

    /**
     * An instance manager over an empty database that then holds [instance], with the repository
     * of its stored form built (the insert and the selection that follows it are two versions).
     */
    private fun managerWith(instance: Instance): InstanceManager {
        val manager = InstanceManager(
            instanceRepository = InstanceRepository(db.getInstanceDao()),
            httpClientFactory = HttpClientFactory(appJson, Logger.EMPTY),
            migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), preferences),
            logger = logger,
            mokoStrings = MokoStrings(),
        )
        managers += manager
        // get() loads the manager before createInstance stores the instance, so the manager meets
        // it as a later change.
        runBlocking {
            manager.get()
            manager.instanceRepository.createInstance(instance)
        }
        // Blocks until the manager's state lists the instance's type as selected; the view models
        // built after this can then find a selection.
        manager.state.await { instance.type in it.selectedInstances }
        return manager
    }

    /**
     * Seeds two indexer results; the model must show nothing before a query, list both titles in
     * the service's order, and send only the grabbed result back to the service.
     */
    @Test fun aQueryListsTheResultsOfTheSelectedInstanceAndAGrabSendsOne() {
        // The guid is what a grab sends back to the service, and it is checked below.
        service.results += obj("guid" to "g1", "indexerId" to 1, "title" to "Dune 1965", "size" to 1000)
        service.results += obj("guid" to "g2", "indexerId" to 2, "title" to "Dune 2021", "size" to 9000)
        val manager = managerWith(Instance(type = InstanceType.Prowlarr, label = "Indexers", url = service.url, apiKey = TEST_API_KEY))
        // The manager's own instance repository, so the selection the model observes is the one
        // managerWith waited for.
        val repository = manager.instanceRepository

        val model = ProwlarrSearchViewModel(
            PerformProwlarrSearchUseCase(manager),
            GrabProwlarrReleaseUseCase(manager),
            ObserveSelectedInstanceUseCase(repository),
        )
        // Nothing is searched before a query is typed.
        assertEquals(ProwlarrSearchState.Initial, model.searchResults.await { model.selectedInstanceId != null })

        model.setQuery("dune")
        val found = model.searchResults.await { it is ProwlarrSearchState.Success } as ProwlarrSearchState.Success
        assertEquals(listOf("Dune 1965", "Dune 2021"), found.items.map { it.name })

        // Grabs the second result, "Dune 2021" with guid g2.
        model.onGrab(found.items[1])
        model.grabStatus.await { it is OperationStatus.Success }
        // The guid field prints with its surrounding quotes, which trim removes before comparing.
        assertEquals(listOf("g2"), service.grabbed.map { it["guid"].toString().trim('"') })
        model.resetGrabStatus()
        // The status is read straight from value with no waiting, so resetGrabStatus must already
        // have set it to Idle.
        assertEquals(OperationStatus.Idle, model.grabStatus.value)
    }

    /**
     * Looks up two series, checks the relevance order, the library mark, the sort modes offered, a
     * re-sort by year and the error shown for a blank term.
     */
    @Test fun aLookupListsTheFoundItemsInTheChosenOrderAndMarksTheOnesInTheLibrary() {
        val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        try {
            // Only the second entry carries an id, and that id, 7, is what activeMediaIds reports
            // as already in the library.
            series.catalog += obj("title" to "Dune: Prophecy", "sortTitle" to "dune prophecy", "tvdbId" to 1, "year" to 2024)
            series.catalog += obj("id" to 7, "title" to "Dune", "sortTitle" to "dune", "tvdbId" to 2, "year" to 2000)
            val manager = managerWith(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY))
            val model = ArrSearchViewModel(
                InstanceType.Sonarr, null, GetLookupResultsUseCase(manager), GetArrInstanceRepositoryUseCase(manager),
                preferences, MokoStrings(), logger,
            )

            model.search("dune")
            val found = model.lookupUiState.await { it is ArrLibrary.Success } as ArrLibrary.Success
            // Relevance keeps the service's order.
            assertEquals(listOf("Dune: Prophecy", "Dune"), found.items.map { it.title })
            assertEquals(setOf(7L), model.activeMediaIds.await { it.isNotEmpty() })
            // The orders a series search offers, airing dates among them.
            assertEquals(listOf(SortBy.Relevance, SortBy.Title, SortBy.Year, SortBy.Added, SortBy.Rating, SortBy.FileSize, SortBy.NextAiring, SortBy.PreviousAiring), model.getAvailableSortModes())
            // Sorting by year puts the 2000 entry before the 2024 one; the await waits for the
            // re-sorted list rather than taking the earlier emission.
            model._sortBy.value = SortBy.Year
            assertEquals(listOf("Dune", "Dune: Prophecy"), (model.lookupUiState.await { (it as ArrLibrary.Success).items.first().title == "Dune" } as ArrLibrary.Success).items.map { it.title })

            // A term the service refuses leaves its error in place of the results.
            model.search(" ")
            assertEquals("Search term is required", (model.lookupUiState.await { it is ArrLibrary.Error } as ArrLibrary.Error).message)
        } finally {
            // This series service belongs to this test alone, so it is closed here rather than in
            // tearDown, even when an assertion fails.
            series.close()
        }
    }

    /**
     * Renders the indexer search screen and checks the titles it shows, then its empty message for
     * a query with no results.
     */
    @Test fun theIndexerSearchShowsTheTitlesFoundOrThatThereAreNone() {
        service.results += obj("guid" to "g1", "indexerId" to 1, "title" to "Dune 1965", "size" to 1000)
        service.results += obj("guid" to "g2", "indexerId" to 2, "title" to "Dune 2021", "size" to 9000)
        val manager = managerWith(Instance(type = InstanceType.Prowlarr, label = "Indexers", url = service.url, apiKey = TEST_API_KEY))
        val model = ProwlarrSearchViewModel(
            PerformProwlarrSearchUseCase(manager),
            GrabProwlarrReleaseUseCase(manager),
            ObserveSelectedInstanceUseCase(manager.instanceRepository),
        )
        // Robolectric's package manager must know ComponentActivity before ActivityScenario can
        // launch it.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        // use closes the scenario, and with it the activity, when the block ends.
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity { it.setContent { ProwlarrSearchContent(Modifier, model) } }
            // Waits for the selection before the query, as in the first test, so the search goes
            // to the stored instance.
            model.searchResults.await { model.selectedInstanceId != null }
            model.setQuery("dune")
            model.searchResults.await { it is ProwlarrSearchState.Success }
            // Lets composition catch up with the new state before the nodes are looked up.
            rule.waitForIdle()
            rule.onNodeWithText("Dune 1965").assertExists()
            rule.onNodeWithText("Dune 2021").assertExists()

            model.setQuery("foundation")
            // The service finds nothing for this query, so the await waits for a Success with an
            // empty list.
            model.searchResults.await { (it as? ProwlarrSearchState.Success)?.items?.isEmpty() == true }
            rule.waitForIdle()
            rule.onNodeWithText("No results found").assertExists()
        }
    }

    /**
     * Loads a looked-up series into the preview, checks the instance and root folders it picks up,
     * then adds the series to that instance.
     */
    @Test fun aPreviewedItemIsAddedToTheChosenInstanceWithItsFoldersLoaded() {
        val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        try {
            series.catalog += obj("title" to "Andor", "sortTitle" to "andor", "tvdbId" to 393189, "year" to 2022)
            // The root folder the preview must load for the instance.
            series.rootFolders[1] = obj("id" to 1, "path" to "/tv/")
            val manager = managerWith(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY))
            // Looks the series up through the single stored instance's client, so the model gets
            // exactly what a lookup returns; the cast throws on any result other than Success.
            val found = runBlocking { manager.getArrRepository(manager.instanceRepositories.value.keys.single())!!
                .libraryRepository.client.lookup(LookupParams("andor")) as NetworkResult.Success }.data.single()
            val model = MediaPreviewViewModel(
                found, InstanceType.Sonarr, GetArrInstanceRepositoryUseCase(manager),
                ObserveAllInstancesByTypeUseCase(manager.instanceRepository),
                UpdateInstancePreferencesUseCase(InstancePreferenceStoreRepository(DataStoreFactory())),
                AddMediaItemUseCase(), GetLookupResultsUseCase(manager), GetAudiobookPreviewPathUseCase(manager),
                MokoStrings(), logger,
            )
            // Waits until the root folders have arrived; the instance they belong to is then
            // checked by its label.
            val ready = model.uiState.await { it.rootFolders.isNotEmpty() }
            assertEquals("Series", ready.selectedInstance?.label)
            assertEquals(listOf("/tv/"), ready.rootFolders.map { it.path })

            model.addItem(found, null)
            // lastAddedItemId is set once the add is done, and the add status must then be
            // Success.
            val added = model.uiState.await { it.lastAddedItemId != null }
            assertTrue(added.addItemStatus is OperationStatus.Success)
            // The service's library then holds only the added series.
            assertEquals(listOf("Andor"), series.library.values.map { it["title"].toString().trim('"') })
        } finally {
            series.close()
        }
    }
}
