package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.stubs.services.QBittorrentStub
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

/** Settings > Services in the running app: a download client and a custom web page added, listed, edited and deleted. */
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

    /** Waits for [done], running the main looper meanwhile (the view models' work resumes there). */
    private fun waitForState(done: () -> Boolean) =
        rule.waitUntil(WAIT_MS) { shadowOf(Looper.getMainLooper()).idle(); done() }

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

    @Test fun aQBittorrentClientIsAddedPausedFromItsDashboardRenamedAndDeleted() {
        val qb = QBittorrentStub("admin", "secret").apply { start() }
        qb.use {
            qb.addTorrent(QBittorrentStub.Torrent("aaa", "Alpha Show S01E01", 1_000, 0.5, "downloading"))
            qb.addTorrent(QBittorrentStub.Torrent("bbb", "Beta Film 2024", 2_000, 0.1, "downloading"))
            openServices().use {
                rule.onNodeWithText(text(R.string.add_download_client)).performScrollTo().performClick()
                type(R.string.label, "Seedbox")
                type(R.string.url, qb.baseUrl)
                type(R.string.username, "admin")
                type(R.string.password, "secret")
                rule.onNodeWithText(text(R.string.save)).performClick()
                // The save stores the client and passes its connection test; then the services list it.
                val clients = koin.get<DownloadClientRepository>()
                waitForState { runBlocking { clients.getAllDownloadClients() }.isNotEmpty() }
                val stored = runBlocking { clients.getAllDownloadClients() }.single()
                assertEquals(Triple(DownloadClientType.QBittorrent, "Seedbox", qb.baseUrl), Triple(stored.type, stored.label, stored.url))
                // Back on the services, its row (not the form's field) opens its dashboard.
                val row = hasText("Seedbox", substring = true) and !hasSetTextAction()
                waitForState { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
                rule.onNode(row).performScrollTo().performClick()
                // Its dashboard lists the stand-in's torrents; a pause reaches the client.
                waitFor("Alpha Show S01E01")
                waitFor("Beta Film 2024")
                rule.onAllNodesWithContentDescription(text(R.string.pause))[0].performSemanticsAction(SemanticsActions.OnClick)
                waitForState { synchronized(qb.torrents) { qb.torrents.getValue("aaa").state } == "stoppedDL" }
                waitForState { rule.onAllNodesWithContentDescription(text(R.string.resume)).fetchSemanticsNodes().size == 1 }
                assertEquals("downloading", qb.torrents.getValue("bbb").state)

                // The dashboard's edit opens the client's form: a new label is stored; the form's delete removes the client.
                rule.onNodeWithContentDescription(text(R.string.edit)).performClick()
                waitFor(text(R.string.edit_download_client))
                rule.onNode(hasSetTextAction() and hasText("Seedbox")).performTextReplacement("Seedbox 2")
                rule.onNodeWithText(text(R.string.save)).performClick()
                waitForState { runBlocking { clients.getAllDownloadClients() }.single().label == "Seedbox 2" }
                // The edit opened from the dashboard sits above the services, where the save returns: the row shows the new label.
                val renamed = hasText("Seedbox 2", substring = true) and !hasSetTextAction()
                waitForState { rule.onAllNodes(renamed).fetchSemanticsNodes().isNotEmpty() }
                rule.onNode(renamed).performScrollTo().performClick()
                rule.onNodeWithContentDescription(text(R.string.edit)).performClick()
                waitFor(text(R.string.edit_download_client))
                rule.onNodeWithContentDescription(text(R.string.delete)).performClick()
                rule.onAllNodesWithText(text(R.string.delete)).onLast().performClick()
                waitForState { runBlocking { clients.getAllDownloadClients() }.isEmpty() }
            }
        }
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
        const val WAIT_MS = 120_000L
    }
}
