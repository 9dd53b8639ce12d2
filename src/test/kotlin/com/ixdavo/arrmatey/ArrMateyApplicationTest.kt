package com.ixdavo.arrmatey

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app as the manifest starts it: ArrMateyApplication (Koin with all its modules), then MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ArrMateyApplicationTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After fun tearDown() = stopKoin()

    private companion object {
        const val WAIT_MS = 120_000L
    }

    @Test fun theAppStartsToOnboardingFinishesItAndStartsAgainToHome() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(app is ArrMateyApplication)
        // The device's launcher gives the app its icon (the welcome page shows it); Robolectric has none.
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        val skip = app.getString(R.string.onboarding_skip)
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText(skip).performClick()
            // The store saves on its own thread; once it has, the home replaces the onboarding.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(skip).fetchSemanticsNodes().isEmpty() }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            // Home: the tabs on its bar, and no onboarding.
            for (label in listOf("Dashboard", "Activity")) {
                rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty() }
            }
            rule.onAllNodesWithText(skip).assertCountEquals(0)
        }
    }
}
