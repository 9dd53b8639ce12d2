/*
 * Exercises MediaServerLibraryViewModel over a JellyfinStub and an in-memory Room database. A
 * Jellyfin integration is signed in and saved, the model selects the first library, and its
 * filteredItems flow is read as the search, watched filter, sort and selected library change.
 * setUp installs AndroidKeyStoreStandIn, starts Koin with a Context, starts the stub and opens the
 * database, and tearDown closes the database and stub and stops Koin. Results are awaited through
 * awaitMain while a MainScope coroutine keeps filteredItems collected.
 */
package com.ixdavo.arrmatey.mediaserver.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.instances.usecase.UpdateAllPreferencesUseCase
import com.ixdavo.arrmatey.mediaserver.client.EmbyClient
import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserAuthRequest
import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserAuthResult
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.model.WatchedFilter
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.stubs.services.JellyfinStub
import com.ixdavo.arrmatey.testing.awaitMain
import io.ktor.client.call.body
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Browsing a saved media server's library through its view model, against the Jellyfin stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaServerLibraryViewModelTest {
    /**
     * Fetched from ApplicationProvider on every read.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private val factory = HttpClientFactory(Json { ignoreUnknownKeys = true; isLenient = true }, Logger.EMPTY)
    /**
     * Each test adds its views and items before the model is built.
     */
    private val stub = JellyfinStub()
    private lateinit var db: ArrMateyDatabase

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        startKoin { modules(module { single<Context> { context } }) }
        stub.start()
        // Held in memory, so the database needs no migrations and keeps nothing between tests.
        db = Room.inMemoryDatabaseBuilder(context, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
    }

    @After fun tearDown() {
        db.close()
        stub.close()
        stopKoin()
    }

    @Test fun theFirstServersFirstLibraryIsSearchedFilteredAndSortedWithWatchedItemsGrouped() {
        stub.views += JellyfinStub.View("v1", "Movies", "movies")
        stub.items += JellyfinStub.Item("m1", "v1", "The Matrix", "Movie", 1999)
        stub.items += JellyfinStub.Item("m2", "v1", "Heat", "Movie", 1995, played = true)
        stub.items += JellyfinStub.Item("m3", "v1", "Alien", "Movie", 1979)
        val model = signedInModel()
        // A collector stays on filteredItems for the whole test and is cancelled at its end, while
        // its value is read as the inputs change.
        val collecting = MainScope().launch { model.filteredItems.collect {} }
        // Every entry is cast to UnifiedMediaItem, so an entry of any other type fails the test.
        fun titles() = model.filteredItems.value.map { (it as UnifiedMediaItem).title }

        // Title ascending puts the watched items first.
        awaitMain { titles() == listOf("Heat", "Alien", "The Matrix") }
        // No library was chosen, so the first one, Movies, is selected.
        assertEquals("Movies", model.selectedLibrary.value?.title)

        model.onWatchedFilterChange(WatchedFilter.UNWATCHED)
        model.onSearchQueryChange("MAT")
        // UNWATCHED drops Heat, and "MAT" matches The Matrix regardless of case.
        awaitMain { titles() == listOf("The Matrix") }

        model.onSearchQueryChange("")
        model.onWatchedFilterChange(WatchedFilter.ALL)
        model.onSortByChange(SortBy.Year)
        // The sort field is seen to change before the order is changed.
        awaitMain { model.sortBy.value == SortBy.Year }
        model.onSortOrderChange(SortOrder.Desc)
        // Descending puts the unwatched ones first, newest first.
        awaitMain { titles() == listOf("The Matrix", "Alien", "Heat") }
        collecting.cancel()
        // The view model's scope is cancelled by hand because nothing clears the model in this
        // test.
        model.viewModelScope.cancel()
    }

    @Test fun aSlowLoadOfALibraryLeftBeforeItsAnswerDoesNotReplaceTheSelectedLibrarysItems() {
        stub.views += JellyfinStub.View("v1", "Movies", "movies")
        stub.views += JellyfinStub.View("v2", "Shows", "tvshows")
        stub.items += JellyfinStub.Item("m1", "v1", "Heat", "Movie", 1995)
        stub.items += JellyfinStub.Item("s1", "v2", "Lost", "Series", 2004)
        val model = signedInModel()
        val collecting = MainScope().launch { model.filteredItems.collect {} }
        fun titles() = model.filteredItems.value.map { (it as UnifiedMediaItem).title }
        awaitMain { titles() == listOf("Heat") }
        // Kept so Movies can be selected again below.
        val movies = model.selectedLibrary.value

        // Shows is chosen while the server is slow, then Movies (cached) again before Shows answers.
        stub.delayMillis = 1_000
        // Starts a load of Shows that the 1 second delay keeps waiting on the server.
        model.selectLibrary(model.libraries.value.single { it.id == "v2" })
        // Movies is chosen again before the Shows answer arrives.
        model.selectLibrary(movies)
        // Waits 2.5 seconds, longer than the 1 second delay, so the Shows answer has had time to
        // arrive.
        val end = System.currentTimeMillis() + 2_500
        awaitMain { System.currentTimeMillis() > end }
        assertEquals("Movies", model.selectedLibrary.value?.title)
        // The late Shows answer must not replace the Movies items.
        assertEquals(listOf("Heat"), titles())
        collecting.cancel()
        model.viewModelScope.cancel()
    }

    /**
     * Signs in by name and password with the client's own auth headers, and saves the integration
     * with the returned token, user id and server id. It then builds the model over the manager
     * and a preference store.
     */
    private fun signedInModel(): MediaServerLibraryViewModel {
        val manager = MediaServerManager(db.getMediaServerIntegrationDao(), factory)
        runBlocking {
            val bare = MediaServerIntegration(serverType = MediaServerType.Jellyfin, label = "Jellyfin", url = stub.baseUrl, clientIdentifier = "device-1")
            val client = EmbyClient(bare, factory.create(bare))
            val auth = client.httpClient.post("${client.baseUrl}/Users/AuthenticateByName") {
                client.applyAuthHeaders(this)
                contentType(ContentType.Application.Json)
                setBody(MediaBrowserAuthRequest(stub.userName, "secret"))
            }.body<MediaBrowserAuthResult>()
            manager.saveIntegration(bare.copy(token = auth.accessToken, userId = auth.user.id, serverId = auth.serverId))
        }
        val preferences = InstancePreferenceStoreRepository(DataStoreFactory())
        // The same preference repository is passed to the model and to
        // UpdateAllPreferencesUseCase.
        return MediaServerLibraryViewModel(manager, preferences, UpdateAllPreferencesUseCase(InstanceRepository(db.getInstanceDao()), preferences, manager))
    }
}
