package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.testing.StartedAppTest
import org.junit.Test
import org.robolectric.annotation.Config

/** A top-level screen's menu button (NavigationDrawerButton and its icon body) opens the drawer. */
// Tall enough for the drawer's last row, Settings.
@Config(qualifiers = "w360dp-h900dp")
class NavigationDrawerButtonTest : StartedAppTest() {
    private fun drawerShown() = runCatching { rule.onNodeWithText(text(R.string.monitoring)).assertIsDisplayed() }.isSuccess

    @Test fun theSettingsMenuButtonOpensTheDrawer() {
        openSettings().use {
            waitForState { !drawerShown() }
            // The menu button is the screen's one clickable node with neither text nor a description.
            val unlabelled = SemanticsMatcher("no text or description") {
                SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
            }
            rule.onAllNodes(hasClickAction() and unlabelled).onFirst().performClick()
            waitForState { drawerShown() }
        }
    }
}
