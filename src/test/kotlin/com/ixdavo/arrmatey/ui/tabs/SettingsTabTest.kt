/*
 * Drives the settings overlay of a started app through its screens and checks each change twice:
 * on the screen and in the preference stores or repositories that hold it. Tests that talk to a
 * service start a stub server first and close it in finally or use. Others insert instances
 * directly through storeInstance before the settings open. Rows of the reorderable lists are
 * reached through clickable siblings of their label under a node with ScrollToIndex. Stored values
 * are polled inside rule.waitUntil by blocking on a flow's first emission.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isOff
import org.junit.Assert.assertFalse
import androidx.test.espresso.Espresso
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.ui.theme.ViewType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performScrollToNode
import androidx.core.view.WindowCompat
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.datastore.AndroidPreferencesStore
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.arr.api.client.logging.LoggerLevel
import dev.shivathapaa.logger.api.Logger
import com.ixdavo.arrmatey.model.SmartAddSeerrAction
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.stubs.IndexerServiceStub
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import com.ixdavo.arrmatey.instances.model.SeerrAuthType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.wol.repository.WolDeviceRepository
import com.ixdavo.arrmatey.testing.StartedAppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** The settings overlay in the running app: drawer > Settings, and the screens its rows open. */
// Tall enough for the drawer's last row, Settings.
@Config(qualifiers = "w360dp-h900dp")
class SettingsTabTest : StartedAppTest() {
    /**
     * The service form is not involved: the device is a separate row type with its own add screen.
     */
    @Test fun addsAWakeOnLanDeviceFromTheServices() {
        openSettings().use {
            rule.onNodeWithText(text(R.string.services)).performClick()
            rule.onNodeWithText(text(R.string.add_wol_device)).performScrollTo().performClick()
            // The name and MAC fields are matched as text-editing nodes that carry their label, so
            // plain labels elsewhere do not match.
            rule.onNode(hasSetTextAction() and hasText(text(R.string.name))).performTextInput("NAS")
            rule.onNode(hasSetTextAction() and hasText(text(R.string.mac_address))).performTextInput("AA:BB:CC:DD:EE:FF")
            rule.onNodeWithText(text(R.string.save)).performClick()
            // Saved, the add screen closes back to the services, which list the new device (the
            // typed address stands in the form until then: wait for the stored device first).
            val devices = koin.get<WolDeviceRepository>()
            rule.waitUntil(WAIT_MS) { runBlocking { devices.allWolDevices.first() }.isNotEmpty() }
            waitFor(text(R.string.add_wol_device))
            rule.onAllNodesWithText("NAS").onLast().assertExists()
            val stored = runBlocking { devices.allWolDevices.first() }
            // The store holds exactly one device, with the typed name and address.
            assertEquals(listOf("NAS" to "AA:BB:CC:DD:EE:FF"), stored.map { it.name to it.macAddress })
        }
    }

    @Test fun backAtTheFirstSettingsScreenOpensTheDrawerAndTheAppStays() {
        openSettings().use { scenario ->
            rule.onNodeWithText(text(R.string.services)).performClick()
            waitFor(text(R.string.add_wol_device))
            // The first back leaves Services for the settings' first screen, recognised by its
            // backup row.
            Espresso.pressBack()
            waitFor(text(R.string.backup_restore))
            // At the settings' first screen back opens the drawer (the setting's default), whose tabs lead on.
            Espresso.pressBack()
            // The drawer is read from the navigation manager's state rather than the screen, and
            // the activity must not be finishing.
            val appState = koin.get<com.ixdavo.arrmatey.navigation.NavigationManager>().appState
            waitForState { appState.drawerExpanded.value }
            scenario.onActivity { assertFalse(it.isFinishing) }
        }
    }

    @Test fun aTracearrInstancePassesItsConnectionTestWithItsKeyAsABearerToken() {
        // The stub is used as a Closeable, so use closes it whether the test passes or fails.
        com.ixdavo.arrmatey.stubs.services.TracearrStub(TEST_API_KEY).apply { start() }.use { tracearr ->
            openSettings().use {
                rule.onNodeWithText(text(R.string.services)).performClick()
                rule.onNodeWithText(text(R.string.add_instance)).performScrollTo().performClick()
                rule.onNodeWithText("Tracearr").performScrollTo().performClick()
                field(R.string.url).performScrollTo().performTextInput(tracearr.baseUrl)
                rule.onNode(hasSetTextAction() and hasText(text(R.string.api_key))).performScrollTo().performTextInput(TEST_API_KEY)
                rule.onNodeWithText(text(R.string.save)).performClick()
                val instances = koin.get<InstanceRepository>()
                rule.waitUntil(WAIT_MS) { runBlocking { instances.allInstances.first() }.isNotEmpty() }
                // Only type and URL are compared. A stored row already shows the save's connection
                // test passed, since a failed test keeps the form open.
                assertEquals(listOf(InstanceType.Tracearr to tracearr.baseUrl), runBlocking { instances.allInstances.first() }.map { it.type to it.url })
            }
        }
    }

    @Test fun addsAnInstanceThatPassesItsConnectionTest() {
        val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
        try {
            openSettings().use {
                rule.onNodeWithText(text(R.string.services)).performClick()
                rule.onNodeWithText(text(R.string.add_instance)).performScrollTo().performClick()
                // The settings open the add screen on the series type, its label the type's name.
                field(R.string.url).performScrollTo().performTextInput(series.url)
                // A wrong key fails the connection test: the form shows its failed-test card and stays.
                val apiKey = hasSetTextAction() and hasText(text(R.string.api_key))
                rule.onNode(apiKey).performScrollTo().performTextInput("wrong-key")
                rule.onNodeWithText(text(R.string.save)).performClick()
                waitFor(text(R.string.connection_failed))
                // Replacement clears the wrong key; typing would append to it.
                rule.onNode(apiKey).performTextReplacement(TEST_API_KEY)
                rule.onNodeWithText(text(R.string.save)).performClick()
                // The save tests the connection against the stand-in, stores the instance and
                // returns to the services, which list it.
                val instances = koin.get<InstanceRepository>()
                // The stored row is awaited first. The WOL row then shows that the screen went
                // back to the services list.
                rule.waitUntil(WAIT_MS) { runBlocking { instances.allInstances.first() }.isNotEmpty() }
                waitFor(text(R.string.add_wol_device))
                val stored = runBlocking { instances.allInstances.first() }
                // No label was typed, so the stored label is the type's name.
                assertEquals(listOf(Triple(InstanceType.Sonarr, "Sonarr", series.url)), stored.map { Triple(it.type, it.label, it.url) })

                // A second add in a row opens a fresh form (the first save's result doesn't close it) and stores a second instance.
                rule.onNodeWithText(text(R.string.add_instance)).performScrollTo().performClick()
                // Picks the movie type in the fresh form.
                rule.onNodeWithText("Radarr").performClick()
                field(R.string.url).performScrollTo().performTextInput(movies.url)
                rule.onNode(hasSetTextAction() and hasText(text(R.string.api_key))).performScrollTo().performTextInput(TEST_API_KEY)
                rule.onNodeWithText(text(R.string.save)).performClick()
                rule.waitUntil(WAIT_MS) { runBlocking { instances.allInstances.first() }.size == 2 }
                // The second instance's address appearing in the list shows that the services
                // screen is back.
                waitFor(movies.url)
                // The repository lists both instances, the series one first.
                assertEquals(listOf(InstanceType.Sonarr, InstanceType.Radarr), runBlocking { instances.allInstances.first() }.map { it.type })
            }
        } finally {
            series.close()
            movies.close()
        }
    }

    /**
     * Inserts an instance straight through the repository, without the form or its connection
     * test, after InstanceManager.get(). It fails unless the insert reports Success.
     */
    private fun storeInstance(type: InstanceType, label: String, url: String) = runBlocking {
        koin.get<InstanceManager>().get()
        assertTrue(koin.get<InstanceRepository>().createInstance(Instance(type = type, label = label, url = url, apiKey = TEST_API_KEY)) is InsertResult.Success)
    }

    @Test fun aSeriesInstanceOpensItsDashboardWhoseEditActionStoresTheNewLabelAndUrl() {
        // The second stub is the address the edit moves the instance to, and it must answer the
        // connection test run on save.
        val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        val moved = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        // Root folder id 1 at /tv/ gives the dashboard a disk to report space for.
        series.rootFolders[1] = obj("id" to 1, "path" to "/tv/")
        // Stored as a series manager, whose row opens its dashboard rather than the edit form.
        storeInstance(InstanceType.Sonarr, "Living room", series.url)
        try {
            openSettings().use {
                rule.onNodeWithText(text(R.string.services)).performClick()
                waitFor("Living room")
                rule.onNodeWithText("Living room").performClick()
                // The dashboard: the version the status gives, each disk's space, and no failing health check.
                waitFor("series 4.0.0.0")
                // The space line the dashboard builds from the stub's disk figures, used over
                // total.
                rule.onNodeWithText("/tv/: 1.0 TB / 2.0 TB").assertExists()
                rule.onNodeWithText(text(R.string.no_issues)).assertExists()

                // The edit's pencil carries no description: it is the first of the top bar's unlabelled buttons.
                val unlabelled = SemanticsMatcher("unlabelled") { SemanticsProperties.ContentDescription !in it.config && SemanticsProperties.Text !in it.config }
                rule.onAllNodes(hasClickAction() and unlabelled).onFirst().performClick()
                waitFor(text(R.string.edit_instance))
                // Waiting for the stored URL means the form has loaded the instance before its
                // field is cleared.
                waitFor(series.url)
                // A blank address is refused with the form's message, and nothing is stored.
                rule.onNode(hasSetTextAction() and hasText(series.url)).performTextReplacement("")
                rule.onNodeWithText(text(R.string.save)).performClick()
                waitFor("Fill in a label, a valid URL and the credentials")

                // The label field is likewise found by the value it holds.
                rule.onNode(hasSetTextAction() and hasText("Living room")).performTextReplacement("Den shows")
                // The URL field is empty after the refused save, so typing into it leaves only the
                // moved stub's address.
                field(R.string.url).performTextInput(moved.url)
                rule.onNodeWithText(text(R.string.save)).performClick()
                // Saved after its connection test, the edit closes back to the dashboard, which shows the new label.
                rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text(R.string.edit_instance)).fetchSemanticsNodes().isEmpty() }
                waitFor("Den shows")
                val stored = runBlocking { koin.get<InstanceRepository>().allInstances.first() }
                assertEquals(listOf("Den shows" to moved.url), stored.map { it.label to it.url })
                // The version shows again after the edit closes, so the dashboard has loaded once
                // more.
                waitFor("series 4.0.0.0")
            }
        } finally {
            series.close()
            moved.close()
        }
    }

    @Test fun deletingAnInstanceFromItsEditScreenRemovesIt() {
        val indexer = IndexerServiceStub(TEST_API_KEY).start() as IndexerServiceStub
        storeInstance(InstanceType.Prowlarr, "Indexers", indexer.url)
        try {
            openSettings().use {
                rule.onNodeWithText(text(R.string.services)).performClick()
                waitFor("Indexers")
                // Not a library manager: the row opens the edit screen itself.
                rule.onNodeWithText("Indexers").performClick()
                waitFor(text(R.string.edit_instance))
                // The delete button is found by its content description. After the confirmation
                // appears, the same string labels the confirming text button.
                rule.onNodeWithContentDescription(text(R.string.delete)).performClick()
                waitFor(app.getString(R.string.confirm_delete_instance, "Indexers"))
                rule.onNodeWithText(text(R.string.delete)).performClick()
                val instances = koin.get<InstanceRepository>()
                // Waits for the repository to empty before checking the screen.
                rule.waitUntil(WAIT_MS) { runBlocking { instances.allInstances.first() }.isEmpty() }
                // Gone, the settings return to their first page.
                rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text(R.string.edit_instance)).fetchSemanticsNodes().isEmpty() }
                waitFor(text(R.string.services))
            }
        } finally {
            indexer.close()
        }
    }

    @Test fun switchesAnIntegrationAndStoresIt() {
        openSettings().use {
            rule.onNodeWithText(text(R.string.integrations)).performClick()
            // Without Seerr and an *arr service, combining their media reads off and takes no clicks.
            rule.onNodeWithText("Combine Seerr and *Arr Media").performScrollTo().assertIsNotEnabled()
            // One click flips the stored default action to Approve.
            rule.onNodeWithText("Seerr As Default Action").performScrollTo().performClick()
            val store = koin.get<DefaultPreferencesStore>()
            rule.waitUntil(WAIT_MS) { runBlocking { store.smartAddSeerrAction.first() } == SmartAddSeerrAction.Approve }
        }
    }

    @Test fun theDeveloperSettingsShowWhatTheAppLoggedAtItsNewestLinesAndKeepTheHttpLevel() {
        // Forty error lines make the log taller than its view; the scroll check below needs a
        // maximum above zero.
        repeat(40) { koin.get<Logger>().error { "queue poll failed: 503" } }
        openSettings().use {
            rule.onNodeWithText(text(R.string.developer_settings)).performScrollTo().performClick()
            rule.waitUntil(WAIT_MS) { rule.onAllNodes(hasText("queue poll failed: 503", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            rule.waitForIdle()
            // The log node's vertical scroll range: a value equal to a positive maximum means it
            // sits at its end, on the newest lines.
            val log = rule.onNode(hasText("queue poll failed: 503", substring = true)).fetchSemanticsNode().config[SemanticsProperties.VerticalScrollAxisRange]
            assertTrue(log.maxValue() > 0f && log.value() == log.maxValue())
            // The level chooser is found by the first LoggerLevel's name, the level it shows
            // before any change. Clicking it lists the levels, and Body is picked from them.
            rule.onNodeWithText(LoggerLevel.entries.first().name).performClick()
            rule.onNodeWithText(LoggerLevel.Body.name).performClick()
            val store = koin.get<DefaultPreferencesStore>()
            rule.waitUntil(WAIT_MS) { runBlocking { store.httpLogLevel.first() } == LoggerLevel.Body }
        }
    }

    @Test fun switchesTheThemeStoresItAndTheAppTurnsDark() {
        openSettings().use { scenario ->
            fun lightStatusBar(): Boolean {
                var light = false
                scenario.onActivity { light = WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars }
                return light
            }
            // The app starts with a light status bar; that is the state the dark switch is
            // measured against.
            rule.waitUntil(WAIT_MS) { lightStatusBar() }
            rule.onNodeWithText(text(R.string.user_interface)).performClick()
            rule.onNodeWithText(text(R.string.theme)).performClick()
            rule.onNodeWithText(text(R.string.dark)).performClick()
            val store = koin.get<DefaultPreferencesStore>()
            rule.waitUntil(WAIT_MS) { runBlocking { store.appTheme.first() } == AppTheme.Dark }
            // The app's theme takes it: dark, its status bar draws light icons.
            rule.waitUntil(WAIT_MS) { !lightStatusBar() }
            rule.onNodeWithText(text(R.string.dark)).assertExists()
        }
    }

    @Test fun aTabHiddenInTheNavigationSettingsLeavesTheHomeBar() {
        openSettings().use { scenario ->
            val schedule = text(R.string.schedule)
            // A tab's row in the list: its name beside its move buttons.
            fun buttonsBeside(label: String) = rule.onAllNodes(
                hasClickAction() and hasAnySibling(hasText(label)) and
                    hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollToIndex)),
            )
            rule.onNodeWithText(text(R.string.user_interface)).performClick()
            rule.onNodeWithText(text(R.string.navigation_bar_configuration)).performClick()
            waitFor(schedule)
            // The schedule, last on the bar: up, down, off the bar (into the drawer).
            buttonsBeside(schedule)[2].performClick()
            val manager = koin.get<TabManager>()
            rule.waitUntil(WAIT_MS) { TabItem.Standard.CALENDAR in manager.tabConfiguration.value.drawerTabs }
            // In the drawer, last of its list: up, down, onto the bar, hidden.
            rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollToIndex)).performScrollToNode(hasText(schedule))
            buttonsBeside(schedule)[3].performClick()
            rule.waitUntil(WAIT_MS) { TabItem.Standard.CALENDAR in manager.tabConfiguration.value.hiddenTabs }
            // Hidden tabs are stored by key in orderedRemovedKeys, and the schedule's is the only
            // one.
            val stored = runBlocking { koin.get<DefaultPreferencesStore>().tabPreferences.first() }
            assertEquals(listOf(TabItem.Standard.CALENDAR.key), stored.orderedRemovedKeys)
            // Back to the settings' landing, then home: the bar holds the other tabs and not the schedule.
            repeat(2) { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
            waitFor(text(R.string.services))
            // A right swipe on the root opens the drawer, whose Home row leads back to the bar.
            rule.onRoot().performTouchInput { swipeRight() }
            rule.onNodeWithText(text(R.string.home)).performClick()
            rule.waitUntil(WAIT_MS) { rule.onAllNodes(hasText(text(R.string.dashboard)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodes(hasText(text(R.string.discover)) and hasClickAction()).onFirst().assertExists()
            // No clickable node with the schedule's name is left on the home screen.
            rule.onAllNodes(hasText(schedule) and hasClickAction()).assertCountEquals(0)
        }
    }

    /** A launcher shortcut turned off and on again is enabled once more, in its stored place. */
    @Test fun aShortcutTurnedOffAndOnAgainReturnsToTheEnabledOnes() {
        // The Downloads row is found only inside the scrollable list, because the drawer behind
        // also lists it.
        openSettings().use {
            val downloads = text(R.string.downloads)
            // Its row's buttons in the list (the drawer behind lists Downloads too).
            fun buttonsBeside() = rule.onAllNodes(
                hasClickAction() and hasAnySibling(hasText(downloads)) and
                    hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollToIndex)),
            )
            rule.onNodeWithText(text(R.string.user_interface)).performClick()
            rule.onNodeWithText(text(R.string.shortcuts_configuration)).performScrollTo().performClick()
            waitFor(downloads)
            // Enabled: up, down, off; disabled: on.
            buttonsBeside()[2].performClick()
            // Disabled, the row keeps a single button (on); enabled again, it has three. Each
            // count is awaited before the next click.
            rule.waitUntil(WAIT_MS) { buttonsBeside().fetchSemanticsNodes().size == 1 }
            buttonsBeside()[0].performClick()
            rule.waitUntil(WAIT_MS) { buttonsBeside().fetchSemanticsNodes().size == 3 }
            val store = koin.get<AndroidPreferencesStore>()
            rule.waitUntil(WAIT_MS) { runBlocking { store.disabledShortcuts.first() }.isEmpty() }
            // With nothing disabled, the stored order holds all five shortcuts, downloads last.
            assertEquals(listOf("dashboard", "activity", "calendar", "requests", "downloads"), runBlocking { store.shortcutsOrder.first() })
        }
    }

    /** Each choice is written to the stores the app reads at its next start (the sheet shows it back from there). */
    @Test fun theLibraryAndSearchCardRowsOpenTheirSheetsWhichStoreTheirChoices() {
        // No server is started for this address; the instance is needed only for its id.
        storeInstance(InstanceType.Radarr, "Films", "http://127.0.0.1:9/")
        // The only stored instance's id keys the per-instance preferences read below.
        val id = runBlocking { koin.get<InstanceRepository>().allInstances.first() }.single().id
        openSettings().use {
            rule.onNodeWithText(text(R.string.user_interface)).performClick()
            rule.onNodeWithText(text(R.string.library_view_customization)).performScrollTo().performClick()
            // The sheet edits the library instance's look: a list instead of the grid.
            rule.onNodeWithText(text(R.string.list_view)).performScrollTo().performClick()
            // Selected once the store gives it back (reading the screen lets the app's main thread run).
            rule.waitUntil(WAIT_MS) { rule.onAllNodes(hasText(text(R.string.list_view)) and isSelected()).fetchSemanticsNodes().isNotEmpty() }
            // The view type is read from this instance's own preferences, looked up by id.
            val preferences = koin.get<InstancePreferenceStoreRepository>().getInstancePreferences(id)
            assertEquals(ViewType.List, runBlocking { preferences.observePreferences().first() }.viewType)
            // Back closes the sheet; the list option vanishing shows it is gone before the next
            // row is opened.
            Espresso.pressBack()
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text(R.string.list_view)).fetchSemanticsNodes().isEmpty() }
            rule.onNodeWithText(text(R.string.search_result_cards)).performScrollTo().performClick()
            val banners = hasText(text(R.string.search_show_banners))
            // Banners are shown until switched off: the switch reads on once the store answers.
            rule.waitUntil(WAIT_MS) { rule.onAllNodes(banners and isOn()).fetchSemanticsNodes().isNotEmpty() }
            // One click on the banners row turns the switch off, which the store then reads as
            // false.
            rule.onNode(banners).performClick()
            rule.waitUntil(WAIT_MS) { rule.onAllNodes(banners and isOff()).fetchSemanticsNodes().isNotEmpty() }
            assertFalse(runBlocking { koin.get<DefaultPreferencesStore>().searchShowBanners.first() })
        }
    }

    /** The discover sections' sheet hides a section and moves another; each change is stored. */
    @Test fun theDiscoverSectionsSheetHidesAndMovesSectionsAndStoresThem() {
        openSettings().use {
            rule.onNodeWithText(text(R.string.user_interface)).performClick()
            rule.onNodeWithText(text(R.string.discover_sections)).performScrollTo().performClick()
            val store = koin.get<DefaultPreferencesStore>()
            fun stored() = runBlocking { store.discoverSectionPreferences.first() }
            // The first hide button belongs to the first section, trending, so the stored hidden
            // list holds only that one.
            rule.onAllNodesWithContentDescription("Hide Section").onFirst().performClick()
            rule.waitUntil(WAIT_MS) { stored().hiddenCategories == listOf(DiscoverCategory.TRENDING) }
            // The sheet shows it back: the hidden section's show button.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithContentDescription("Show Section").fetchSemanticsNodes().size == 1 }
            // With trending hidden, popular movies is the first visible section; moving it down
            // puts upcoming movies first and popular second.
            rule.onAllNodesWithContentDescription("Move Down").onFirst().performClick()
            rule.waitUntil(WAIT_MS) {
                stored().visibleCategories.take(2) == listOf(DiscoverCategory.UPCOMING_MOVIES, DiscoverCategory.POPULAR_MOVIES)
            }
        }
    }

    /**
     * One account per sign-in type. Each sign-in replaces the form's fields and waits for its
     * account's display name.
     */
    @Test fun signsInToTheRequestServiceAsALocalJellyfinAndPlexUserAndStoresTheSession() {
        val seerr = SeerrStub(TEST_API_KEY).also { it.start() }
        seerr.accounts += SeerrStub.Account("local", "lou@example.org", "pw1", "Local Lou")
        seerr.accounts += SeerrStub.Account("jellyfin", "jo", "pw2", "Jelly Jo")
        seerr.accounts += SeerrStub.Account("plex", "plex-token", "", "Plex Pat")
        storeInstance(InstanceType.Seerr, "Wishlist", seerr.baseUrl)
        // Picks the auth type, replaces each labelled field with its value so earlier text does
        // not remain, signs in and waits for the expected text.
        fun signIn(type: Int, vararg fields: Pair<Int, String>, shows: String) {
            rule.onNodeWithText(text(type)).performScrollTo().performClick()
            fields.forEach { (label, value) -> field(label).performScrollTo().performTextReplacement(value) }
            rule.onNodeWithText(text(R.string.sign_in)).performScrollTo().performClick()
            waitFor(shows)
        }
        try {
            openSettings().use {
                rule.onNodeWithText(text(R.string.services)).performClick()
                waitFor("Wishlist")
                rule.onNodeWithText("Wishlist").performClick()
                // The local auth option appearing shows that the request instance's edit form is
                // open.
                waitFor(text(R.string.auth_type_local))
                signIn(R.string.auth_type_local, R.string.email to "lou@example.org", R.string.password to "pw1", shows = "Local Lou")
                signIn(R.string.auth_type_jellyfin, R.string.username to "jo", R.string.password to "pw2", shows = "Jelly Jo")
                signIn(R.string.auth_type_plex, R.string.plex_auth_token to "plex-token", shows = "Plex Pat")
                rule.onNodeWithText(text(R.string.save)).performClick()
                // Saved after its connection test (with the Plex session), the edit closes.
                val instances = koin.get<InstanceRepository>()
                rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text(R.string.edit_instance)).fetchSemanticsNodes().isEmpty() }
                val stored = runBlocking { instances.allInstances.first() }.single()
                // The last sign-in is the one saved: Plex as the auth type, with a session token.
                assertEquals(SeerrAuthType.Plex, stored.seerrAuthType)
                assertTrue(stored.sessionToken.isNotBlank())
            }
        } finally {
            seerr.close()
        }
    }
}
