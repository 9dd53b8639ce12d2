package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.services.NzbgetStub
import com.ixdavo.arrmatey.stubs.services.QBittorrentStub
import com.ixdavo.arrmatey.stubs.services.SABnzbdStub
import com.ixdavo.arrmatey.stubs.services.TransmissionStub
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository
import com.ixdavo.arrmatey.testing.StartedAppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** Settings > Services in the running app: a download client and a custom web page added, listed, edited and deleted. */
@Config(qualifiers = "w360dp-h900dp")
class ServicesWebpagesTest : StartedAppTest() {
    private fun type(label: Int, value: String) =
        rule.onNode(hasSetTextAction() and hasText(text(label))).performTextInput(value)

    /** Starts the app, skips the onboarding and opens Settings > Services from the drawer. */
    private fun openServices(): ActivityScenario<MainActivity> {
        val scenario = openSettings()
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

    @Test fun theDownloadsTabsAddDownloadClientOpensTheFormAboveTheServices() {
        launch().use { scenario ->
            scenario.onActivity { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.DOWNLOADS) }
            waitFor(text(R.string.no_download_clients))
            rule.onNodeWithText(text(R.string.add_download_client)).performClick()
            waitForState { rule.onAllNodes(hasSetTextAction() and hasText(text(R.string.label))).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithContentDescription(text(R.string.back)).performClick()
            waitFor(text(R.string.add_custom_webpage))
        }
    }

    /** Adds a client of [type] through the services' form and waits until it is stored and the form has gone back. */
    private fun addClient(type: DownloadClientType, label: String, url: String, apiKey: String? = null) {
        rule.onNodeWithText(text(R.string.add_download_client)).performScrollTo().performClick()
        waitFor(type.displayName)
        rule.onNodeWithText(type.displayName).performClick()
        type(R.string.label, label)
        type(R.string.url, url)
        apiKey?.let { type(R.string.api_key, it) }
        rule.onNodeWithText(text(R.string.save)).performClick()
        val clients = koin.get<DownloadClientRepository>()
        waitForState { runBlocking { clients.getAllDownloadClients() }.any { it.label == label } }
        val row = hasText(label, substring = true) and !hasSetTextAction()
        waitForState { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The [action] button of the download titled [title] on the Downloads tab. */
    private fun downloadAction(action: Int, title: String) =
        rule.onNode(hasContentDescription(text(action)) and hasAnyAncestor(hasText(title, substring = true)))

    @Test fun transmissionSabnzbdAndNzbgetClientsAddedThroughTheFormShowTheirQueuesOnTheDownloadsTabAndTheirDashboards() {
        val tr = TransmissionStub("admin", "secret").apply { start() }
        val sab = SABnzbdStub("sab-key").apply { start() }
        val nz = NzbgetStub("nzb", "get").apply { start() }
        tr.use { sab.use { nz.use {
            tr.addTorrent(TransmissionStub.Torrent("ccc", "Gamma Album", 3_000, 0.2, 4))
            sab.addJob(SABnzbdStub.Job("SABnzbd_nzo_1", "Delta Film", 1_000.0, 250.0, "Downloading"))
            nz.addGroup(NzbgetStub.Group(7, "Epsilon Show", 2_000, 1_500, "DOWNLOADING"))
            nz.addGroup(NzbgetStub.Group(8, "Zeta Show", 1_000, 1_000, "DOWNLOADING"))
            openServices().use { scenario ->
                // Transmission and NZBGet take their credentials in the address (basic auth), SABnzbd its API key.
                addClient(DownloadClientType.Transmission, "Torrents", "http://admin:secret@127.0.0.1:${tr.port}")
                addClient(DownloadClientType.SABnzbd, "Usenet A", sab.baseUrl, apiKey = "sab-key")
                addClient(DownloadClientType.NZBGet, "Usenet B", "http://nzb:get@127.0.0.1:${nz.port}")
                val stored = runBlocking { koin.get<DownloadClientRepository>().getAllDownloadClients() }
                assertEquals(
                    listOf(DownloadClientType.Transmission to "Torrents", DownloadClientType.SABnzbd to "Usenet A", DownloadClientType.NZBGet to "Usenet B"),
                    stored.map { it.type to it.label },
                )

                // The Downloads tab lists each client's queue with its progress.
                scenario.onActivity { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.DOWNLOADS) }
                waitFor("Gamma Album")
                waitFor("Delta Film")
                waitFor("Epsilon Show")
                for ((title, percent) in listOf("Gamma Album" to "20%", "Delta Film" to "75%", "Epsilon Show" to "25%")) {
                    rule.onNode(hasText(title) and hasText(percent, substring = true)).assertExists()
                }
                // Pause and resume reach Transmission and SABnzbd, a delete reaches NZBGet.
                downloadAction(R.string.pause, "Gamma Album").performSemanticsAction(SemanticsActions.OnClick)
                waitForState { synchronized(tr.torrents) { tr.torrents.getValue("ccc").status } == 0 }
                downloadAction(R.string.pause, "Delta Film").performSemanticsAction(SemanticsActions.OnClick)
                waitForState { synchronized(sab.jobs) { sab.jobs.getValue("SABnzbd_nzo_1").status } == "Paused" }
                waitForState { rule.onAllNodes(hasContentDescription(text(R.string.resume)) and hasAnyAncestor(hasText("Delta Film", substring = true))).fetchSemanticsNodes().isNotEmpty() }
                downloadAction(R.string.resume, "Delta Film").performSemanticsAction(SemanticsActions.OnClick)
                waitForState { synchronized(sab.jobs) { sab.jobs.getValue("SABnzbd_nzo_1").status } == "Downloading" }
                downloadAction(R.string.delete, "Epsilon Show").performSemanticsAction(SemanticsActions.OnClick)
                waitForState { synchronized(nz.groups) { 7 !in nz.groups } }
                waitForState { rule.onAllNodesWithText("Epsilon Show").fetchSemanticsNodes().isEmpty() }

                // Each client's dashboard (Settings > Services > its row) lists its own queue alone,
                // and its items' actions reach that client.
                scenario.onActivity { koin.get<NavigationManager>().navigateToSettings() }
                fun dashboard(label: String, title: String, others: List<String>, act: () -> Unit) {
                    val row = hasText(label, substring = true) and !hasSetTextAction()
                    waitForState { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
                    rule.onNode(row).performScrollTo().performClick()
                    waitForState { rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
                    others.forEach { rule.onNodeWithText(it).assertDoesNotExist() }
                    act()
                    rule.onNodeWithContentDescription(text(R.string.back)).performClick()
                    waitFor(text(R.string.add_custom_webpage))
                }
                dashboard("Torrents", "Gamma Album", listOf("Delta Film", "Zeta Show")) {
                    downloadAction(R.string.resume, "Gamma Album").performSemanticsAction(SemanticsActions.OnClick)
                    waitForState { synchronized(tr.torrents) { tr.torrents.getValue("ccc").status } == 4 }
                }
                dashboard("Usenet A", "Delta Film", listOf("Gamma Album", "Zeta Show")) {
                    downloadAction(R.string.delete, "Delta Film").performSemanticsAction(SemanticsActions.OnClick)
                    waitForState { synchronized(sab.jobs) { sab.jobs.isEmpty() } }
                    waitForState { rule.onAllNodesWithText("Delta Film").fetchSemanticsNodes().isEmpty() }
                }
                dashboard("Usenet B", "Zeta Show", listOf("Gamma Album", "Delta Film")) {
                    downloadAction(R.string.pause, "Zeta Show").performSemanticsAction(SemanticsActions.OnClick)
                    waitForState { synchronized(nz.groups) { nz.groups.getValue(8).status } == "PAUSED" }
                }
            }
        } } }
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
            rule.onNodeWithText(text(R.string.yes)).performClick()
            rule.waitUntil(WAIT_MS) { runBlocking { pages.allWebpages.first() }.isEmpty() }
        }
    }
}
