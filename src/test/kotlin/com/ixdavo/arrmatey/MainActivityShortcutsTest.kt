/*
 * Robolectric tests that start the app with MainActivity intents from launcher shortcuts, release
 * reminders and TMDB person links. After each launch, the test reads the NavigationManager and
 * AppShortcutManager from Koin. It checks the tab in view, the top screen of that tab's stack and
 * the shortcut recorded as pending. A person link is launched twice, before and after a Seerr
 * instance is stored, to compare the two outcomes.
 */
package com.ixdavo.arrmatey

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.navigation.MediaScreen
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.shortcuts.AppShortcutManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Launcher shortcuts, release reminders and person links as the started app's MainActivity gets them. */
@RunWith(RobolectricTestRunner::class)
class MainActivityShortcutsTest {
    /**
     * Runs before every test, ahead of the first launch of the app.
     */
    @Before fun keyStore() = AndroidKeyStoreStandIn.install()

    /**
     * Stopping Koin lets the next test's application start it again.
     */
    @After fun tearDown() = stopKoin()

    /**
     * Set while the test is being built, before any launch.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>().also {
        // The onboarding's welcome page shows the launcher icon, which Robolectric lacks, so a
        // plain one is supplied.
        shadowOf(it.packageManager).setApplicationIcon(it.packageName, ColorDrawable(Color.BLUE))
    }

    /**
     * Points the intent at MainActivity and runs check while the activity is open; use closes the
     * scenario afterwards.
     */
    private fun launch(intent: Intent, check: (NavigationManager) -> Unit) =
        ActivityScenario.launch<MainActivity>(intent.setClass(context, MainActivity::class.java)).use {
            // The NavigationManager comes from the Koin context that the started application set
            // up.
            check(GlobalContext.get().get())
        }

    /** The tab in view: one off the bar opens over the shell. */
    private val NavigationManager.shownTab get() = appState.overlayTab.value ?: appState.selectedTab.value

    /**
     * The instance_type extra, passed as the enum's name, picks the tab each shortcut opens.
     */
    @Test fun aShortcutOpensItsTabsSearchOrLibraryAndCountsAsUsed() {
        // A search shortcut as the launcher hands it back (AppShortcutManager's intent).
        val search = Intent(MainActivity.ACTION_OPEN_SEARCH)
            .putExtra("instance_type", InstanceType.Radarr.name).putExtra("extra_shortcut_id", "search_radarr")
        // A Radarr search shortcut must show the Movies tab with an empty Search screen on top.
        launch(search) { navigation ->
            assertEquals(TabItem.Standard.MOVIES, navigation.shownTab)
            // Search with an empty query and two nulls is the screen the shortcut should push.
            assertEquals(MediaScreen.Search("", null, null), navigation.navigatorFor(TabItem.Standard.MOVIES).backStack.last())
            // The id from the extra is recorded as the pending shortcut.
            assertEquals("search_radarr", GlobalContext.get().get<AppShortcutManager>().pendingShortcut.value)
        }
        // A library one opens the tab at its root.
        launch(Intent(MainActivity.ACTION_OPEN_LIBRARY).putExtra("instance_type", InstanceType.Sonarr.name)) { navigation ->
            assertEquals(TabItem.Standard.SHOWS, navigation.shownTab)
            // A single stack entry means the Shows tab stayed at its root.
            assertEquals(1, navigation.navigatorFor(TabItem.Standard.SHOWS).backStack.size)
            // No id extra was passed, yet library_sonarr is expected as the pending shortcut.
            assertEquals("library_sonarr", GlobalContext.get().get<AppShortcutManager>().pendingShortcut.value)
        }
    }

    /**
     * The reminder carries every value as a string extra.
     */
    @Test fun aReleaseReminderOpensTheItemsDetailsOnTheSchedule() {
        // The activity has to parse each of these strings into the Long fields checked below.
        val reminder = Intent(MainActivity.ACTION_OPEN_SCHEDULE)
            .putExtra("item_id", "42").putExtra("instance_id", "7").putExtra("instance_type", InstanceType.Sonarr.name)
            .putExtra("tmdb_id", "1399").putExtra("episode_id", "1001")
        // The reminder must open the Calendar tab.
        launch(reminder) { navigation ->
            assertEquals(TabItem.Standard.CALENDAR, navigation.shownTab)
            // The details screen must top the Calendar stack, or the cast fails.
            val details = navigation.navigatorFor(TabItem.Standard.CALENDAR).backStack.last() as MediaScreen.Details
            // Checked in order: item 42, tmdb 1399, instance 7, episode 1001.
            assertEquals(listOf(42L, 1399L, 7L, 1001L), listOf(details.id, details.tmdbId, details.instanceId, details.episodeId))
            // The type is parsed back from its enum name.
            assertEquals(InstanceType.Sonarr, details.type)
        }
    }

    /** The web pages the app asked the system to open since the last call. */
    private fun openedPages(): List<String> =
        generateSequence { shadowOf(context as Application).nextStartedActivity }
            .filter { it.action == Intent.ACTION_VIEW && it.component == null }.map { it.dataString!! }.toList()

    /**
     * The same link is launched first without any Seerr instance, then with one.
     */
    @Test fun aPersonLinkOpensTheWebPageWithoutARequestServiceAndTheDiscoverDetailsWithOne() {
        // The slug after the number is expected to be dropped from the page that opens.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.themoviedb.org/person/287-brad-pitt"))
        // Intent(link) copies the link, because launch sets the class on the intent it gets.
        launch(Intent(link)) {
            // With no request service, the system is asked to open the bare person page.
            // nextStartedActivity drains that list, so later checks start empty.
            assertEquals(listOf("https://www.themoviedb.org/person/287"), openedPages())
        }
        // runBlocking waits until the instance is stored, before the second launch.
        runBlocking {
            // Its result is discarded; only the call itself happens here.
            GlobalContext.get().get<InstanceManager>().get()
            // Storing a Seerr instance gives the next launch a request service.
            GlobalContext.get().get<InstanceRepository>().createInstance(Instance(type = InstanceType.Seerr, label = "Requests", url = "http://127.0.0.1:9", apiKey = "k"))
        }
        // This time the link stays inside the app.
        launch(Intent(link)) { navigation ->
            assertEquals(TabItem.Standard.DISCOVER, navigation.shownTab)
            // 287 is read from the path, before the dash.
            assertEquals(MediaScreen.PersonDetails(287L), navigation.navigatorFor(TabItem.Standard.DISCOVER).backStack.last())
            // No web page is opened this time.
            assertEquals(emptyList<String>(), openedPages())
        }
    }
}
