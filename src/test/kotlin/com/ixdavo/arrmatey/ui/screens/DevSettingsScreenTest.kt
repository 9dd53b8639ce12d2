package com.ixdavo.arrmatey.ui.screens

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixdavo.arrmatey.arr.api.client.logging.LoggerLevel
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import androidx.test.core.app.ActivityScenario
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Developer settings in the started app (its Koin): the log shows what the app's logger wrote, and the HTTP log level is kept. */
@RunWith(RobolectricTestRunner::class)
class DevSettingsScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After fun tearDown() = stopKoin()

    @Test fun theLogShowsWhatTheAppLoggedAndTheChosenHttpLevelIsStored() {
        val koin = GlobalContext.get()
        koin.get<Logger>().error { "queue poll failed: 503" }
        val store = koin.get<DefaultPreferencesStore>()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { DevSettingsScreen(onShowIntroduction = {}, onBack = {}) }
        }
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("queue poll failed: 503", substring = true)).fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText(LoggerLevel.entries.first().name).performClick()
        rule.onNodeWithText(LoggerLevel.Body.name).performClick()
        rule.waitUntil(30_000) { runBlocking { store.httpLogLevel.first() } == LoggerLevel.Body }
        assertEquals(LoggerLevel.Body, runBlocking { store.httpLogLevel.first() })
    }
}
