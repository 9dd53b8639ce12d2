/*
 * Checks that tab items other than the bottom bar also switch tabs. Each test launches the started
 * app, either under a wide-screen configuration or with the floating bar setting flipped, then
 * clicks the Activity tab through the shared helper.
 */
package com.ixdavo.arrmatey.ui.screens.home

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.testing.StartedAppTest
import com.ixdavo.arrmatey.testing.awaitMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.annotation.Config

/** The home shell's navigation rail (wide screens) and floating bar (when chosen) switch tabs as the bottom bar does. */
class HomeNavBarsTest : StartedAppTest() {
    private fun clickSwitchesToActivity() {
        val isTab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        // Waits for exactly one Activity tab node, since onNode on the next line fails when it
        // matches none or several.
        waitForState { rule.onAllNodes(isTab and hasText("Activity")).fetchSemanticsNodes().size == 1 }
        rule.onNode(isTab and hasText("Activity")).performClick()
        val navigation = koin.get<NavigationManager>()
        // The click counts only once the app state's selected tab has become ACTIVITY.
        waitForState { navigation.appState.selectedTab.value == TabItem.Standard.ACTIVITY }
    }

    @Test @Config(qualifiers = "w900dp-h600dp")
    fun theRailOfAWideScreenSwitchesTabs() {
        launch().use { clickSwitchesToActivity() }
    }

    @Test fun theFloatingBarSwitchesTabs() {
        val store = koin.get<DefaultPreferencesStore>()
        // Flipped before launch, so the activity starts with the changed setting.
        store.toggleUseFloatingNavigationBar()
        // The store writes from the main looper's scope.
        awaitMain { runBlocking { store.useFloatingNavigationBar.first() } }
        launch().use { clickSwitchesToActivity() }
    }
}
