/*
 * Checks DefaultPreferencesStore over a DataStore from DataStoreFactory: values start at their
 * defaults, setters are read back, and stored values in older forms or broken JSON are converted
 * or replaced by defaults. Some tests write raw DataStore keys directly to set up legacy or
 * unknown values. Koin provides the Context for each test, and Koin is stopped and the store's
 * scope cancelled afterwards.
 */
package com.ixdavo.arrmatey.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.model.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultPreferencesStoreTest {
    /**
     * SupervisorJob keeps one failed child from cancelling everything else the store runs in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before fun koin() {
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext<Application>() } }) }
    }

    @After fun stop() {
        scope.cancel()
        stopKoin()
    }

    /**
     * Re-reads until the value equals expected, capped at 60 seconds, so a write that has not
     * reached the flow yet does not fail the test; the value is returned so the caller can still
     * assert on it.
     */
    private suspend fun <T> awaitValue(read: suspend () -> T, expected: T): T =
        withTimeout(60_000) {
            var value = read()
            while (value != expected) value = read()
            value
        }

    @Test fun tabOrderAndTogglesAreStoredAndReadBack() = runBlocking {
        val store = DefaultPreferencesStore(DataStoreFactory(), scope)
        assertEquals(TabPreferences(), store.tabPreferences.first())
        assertFalse(store.useFloatingNavigationBar.first())

        val order = TabPreferences(
            orderedVisibleKeys = listOf(TabItem.Standard.CALENDAR.key, TabItem.Standard.DASHBOARD.key),
            orderedHiddenKeys = listOf(TabItem.Standard.LIBRARY.key),
            orderedRemovedKeys = listOf(TabItem.Standard.DISCOVER.key),
        )
        // Both writes are issued before either is read; awaitValue then waits for each one.
        store.saveTabOrder(order)
        store.toggleUseFloatingNavigationBar()
        assertEquals(order, awaitValue({ store.tabPreferences.first() }, order))
        assertTrue(awaitValue({ store.useFloatingNavigationBar.first() }, true))

        store.resetTabConfiguration()
        assertEquals(TabPreferences(), awaitValue({ store.tabPreferences.first() }, TabPreferences()))
    }

    @Test fun firstLaunchCompletedCountsTheLatestNotesAsSeen() = runBlocking {
        val store = DefaultPreferencesStore(DataStoreFactory(), scope)
        // A new store reports a first launch and no release notes to show.
        assertTrue(store.isFirstLaunch.first())
        assertFalse(store.shouldShowReleaseNotes.first())
        store.setFirstLaunchCompleted()
        assertFalse(store.isFirstLaunch.first())
        // Notes of the build that was installed first never show.
        assertFalse(store.shouldShowReleaseNotes.first())
        // An older build's record makes the latest notes show until they are marked seen.
        store.dataStore.edit { it[LAST_RELEASE_NOTES] = -1 }
        assertTrue(store.shouldShowReleaseNotes.first())
        store.setSeenLatestReleaseNotes()
        assertFalse(store.shouldShowReleaseNotes.first())
    }

    @Test fun olderTabLayoutIsConvertedAndBrokenJsonGivesTheDefaults() = runBlocking {
        val store = DefaultPreferencesStore(DataStoreFactory(), scope)
        // The old layout mixes a bare name and an object with a key in bottomTabItems, and keeps
        // the former monitoring name in hiddenTabs.
        store.dataStore.edit { it[TAB_PREFERENCES] = """{"bottomTabItems":["CALENDAR",{"key":"standard_LIBRARY"}],"hiddenTabs":["TRACEARR"]}""" }
        val converted = store.tabPreferences.first()
        // Both entry forms become keys and keep their old order.
        assertEquals(listOf(TabItem.Standard.CALENDAR.key, TabItem.Standard.LIBRARY.key), converted.orderedVisibleKeys)
        // The old monitoring tab keeps its place under the new key; standard tabs the old layout never named are hidden.
        assertEquals(TabItem.Standard.MONITORING.key, converted.orderedHiddenKeys.first())
        assertTrue(converted.orderedHiddenKeys.containsAll(listOf(TabItem.Standard.DASHBOARD.key, TabItem.Standard.ACTIVITY.key)))

        // Text that is not JSON gives TabPreferences() instead of failing the read.
        store.dataStore.edit { it[TAB_PREFERENCES] = "{not json" }
        assertEquals(TabPreferences(), store.tabPreferences.first())
    }

    @Test fun themeAndDashboardCardsAreStoredAndOldOrUnknownNamesAreRead() = runBlocking {
        val store = DefaultPreferencesStore(DataStoreFactory(), scope)
        assertEquals(PreferenceDefaults.APP_THEME, store.appTheme.first())
        store.updateAppTheme(AppTheme.Dark)
        assertEquals(AppTheme.Dark, awaitValue({ store.appTheme.first() }, AppTheme.Dark))
        // A theme name that matches no AppTheme is read as the default theme.
        store.dataStore.edit { it[APP_THEME] = "Sepia" }
        assertEquals(PreferenceDefaults.APP_THEME, store.appTheme.first())

        assertEquals(DashboardCards.defaultEntries, store.dashboardCardsOrder.first())
        store.updateDashboardCardsOrder(listOf(DashboardCards.DownloadClients, DashboardCards.ActiveStreams))
        assertEquals(listOf(DashboardCards.DownloadClients, DashboardCards.ActiveStreams), store.dashboardCardsOrder.first())
        // Renamed cards keep their place, unknown names are dropped, and an emptied order stays empty.
        store.dataStore.edit { it[DASHBOARD_CARDS_ORDER] = "TracearrOverview~Foo~TracearrActiveStreams" }
        assertEquals(listOf(DashboardCards.PlaybackOverview, DashboardCards.ActiveStreams), store.dashboardCardsOrder.first())
        store.updateDashboardCardsOrder(emptyList())
        assertEquals(emptyList<DashboardCards>(), store.dashboardCardsOrder.first())
    }

    @Test fun swipeSensitivityAndCardColoursAreStoredAndReadBack() = runBlocking {
        val store = DefaultPreferencesStore(DataStoreFactory(), scope)
        assertFalse(store.useColoredActivityCards.first())
        // 1.5f is read back exactly as written.
        store.setSwipeSensitivity(1.5f)
        assertEquals(1.5f, store.swipeSensitivity.first())
        store.toggleUseColoredActivityCards()
        assertTrue(awaitValue({ store.useColoredActivityCards.first() }, true))
    }
}
