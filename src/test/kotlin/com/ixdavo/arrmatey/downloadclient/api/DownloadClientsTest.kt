package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.downloadclient.model.DownloadItemStatus
import com.ixdavo.arrmatey.stubs.services.NzbgetStub
import com.ixdavo.arrmatey.stubs.services.QBittorrentStub
import com.ixdavo.arrmatey.stubs.services.SABnzbdStub
import com.ixdavo.arrmatey.stubs.services.TransmissionStub
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.basicAuth
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DownloadClientsTest {
    private val json = Json { isLenient = true; ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = false; coerceInputValues = true }

    /** The HTTP client the app gives a download client: its base URL, URL credentials as basic auth, cookies, a timeout. */
    private fun http(client: DownloadClient, timeoutMillis: Long = 5_000) = HttpClient {
        expectSuccess = true
        install(ContentNegotiation) { json(json) }
        install(HttpCookies) { storage = AcceptAllCookiesStorage() }
        install(HttpTimeout) { requestTimeoutMillis = timeoutMillis; socketTimeoutMillis = timeoutMillis }
        defaultRequest {
            url.takeFrom(client.effectiveBaseUrl.trimEnd('/') + "/")
            val user = url.user
            val password = url.password
            if (!user.isNullOrBlank() && !password.isNullOrBlank()) {
                basicAuth(user, password)
                url.encodedUser = null
                url.encodedPassword = null
            }
        }
    }

    private fun client(type: DownloadClientType, url: String, username: String = "", password: String = "", apiKey: String = "") =
        DownloadClient(id = 1, type = type, label = type.displayName, url = url, username = username, password = password, apiKey = apiKey)

    private fun <T> NetworkResult<T>.data(): T = (this as? NetworkResult.Success<T>)?.data ?: error("expected success, got $this")

    @Test fun qBittorrentLogsInOnDemandAndPausesResumesAndDeletesTorrents() = runBlocking {
        QBittorrentStub("admin", "secret").use { stub ->
            stub.start()
            stub.addTorrent(QBittorrentStub.Torrent("aaa", "Show S01E01", 1_000, 0.5, "downloading", "tv, hd,,"))
            stub.addTorrent(QBittorrentStub.Torrent("bbb", "Movie", 2_000, 1.0, "uploading"))
            val dc = client(DownloadClientType.QBittorrent, stub.baseUrl, "admin", "secret")
            val api = QBittorrentClient(dc, http(dc))

            assertEquals(NetworkResult.Success(Unit), api.testConnection())
            val items = api.getDownloads().data()
            assertEquals(listOf("aaa", "bbb"), items.map { it.hash })
            assertEquals(DownloadItemStatus.Downloading, items[0].status)
            assertEquals(listOf("tv", "hd"), items[0].tags)
            assertEquals(listOf(500L, 0L), items.map { it.remainingBytes })

            api.pauseDownload(listOf("aaa")).data()
            assertEquals(DownloadItemStatus.DownloadingPaused, api.getDownloads().data().first { it.hash == "aaa" }.status)
            api.resumeDownload(listOf("aaa")).data()
            assertEquals(1_000_000L, api.getTransferInfo().data().downloadSpeed)
            api.deleteDownload(listOf("bbb"), deleteFiles = true).data()
            assertEquals(setOf("aaa"), stub.torrents.keys)

            val overview = api.getSystemOverview().data()
            assertEquals("v4.6.5", overview.version)
            assertEquals(1, overview.activeDownloadsCount)
        }
    }

    @Test fun transmissionHandshakesItsSessionIdAndChangesTorrents() = runBlocking {
        TransmissionStub("tr", "pw").use { stub ->
            stub.start()
            stub.addTorrent(TransmissionStub.Torrent("h1", "Linux ISO", 4_000, 0.25, 4))
            stub.addTorrent(TransmissionStub.Torrent("h2", "Album", 1_000, 1.0, 6))
            val dc = client(DownloadClientType.Transmission, "http://tr:pw@127.0.0.1:${stub.port}")
            val api = TransmissionClient(dc, http(dc))

            val items = api.getDownloads().data()
            assertEquals(stub.sessionId, api.sessionId)
            assertEquals(listOf(DownloadItemStatus.Downloading, DownloadItemStatus.Uploading), items.map { it.status })
            assertEquals(3_000L, items[0].remainingBytes)
            // The session's speeds: the one downloading torrent's.
            assertEquals(500_000L, api.getTransferInfo().data().downloadSpeed)

            api.pauseDownload(listOf("h1")).data()
            assertEquals(DownloadItemStatus.DownloadingPaused, api.getDownloads().data().first { it.hash == "h1" }.status)
            api.deleteDownload(listOf("h2"), deleteFiles = false).data()
            assertEquals(setOf("h1"), stub.torrents.keys)
            assertEquals("/downloads", api.getSystemOverview().data().downloadDir)
        }
    }

    @Test fun sabnzbdPausesOnlyTheChosenJobAndDeletesIt() = runBlocking {
        SABnzbdStub("key123").use { stub ->
            stub.start()
            stub.addJob(SABnzbdStub.Job("SABnzbd_nzo_1", "Show.S01E01", 100.0, 50.0, "Downloading"))
            stub.addJob(SABnzbdStub.Job("SABnzbd_nzo_2", "Movie.2024", 200.0, 200.0, "Downloading"))
            val dc = client(DownloadClientType.SABnzbd, stub.baseUrl, apiKey = "key123")
            val api = SABnzbdClient(dc, http(dc))

            assertEquals(NetworkResult.Success(Unit), api.testConnection())
            val items = api.getDownloads().data()
            assertEquals(0.5, items[0].progress, 0.001)
            assertEquals(50L * 1024 * 1024, items[0].remainingBytes)

            api.pauseDownload(listOf("SABnzbd_nzo_1")).data()
            assertEquals(
                listOf(DownloadItemStatus.DownloadingPaused, DownloadItemStatus.Downloading),
                api.getDownloads().data().map { it.status },
            )
            api.deleteDownload(listOf("SABnzbd_nzo_2"), deleteFiles = true).data()
            assertEquals(setOf("SABnzbd_nzo_1"), stub.jobs.keys)
            assertEquals("4.2.3", api.getSystemOverview().data().version)
        }
    }

    @Test fun nzbgetEditsItsQueueOverJsonRpc() = runBlocking {
        NzbgetStub("nzb", "get").use { stub ->
            stub.start()
            stub.addGroup(NzbgetStub.Group(7, "Show.S02E03", 1_000, 250, "DOWNLOADING"))
            stub.addGroup(NzbgetStub.Group(8, "Other", 500, 500, "QUEUED"))
            val dc = client(DownloadClientType.NZBGet, "http://nzb:get@127.0.0.1:${stub.port}")
            val api = NzbgetClient(dc, http(dc))

            val items = api.getDownloads().data()
            assertEquals(listOf("7", "8"), items.map { it.hash })
            assertEquals(0.75, items[0].progress, 0.001)
            assertEquals(listOf(DownloadItemStatus.Downloading, DownloadItemStatus.Queued), items.map { it.status })

            api.pauseDownload(listOf("7", "not-a-number")).data()
            assertEquals(DownloadItemStatus.DownloadingPaused, api.getDownloads().data().first().status)
            api.deleteDownload(listOf("8"), deleteFiles = false).data()
            assertEquals(setOf(7), stub.groups.keys)
            val overview = api.getSystemOverview().data()
            assertEquals("24.1", overview.version)
            assertEquals(2_000_000L, overview.transferInfo?.downloadSpeed)
            // An edit the server refuses comes back as an error.
            assertEquals("NZBGet pause failed", (api.pauseDownload(listOf("99")) as NetworkResult.Error).message)
        }
    }

    @Test fun wrongCredentialsAndSlowServersBecomeErrors() = runBlocking {
        QBittorrentStub("admin", "secret").use { stub ->
            stub.start()
            val dc = client(DownloadClientType.QBittorrent, stub.baseUrl, "admin", "wrong")
            val error = QBittorrentClient(dc, http(dc)).getDownloads() as NetworkResult.Error
            assertEquals(401, error.code)
            stub.delayMillis = 1_500
            val slow = QBittorrentClient(dc, http(dc, timeoutMillis = 300)).testConnection() as NetworkResult.Error
            assertEquals(ErrorType.Timeout, slow.errorType)
        }
        TransmissionStub("tr", "pw").use { stub ->
            stub.start()
            val dc = client(DownloadClientType.Transmission, "http://tr:bad@127.0.0.1:${stub.port}")
            val error = TransmissionClient(dc, http(dc)).testConnection() as NetworkResult.Error
            assertEquals(401, error.code)
            assertEquals("Unauthorized: User name or password incorrect.", error.message)
            stub.delayMillis = 1_500
            val slow = TransmissionClient(dc, http(dc, timeoutMillis = 300)).testConnection() as NetworkResult.Error
            assertEquals(ErrorType.Timeout, slow.errorType)
        }
        SABnzbdStub("key123").use { stub ->
            stub.start()
            val dc = client(DownloadClientType.SABnzbd, stub.baseUrl, apiKey = "nope")
            val error = SABnzbdClient(dc, http(dc)).getDownloads() as NetworkResult.Error
            assertEquals(403, error.code)
            assertEquals("API Key Incorrect", error.message)
            assertEquals(ErrorType.Http, error.errorType)
            stub.delayMillis = 1_500
            val slow = SABnzbdClient(dc, http(dc, timeoutMillis = 300)).getDownloads() as NetworkResult.Error
            assertEquals(ErrorType.Timeout, slow.errorType)
        }
        NzbgetStub("nzb", "get").use { stub ->
            stub.start()
            stub.delayMillis = 1_500
            val dc = client(DownloadClientType.NZBGet, "http://nzb:get@127.0.0.1:${stub.port}")
            val result = NzbgetClient(dc, http(dc, timeoutMillis = 300)).testConnection()
            assertTrue("$result", result is NetworkResult.Error)
        }
    }
}
