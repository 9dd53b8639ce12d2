package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.view.WindowCompat
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.ArrMateyApplication
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.compose.DashboardManager
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.loadArrMateyModules
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.model.SmartAddSeerrAction
import com.ixdavo.arrmatey.testing.StartedAppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.annotation.Config

/**
 * Settings changed in the running app are what the app starts with next time: the app's objects
 * (Koin and all it holds) are built again over the same stored files, and a new activity starts.
 */
@Config(qualifiers = "w360dp-h900dp")
class SettingsRestartTest : StartedAppTest() {
    private fun lightStatusBar(scenario: ActivityScenario<MainActivity>): Boolean {
        var light = false
        scenario.onActivity { light = WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars }
        return light
    }

    @Test fun theThemeTheTabsAnIntegrationAndTheDashboardCardsAreKeptAfterARestart() {
        val schedule = text(R.string.schedule)
        val cards = listOf(DashboardCards.WakeDevice, DashboardCards.OnToday)
        openSettings().use { scenario ->
            rule.onNodeWithText(text(R.string.user_interface)).performClick()
            rule.onNodeWithText(text(R.string.theme)).performClick()
            rule.onNodeWithText(text(R.string.dark)).performClick()
            rule.waitUntil(WAIT_MS) { !lightStatusBar(scenario) }
            // The schedule's row of the tab list: up, down, off the bar (into the drawer).
            rule.onNodeWithText(text(R.string.navigation_bar_configuration)).performScrollTo().performClick()
            waitFor(schedule)
            rule.onAllNodes(
                hasClickAction() and hasAnySibling(hasText(schedule)) and
                    hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollToIndex)),
            )[2].performClick()
            val tabs = koin.get<TabManager>()
            rule.waitUntil(WAIT_MS) { TabItem.Standard.CALENDAR in tabs.tabConfiguration.value.drawerTabs }
            repeat(2) { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
            waitFor(text(R.string.integrations))
            rule.onNodeWithText(text(R.string.integrations)).performClick()
            rule.onNodeWithText("Seerr As Default Action").performScrollTo().performClick()
            val store = koin.get<DefaultPreferencesStore>()
            rule.waitUntil(WAIT_MS) { runBlocking { store.smartAddSeerrAction.first() } == SmartAddSeerrAction.Approve }
            // The dashboard's cards as its edit mode saves them.
            koin.get<DashboardManager>().saveCardOrder(cards)
            rule.waitUntil(WAIT_MS) { runBlocking { store.dashboardCardsOrder.first() } == cards }
        }

        // The restart: everything the app built is built again (the open preference files stay
        // shared, as a file may have one open store at a time; the store holds what the file holds).
        val files = koin.get<DataStoreFactory>()
        stopKoin()
        startKoin {
            loadArrMateyModules(app as ArrMateyApplication)
            modules(module { single { files } })
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // Straight home, dark from the start, the schedule in the drawer, Seerr the default action and the cards as saved.
            rule.waitUntil(WAIT_MS) { rule.onAllNodes(hasText(text(R.string.dashboard)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText(text(R.string.onboarding_skip)).fetchSemanticsNodes().let { assertTrue(it.isEmpty()) }
            rule.waitUntil(WAIT_MS) { !lightStatusBar(scenario) }
            val store = koin.get<DefaultPreferencesStore>()
            assertEquals(AppTheme.Dark, runBlocking { store.appTheme.first() })
            assertEquals(SmartAddSeerrAction.Approve, runBlocking { store.smartAddSeerrAction.first() })
            val tabs = koin.get<TabManager>()
            rule.waitUntil(WAIT_MS) { TabItem.Standard.CALENDAR in tabs.tabConfiguration.value.drawerTabs }
            assertTrue(TabItem.Standard.CALENDAR !in tabs.tabConfiguration.value.visibleTabs)
            val dashboard = koin.get<DashboardManager>()
            rule.waitUntil(WAIT_MS) { dashboard._cardsOrder.value == cards }
        }
    }
}
