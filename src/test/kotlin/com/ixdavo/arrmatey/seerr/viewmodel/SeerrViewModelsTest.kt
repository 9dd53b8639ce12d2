/*
 * Checks three view models over the selected Seerr instance against a SeerrStub server:
 * SeerrMediaDetailsViewModel, DiscoverViewModel and UnifiedSearchViewModel. The database,
 * preferences and InstanceManager are lazy, so they are built inside a test, after setUp has
 * installed AndroidKeyStoreStandIn, started Koin and started the stub. Tests add the instance with
 * addSeerrInstance(), build a view model over the shared manager, and use awaitMain to run the
 * main looper until the expected state appears. tearDown cancels the manager's scope before
 * closing the database and the stub, then stops Koin.
 */
package com.ixdavo.arrmatey.seerr.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.discover.model.SearchFilter
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.discover.usecase.GlobalSearchUseCase
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel
import com.ixdavo.arrmatey.discover.viewmodel.UnifiedSearchViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.GetSeerrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.state.SeerrDetailsState
import com.ixdavo.arrmatey.seerr.usecase.CancelRequestUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetDiscoverMoviesUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetDiscoverTvUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetPersonCreditsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrMediaDetailsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrMovieRatingsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrTvRatingsUseCase
import com.ixdavo.arrmatey.seerr.usecase.SetRequestApprovalStatusUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitIssueUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitRequestUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetTrendingUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetUpcomingMoviesUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetUpcomingTvUseCase
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import com.ixdavo.arrmatey.utils.MokoStrings
import dev.shivathapaa.logger.api.LoggerConfig
import dev.shivathapaa.logger.api.LoggerFactory
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The Seerr view models over the selected Seerr instance, served by the Seerr stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeerrViewModelsTest {
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Built with the test instance but started only in setUp.
     */
    private val stub = SeerrStub("sk")
    /**
     * Lazy, so Room is built on first use, after setUp. tearDown touches db and manager, so both
     * are built even in a test that never used them.
     */
    private val db by lazy {
        Room.inMemoryDatabaseBuilder(context, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
    }
    /**
     * One store, shared by the credential migration and the discover and search view models.
     */
    private val preferences by lazy { DefaultPreferencesStore(DataStoreFactory(), scope) }
    private val manager by lazy {
        InstanceManager(
            instanceRepository = InstanceRepository(db.getInstanceDao()),
            httpClientFactory = HttpClientFactory(appJson, Logger.EMPTY),
            migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), preferences),
            logger = LoggerFactory.create("test", LoggerConfig.Builder().build()),
            mokoStrings = MokoStrings(),
        )
    }

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        startKoin { modules(module { single<Context> { context } }) }
        stub.start()
    }

    @After fun tearDown() {
        manager.scope.cancel()
        scope.cancel()
        db.close()
        stub.close()
        stopKoin()
    }

    /**
     * Returns createInstance's result, which callers ignore.
     */
    private fun addSeerrInstance() = runBlocking {
        manager.get()
        manager.instanceRepository.createInstance(Instance(type = InstanceType.Seerr, label = "Requests", url = stub.baseUrl, apiKey = "sk"))
    }

    // The view models work on the main thread, which the test holds: let it run, its clock moving
    // with the time waited, until [done].
    private fun awaitMain(done: () -> Boolean) {
        // A wall-clock cap of 120 s turns a stuck condition into a failure.
        val end = System.currentTimeMillis() + 120_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The real sleep lets the IO and stub threads progress. The matching 20 ms of looper
            // time lets delayed main-thread work come due.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Each call builds a fresh details view model over the shared manager, for the given id and
     * media type.
     */
    private fun details(id: Long, type: RequestType) = SeerrMediaDetailsViewModel(
        id, type, GetSeerrInstanceRepositoryUseCase(manager), GetSeerrMediaDetailsUseCase(), SetRequestApprovalStatusUseCase(),
        CancelRequestUseCase(), GetSeerrTvRatingsUseCase(manager), GetSeerrMovieRatingsUseCase(manager), SubmitIssueUseCase(manager),
        SubmitRequestUseCase(), GetPersonCreditsUseCase(),
    )

    @Test fun detailsLoadOnceASeerrInstanceIsSelectedAndAnUnknownTitleEndsInTheServiceError() {
        stub.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
        // Both models exist before any Seerr instance does.
        val matrix = details(603, RequestType.Movie)
        val unknown = details(604, RequestType.Movie)
        // All queued main-thread work runs, yet neither model has sent a request.
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is asked while no Seerr instance is selected.
        assertEquals(SeerrDetailsState.Initial, matrix.uiState.value)

        addSeerrInstance()
        // Adding the instance starts both loads at once; each settles on its own outcome.
        awaitMain { matrix.uiState.value is SeerrDetailsState.Success && unknown.uiState.value is SeerrDetailsState.Error }
        assertEquals("The Matrix", ((matrix.uiState.value as SeerrDetailsState.Success).item as MovieDetails).title)
        assertEquals("Requests", matrix.selectedInstance.value?.label)
        // The message is the stub's 404 body, passed through unchanged.
        assertEquals("Unable to retrieve movie.", (unknown.uiState.value as SeerrDetailsState.Error).message)

        // A retry after the title appears loads it.
        stub.catalogue += SeerrStub.Title(604, "movie", "The Matrix Reloaded")
        // currentRepository is non-null once an instance is selected. Calling loadData again
        // reuses it and now finds title 604.
        unknown.loadData(unknown.currentRepository!!)
        awaitMain { unknown.uiState.value is SeerrDetailsState.Success }
    }

    @Test fun discoverFeedsThePagesOfTheSelectedSeerrAndARefreshStartsOver() {
        // 25 movies: a first page of 20 and a second of 5.
        (1L..25L).forEach { stub.catalogue += SeerrStub.Title(it, "movie", "Movie $it") }
        stub.catalogue += SeerrStub.Title(1399, "tv", "Game of Thrones")
        addSeerrInstance()
        val model = DiscoverViewModel(
            manager, manager.instanceRepository, GetTrendingUseCase(), GetDiscoverMoviesUseCase(), GetDiscoverTvUseCase(),
            GetUpcomingMoviesUseCase(), GetUpcomingTvUseCase(), GlobalSearchUseCase(manager, null), preferences, null,
        )
        // Each feed loads on its own: wait for all three.
        awaitMain { model.moviesState.value.items.size == 20 && model.tvState.value.items.size == 1 && model.trendingState.value.totalItems == 26 }
        // More is expected because 5 movies remain for page two.
        assertTrue(model.moviesState.value.hasMore)

        model.loadNextPageForCategory(DiscoverCategory.POPULAR_MOVIES)
        awaitMain { model.moviesState.value.items.size == 25 }
        assertFalse(model.moviesState.value.hasMore)
        // The two pages join in id order, 1 to 25, with no item repeated.
        assertEquals((1L..25L).toList(), model.moviesState.value.items.map { it.id })
        // No page follows the last one: a further call changes nothing.
        model.loadNextPageForCategory(DiscoverCategory.POPULAR_MOVIES)
        // Checked without waiting: no further page is asked for once hasMore is false.
        assertEquals(25, model.moviesState.value.items.size)

        model.refresh()
        // refresh() drops the loaded pages and fetches the first page of 20 again.
        awaitMain { model.moviesState.value.items.size == 20 }
    }

    @Test fun unifiedSearchFindsTheQueryOnSeerrAndAFilterNarrowsTheResults() {
        stub.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
        stub.catalogue += SeerrStub.Title(1399, "tv", "Game of Thrones")
        addSeerrInstance()
        val model = UnifiedSearchViewModel(GlobalSearchUseCase(manager, null), manager, preferences, null)
        awaitMain { model.availableFilters.value.isNotEmpty() }
        // Only one instance exists, so its type is the only filter offered.
        assertEquals(listOf(SearchFilter.Instance(InstanceType.Seerr)), model.availableFilters.value)

        model.updateSearchQuery("matrix")
        // Waits for results and for the search to finish, so the list is not a partial one.
        awaitMain { model.searchState.value.isNotEmpty() && !model.isSearching.value }
        // "matrix" matches only movie 603; the series is not returned.
        assertEquals(listOf(603L), model.searchState.value.map { (it as SearchResult.SeerrMediaResult).result.id })
        // Set directly on the filter state. A Radarr filter excludes every Seerr result, and
        // switching back to Seerr restores the one match.
        model._selectedFilter.value = SearchFilter.Instance(InstanceType.Radarr)
        awaitMain { model.filteredSearchState.value.isEmpty() }
        model._selectedFilter.value = SearchFilter.Instance(InstanceType.Seerr)
        awaitMain { model.filteredSearchState.value.size == 1 }
    }
}
