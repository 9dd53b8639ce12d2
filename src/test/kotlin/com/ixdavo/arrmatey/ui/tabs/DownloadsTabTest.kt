package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.navigation.SettingsScreen
import com.ixdavo.arrmatey.stubs.services.QBittorrentStub
import com.ixdavo.arrmatey.stubs.services.TransmissionStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The Downloads tab in the running app: the queues of a qBittorrent and a Transmission client, and pause/resume sent to the client. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTabTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After fun tearDown() = stopKoin()

    @Test fun theQueuesOfBothClientsShowAndPauseAndResumeReachTheClient() {
        AndroidKeyStoreStandIn.install()
        ApplicationProvider.getApplicationContext<Context>()
        val qb = QBittorrentStub("admin", "secret").apply { start() }
        val tr = TransmissionStub("admin", "secret").apply { start() }
        qb.use { tr.use {
            qb.addTorrent(QBittorrentStub.Torrent("aaa", "Alpha Show S01E01", 1_000, 0.5, "downloading"))
            qb.addTorrent(QBittorrentStub.Torrent("bbb", "Beta Film 2024", 2_000, 0.1, "downloading"))
            tr.addTorrent(TransmissionStub.Torrent("ccc", "Gamma Album", 3_000, 0.2, 4))
            val koin = GlobalContext.get()
            runBlocking {
                koin.get<DefaultPreferencesStore>().setFirstLaunchCompleted()
                val clients = koin.get<DownloadClientRepository>()
                clients.createDownloadClient(DownloadClient(type = DownloadClientType.QBittorrent, label = "qB", url = qb.baseUrl, username = "admin", password = "secret"))
                // Transmission takes its credentials in the URL (basic auth).
                clients.createDownloadClient(DownloadClient(type = DownloadClientType.Transmission, label = "Tr", url = "http://admin:secret@127.0.0.1:${tr.port}"))
            }
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                scenario.onActivity { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.DOWNLOADS) }
                for (title in listOf("Alpha Show S01E01", "Beta Film 2024", "Gamma Album")) {
                    rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
                }
                // Sorted by name: the first Pause is Alpha's.
                rule.onAllNodesWithContentDescription("Pause")[0].performSemanticsAction(SemanticsActions.OnClick)
                rule.waitUntil(WAIT_MS) { qb.torrents.getValue("aaa").state == "stoppedDL" }
                rule.waitUntil(WAIT_MS) { rule.onAllNodesWithContentDescription("Resume").fetchSemanticsNodes().size == 1 }
                rule.onAllNodesWithContentDescription("Resume")[0].performSemanticsAction(SemanticsActions.OnClick)
                rule.waitUntil(WAIT_MS) { qb.torrents.getValue("aaa").state == "downloading" }
                assertEquals("downloading", qb.torrents.getValue("bbb").state)
            }
        } }
    }

    @Test fun aTapAfterClosingTheSelectionOpensTheClient() {
        AndroidKeyStoreStandIn.install()
        ApplicationProvider.getApplicationContext<Context>()
        QBittorrentStub("admin", "secret").apply { start() }.use { qb ->
            qb.addTorrent(QBittorrentStub.Torrent("aaa", "Alpha Show S01E01", 1_000, 0.5, "downloading"))
            val koin = GlobalContext.get()
            runBlocking {
                koin.get<DefaultPreferencesStore>().setFirstLaunchCompleted()
                koin.get<DownloadClientRepository>().createDownloadClient(DownloadClient(type = DownloadClientType.QBittorrent, label = "qB", url = qb.baseUrl, username = "admin", password = "secret"))
            }
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                val navigation = koin.get<NavigationManager>()
                scenario.onActivity { navigation.navigateToTab(TabItem.Standard.DOWNLOADS) }
                rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Alpha Show S01E01").fetchSemanticsNodes().isNotEmpty() }
                rule.onAllNodesWithText("Alpha Show S01E01")[0].performSemanticsAction(SemanticsActions.OnLongClick)
                // The selection bar's close button is the first unlabelled button.
                val unlabelled = SemanticsMatcher("unlabelled") { SemanticsProperties.ContentDescription !in it.config && SemanticsProperties.Text !in it.config }
                rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("1 selected").fetchSemanticsNodes().isNotEmpty() }
                rule.onAllNodes(hasClickAction() and unlabelled).onFirst().performSemanticsAction(SemanticsActions.OnClick)
                rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("1 selected").fetchSemanticsNodes().isEmpty() }
                rule.onAllNodesWithText("Alpha Show S01E01")[0].performSemanticsAction(SemanticsActions.OnClick)
                rule.waitUntil(WAIT_MS) { navigation.settings.backStack.lastOrNull() is SettingsScreen.DownloadClientDashboard }
            }
        }
    }

    private companion object {
        const val WAIT_MS = 120_000L
    }
}
