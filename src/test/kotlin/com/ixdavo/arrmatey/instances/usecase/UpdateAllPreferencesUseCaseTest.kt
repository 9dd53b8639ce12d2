/*
 * Tests UpdateAllPreferencesUseCase, with CreateInstanceUseCase calling it for new instances, over
 * an in-memory database and InstancePreferenceStoreRepository. When applyGlobally is on, view
 * settings (view type, poster radius and the flag itself) spread to the other instances of the
 * same kind, while each instance keeps its own sort. An instance created later takes on the shared
 * view but starts with its type's own sort. Turning the flag off anywhere turns it off everywhere,
 * and later view changes then stay with the instance changed. Media-server preferences are stored
 * apart from instance preferences that have the same id.
 */
package com.ixdavo.arrmatey.instances.usecase

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceKind
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.PosterRadius
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class UpdateAllPreferencesUseCaseTest {
    /**
     * Koin serves the application Context, and AndroidKeyStoreStandIn is installed before each
     * test builds a database.
     */
    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext<Application>() } }) }
    }

    @After fun stop() = stopKoin()

    @Test fun viewSettingsAppliedGloballyReachEveryInstanceAndOneCreatedLater() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
        val instances = InstanceRepository(db.getInstanceDao())
        val preferences = InstancePreferenceStoreRepository(DataStoreFactory())
        val updateAll = UpdateAllPreferencesUseCase(instances, preferences, null)
        // Given updateAll, so a new instance gets the shared view settings when they apply.
        val create = CreateInstanceUseCase(instances, updateAll)
        // Reads the current stored preferences for an instance through first().
        suspend fun prefs(id: Long) = preferences.getInstancePreferences(id).observePreferences().first()

        val radarr = (create(Instance(type = InstanceType.Radarr, label = "Movies", url = "http://127.0.0.1:7878", apiKey = "k")) as InsertResult.Success).id
        val sonarr = (create(Instance(type = InstanceType.Sonarr, label = "Series", url = "http://127.0.0.1:8989", apiKey = "k")) as InsertResult.Success).id
        // Per instance: the series library keeps its own view and sort.
        updateAll(InstanceKind.ARR, radarr) { it.copy(viewType = ViewType.List, sortBy = SortBy.Year) }
        // Without applyGlobally, only radarr changes, and sonarr keeps Grid.
        assertEquals(ViewType.Grid, prefs(sonarr).viewType)

        updateAll(InstanceKind.ARR, radarr) { it.copy(applyGlobally = true, posterRadius = PosterRadius.entries.last()) }
        // Radarr's earlier List view now reaches sonarr too, together with the radius and the
        // flag.
        assertEquals(listOf(ViewType.List, PosterRadius.entries.last(), true), prefs(sonarr).let { listOf(it.viewType, it.posterRadius, it.applyGlobally) })
        // The sort stays the instance's own.
        assertEquals(SortBy.Title, prefs(sonarr).sortBy)

        val books = (create(Instance(type = InstanceType.Bookshelf, label = "Books", url = "http://127.0.0.1:8787", apiKey = "k")) as InsertResult.Success).id
        // Created after the flag was set, books gets the shared List view. Its sort is
        // TitleLastFirst, neither radarr's nor sonarr's.
        assertEquals(ViewType.List, prefs(books).viewType)
        assertEquals(SortBy.TitleLastFirst, prefs(books).sortBy)

        // Switching it off anywhere switches it off everywhere; the view stays as it was.
        updateAll(InstanceKind.ARR, books) { it.copy(applyGlobally = false) }
        // The flag was turned off from books, and radarr now shows it off as well.
        assertFalse(prefs(radarr).applyGlobally)
        updateAll(InstanceKind.ARR, sonarr) { it.copy(viewType = ViewType.Grid) }
        // With the flag off, sonarr's Grid stays with sonarr and radarr keeps List.
        assertEquals(ViewType.List, prefs(radarr).viewType)
        db.close()
    }

    @Test fun aMediaServersViewIsSavedUnderItsOwnIdRangeApartFromTheInstanceWithTheSameId() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
        val preferences = InstancePreferenceStoreRepository(DataStoreFactory())
        val updateAll = UpdateAllPreferencesUseCase(InstanceRepository(db.getInstanceDao()), preferences, null)

        updateAll(InstanceKind.MEDIA, 1) { it.copy(viewType = ViewType.List, sortBy = SortBy.Year) }
        // The media view is saved under MEDIA and id 1.
        assertEquals(listOf(ViewType.List, SortBy.Year), preferences.flowFor(InstanceKind.MEDIA, 1).first().let { listOf(it.viewType, it.sortBy) })
        // The ARR preferences with the same id 1 keep the default Grid.
        assertEquals(ViewType.Grid, preferences.flowFor(InstanceKind.ARR, 1).first().viewType)
        db.close()
    }
}
