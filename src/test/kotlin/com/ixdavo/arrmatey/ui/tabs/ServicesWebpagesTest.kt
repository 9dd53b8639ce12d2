package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings > Services in the running app: a custom web page added, listed, edited and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class ServicesWebpagesTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Before fun keyStore() = AndroidKeyStoreStandIn.install()

    @After fun tearDown() = stopKoin()

    private val app = ApplicationProvider.getApplicationContext<Context>()

    private fun text(id: Int) = app.getString(id)

    private fun waitFor(label: String) =
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty() }

    private fun type(label: Int, value: String) =
        rule.onNode(hasSetTextAction() and hasText(text(label))).performTextInput(value)

    /** Starts the app, skips the onboarding and opens Settings > Services from the drawer. */
    private fun openServices(): ActivityScenario<MainActivity> {
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        val skip = text(R.string.onboarding_skip)
        rule.onNodeWithText(skip).performClick()
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(skip).fetchSemanticsNodes().isEmpty() }
        rule.onRoot().performTouchInput { swipeRight() }
        rule.onAllNodesWithText(text(R.string.settings)).onFirst().performClick()
        waitFor(text(R.string.services))
        rule.onNodeWithText(text(R.string.services)).performClick()
        waitFor(text(R.string.add_custom_webpage))
        return scenario
    }

    @Test fun addsACustomWebpageThatServicesAndTheDrawerShowThenDeletesIt() {
        openServices().use {
            rule.onNodeWithText(text(R.string.add_custom_webpage)).performScrollTo().performClick()
            type(R.string.name, "Wiki")
            type(R.string.url, "http://127.0.0.1:9/wiki")
            rule.onNodeWithText(text(R.string.save)).performClick()
            val pages = koin.get<CustomWebpageRepository>()
            rule.waitUntil(WAIT_MS) { runBlocking { pages.allWebpages.first() }.isNotEmpty() }
            assertEquals(listOf("Wiki" to "http://127.0.0.1:9/wiki"), runBlocking { pages.allWebpages.first() }.map { it.name to it.url })
            // Back on the services (the add form gone), the page is listed there and, as a tab
            // the user has not placed yet, in the drawer.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text(R.string.add_webpage)).fetchSemanticsNodes().isEmpty() }
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Wiki").fetchSemanticsNodes().size >= 2 }
            // Its row opens the edit form, whose delete removes the page.
            rule.onNodeWithText("http://127.0.0.1:9/wiki").performScrollTo().performClick()
            waitFor(text(R.string.edit_webpage))
            rule.onNodeWithContentDescription(text(R.string.delete)).performClick()
            rule.onAllNodesWithText(text(R.string.delete)).onFirst().performClick()
            rule.waitUntil(WAIT_MS) { runBlocking { pages.allWebpages.first() }.isEmpty() }
        }
    }

    private val koin get() = GlobalContext.get()

    private companion object {
        const val WAIT_MS = 30_000L
    }
}
