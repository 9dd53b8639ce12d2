package com.ixdavo.arrmatey.testing

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.tabs.waitForScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A test that starts the app: the key store stand-in, the app's Koin stopped after each test, and the steps past the onboarding. */
@RunWith(RobolectricTestRunner::class)
abstract class StartedAppTest {
    @get:Rule val rule = createEmptyComposeRule()

    // The app keeps API keys and passwords encrypted with a key from the platform's key store.
    @Before fun keyStore() {
        AndroidKeyStoreStandIn.install()
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
    }

    @After fun stopApp() = stopKoin()

    protected val app: Context = ApplicationProvider.getApplicationContext()

    protected val koin get() = GlobalContext.get()

    protected fun text(id: Int) = app.getString(id)

    protected fun waitFor(label: String, substring: Boolean = false) =
        rule.waitForScreen { rule.onAllNodesWithText(label, substring).fetchSemanticsNodes().isNotEmpty() }

    /** Waits for [done], running the main looper meanwhile (the view models' work resumes there). */
    protected fun waitForState(done: () -> Boolean) =
        rule.waitUntil(WAIT_MS) { shadowOf(Looper.getMainLooper()).idle(); done() }

    /** The text field labelled [label]. */
    protected fun field(label: Int) = rule.onNode(hasSetTextAction() and hasText(text(label), substring = true))

    /** Starts the app and skips the onboarding. */
    protected fun launch(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        val skip = text(R.string.onboarding_skip)
        waitFor(skip)
        rule.onNodeWithText(skip).performClick()
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(skip).fetchSemanticsNodes().isEmpty() }
        return scenario
    }

    /** Starts the app, skips the onboarding and opens the settings from the drawer. */
    protected fun openSettings(): ActivityScenario<MainActivity> {
        val scenario = launch()
        rule.onRoot().performTouchInput { swipeRight() }
        rule.onAllNodesWithText(text(R.string.settings)).onFirst().performClick()
        waitFor(text(R.string.services))
        return scenario
    }

    /** Adds [instance] as its type's selected instance and waits until its repository stands; its id. */
    protected fun addInstance(instance: Instance): Long {
        val instances = koin.get<InstanceManager>()
        val id = runBlocking {
            instances.get()
            instances.instanceRepository.createInstance(instance)
            instances.state.first { instance.type in it.selectedInstances }.selectedInstances.getValue(instance.type).id
        }
        awaitMain { instances.instanceRepositories.value.containsKey(id) }
        return id
    }

    /** Starts the app with [instances] and opens [tab]. */
    protected fun openTab(tab: TabItem.Standard, vararg instances: Instance): ActivityScenario<MainActivity> {
        runBlocking { instances.forEach { koin.get<InstanceRepository>().createInstance(it) } }
        val scenario = launch()
        waitFor("Dashboard")
        rule.runOnIdle { koin.get<NavigationManager>().navigateToTab(tab) }
        return scenario
    }

    /** Starts the app with [instance] (and [more]), opens [tab] and there the item titled [title]. */
    protected fun openItem(instance: Instance, tab: TabItem.Standard, title: String, vararg more: Instance) =
        openTab(tab, instance, *more).also {
            waitFor(title)
            rule.onAllNodesWithText(title).onFirst().performClick()
        }

    companion object {
        const val WAIT_MS = 120_000L
    }
}
