/*
 * Exercises AppShortcutManager against Robolectric's ShortcutManager, a Room database and the
 * Android preferences store. Each test installs AndroidKeyStoreStandIn and starts Koin with just
 * the Context, and stop ends Koin afterwards. A test then adds instances through
 * InstanceRepository and builds the manager. It either publishes shortcuts and reads them back
 * from the system service, or reads the labels of availableShortcuts.
 */
package com.ixdavo.arrmatey.shortcuts

import android.app.Application
import android.content.Context
import android.content.pm.ShortcutManager
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.migrations.migrations
import com.ixdavo.arrmatey.datastore.AndroidPreferencesStore
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.utils.MokoStrings
import dev.shivathapaa.logger.api.LoggerConfig
import dev.shivathapaa.logger.api.LoggerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppShortcutManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before fun setUp() {
        // Installed before Koin starts and before any instance, with its apiKey, is written.
        AndroidKeyStoreStandIn.install()
        // Koin holds a single Context binding; stopKoin in stop must run after each test, or the
        // next startKoin would fail because a Koin context is already started.
        startKoin { modules(module { single<Context> { context } }) }
    }

    @After fun stop() = stopKoin()

    /**
     * Opened under a file name, not in memory, with the bundled SQLite driver, queries on
     * Dispatchers.IO and every migration from the migrations array spread into addMigrations.
     */
    private fun database() = Room.databaseBuilder(context, ArrMateyDatabase::class.java, "shortcuts-test.db")
        .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).addMigrations(*migrations).build()

    @Test fun launcherShortcutsFollowTheStoredOrderLeaveOutDisabledOnesAndOpenTheirScreens() = runBlocking {
        val db = database()
        val instances = InstanceRepository(db.getInstanceDao())
        instances.createInstance(Instance(type = InstanceType.Radarr, label = "Radarr", url = "http://127.0.0.1:7878", apiKey = "k"))
        val store = AndroidPreferencesStore(DataStoreFactory())
        val manager = AppShortcutManager(context, store, instances, MokoStrings(), LoggerFactory.create("test", LoggerConfig.Builder().build()))

        // The stored order names two ids and the disabled set takes away three, so the result can
        // show both ordering and filtering.
        store.saveShortcutsOrder(listOf("search_radarr", "downloads"))
        store.saveDisabledShortcuts(setOf("dashboard", "requests", "library_radarr"))
        // Expected trace: search_radarr and downloads come first as ordered. Dashboard, requests
        // and library_radarr are dropped as disabled. Activity and calendar follow in their usual
        // order, giving four published shortcuts.
        manager.updateShortcuts()

        // Sorted by rank so the list reflects the published order rather than the order the
        // service returns them in.
        val published = context.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.sortedBy { it.rank }
        // Ordered ids first, the rest after them; only Radarr, the one library manager with an
        // instance, gets a search shortcut.
        assertEquals(listOf("search_radarr", "downloads", "activity", "calendar"), published.map { it.id })
        // The first shortcut must carry an intent; its action and two extras name the search
        // screen, the instance type and the shortcut's own id.
        val search = published[0].intent!!
        assertEquals("com.ixdavo.arrmatey.ACTION_OPEN_SEARCH", search.action)
        assertEquals("Radarr", search.getStringExtra("instance_type"))
        assertEquals("search_radarr", search.getStringExtra("extra_shortcut_id"))

        // pushShortcut puts the id into pendingShortcut, which the test reads straight back.
        manager.pushShortcut("downloads")
        assertEquals("downloads", manager.pendingShortcut.value)
        db.close()
    }

    @Test fun eachLibraryManagersSearchAndLibraryShortcutsBearItsName() = runBlocking {
        val db = database()
        val instances = InstanceRepository(db.getInstanceDao())
        instances.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = "http://127.0.0.1:8989", apiKey = "k"))
        instances.createInstance(Instance(type = InstanceType.Radarr, label = "Movies", url = "http://127.0.0.1:7878", apiKey = "k"))
        // No order or disabled set is saved here, so availableShortcuts lists the full set.
        val manager = AppShortcutManager(context, AndroidPreferencesStore(DataStoreFactory()), instances, MokoStrings(), LoggerFactory.create("test", LoggerConfig.Builder().build()))

        // After the five standard shortcuts, a pair for each type with an instance.
        assertEquals(listOf("Sonarr search", "Sonarr library", "Radarr search", "Radarr library"), manager.availableShortcuts().drop(5).map { it.label })
        db.close()
    }
}
