package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.run.Screens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.core.context.GlobalContext

/** What the monitoring tab's tests share: the set-up past the onboarding and the waits on the screen. */
internal const val MONITORING_WAIT_MS = 120_000L

/** Past the onboarding with the monitoring tab open on a [type] instance at [url]. */
internal fun monitoringOn(type: InstanceType, url: String, key: String) = runBlocking(Dispatchers.IO) {
    withTimeout(MONITORING_WAIT_MS) {
        val koin = GlobalContext.get()
        val store = koin.get<DefaultPreferencesStore>()
        store.setFirstLaunchCompleted()
        val preferences = TabPreferences(orderedVisibleKeys = listOf(TabItem.Standard.MONITORING.key, TabItem.Standard.DASHBOARD.key))
        // The save is launched apart from the caller: until it shows, it is asked for again.
        while (store.tabPreferences.first() != preferences) {
            store.saveTabPreferences(preferences)
            delay(100)
        }
        val instances = koin.get<InstanceRepository>()
        instances.createInstance(Instance(type = type, label = type.name, url = url, apiKey = key))
        instances.observeSelectedInstance(type).first { it != null }
    }
}

/** Waits for [condition]; on a timeout the screen goes to the log. */
internal fun ComposeTestRule.waitForScreen(condition: () -> Boolean) = try {
    waitUntil(MONITORING_WAIT_MS, condition)
} catch (e: Throwable) {
    println(Screens.dump(this))
    throw e
}

internal fun ComposeTestRule.waitForText(text: String) = waitForScreen { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** Swipes the list in the middle of the screen up (above the tab bar) until [text] shows (its page may still be loading). */
internal fun ComposeTestRule.scrollTo(text: String) = waitForScreen {
    onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty().also { shown ->
        if (!shown) onRoot().performTouchInput { swipeUp(startY = height * 0.7f, endY = height * 0.3f) }
    }
}

internal fun ComposeTestRule.tap(text: String) = onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()
