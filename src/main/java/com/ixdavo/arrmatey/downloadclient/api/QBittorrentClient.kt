package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.arrmatey.downloadclient.api.model.QBittorrentSyncMetadataResponse
import com.ixdavo.arrmatey.downloadclient.api.model.QBittorrentTorrent
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientSystemOverview
import com.ixdavo.arrmatey.downloadclient.model.DownloadItem
import com.ixdavo.arrmatey.downloadclient.model.DownloadItemStatus
import com.ixdavo.arrmatey.downloadclient.model.DownloadTransferInfo
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.parameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * qBittorrent Web API (v2) client. The session cookie from `auth/login` is kept by the HTTP
 * client's cookie storage; a call answered 403 logs in once and is sent again.
 */
class QBittorrentClient(
    val downloadClient: DownloadClient,
    val httpClient: HttpClient,
) : DownloadClientApi {

    /**
     * A 403 here leads to a login, so a passing test also means the stored credentials were
     * accepted.
     */
    override suspend fun testConnection(): NetworkResult<Unit> = authenticatedCall { checkVersion() }

    override suspend fun getTransferInfo(): NetworkResult<DownloadTransferInfo> = authenticatedCall { SyncMetadataTransferInfo(this)() }

    /**
     * The version call is the step that may log in. Overview data is fetched only after it
     * succeeds and is not wrapped itself, so that request is sent once with no retry.
     */
    override suspend fun getSystemOverview(): NetworkResult<DownloadClientSystemOverview> =
        authenticatedCall { getVersion() }.let { login ->
            if (login is NetworkResult.Error) login else getSystemOverviewData()
        }

    override suspend fun getDownloads(): NetworkResult<List<DownloadItem>> = authenticatedCall {
        // The torrent list is decoded on the IO dispatcher, like the login and action requests.
        withContext(Dispatchers.IO) { httpClient.testConnectionSafeCall<List<QBittorrentTorrent>>(1) }
    }.map { torrents -> torrents.toDownloadItems() }

    override suspend fun pauseDownload(downloadIds: List<String>): NetworkResult<Unit> =
        authenticatedCall { pauseDownloads(downloadIds) }

    override suspend fun resumeDownload(downloadIds: List<String>): NetworkResult<Unit> =
        authenticatedCall { resumeDownloads(downloadIds) }

    /**
     * The deleteFiles flag travels as the form string "true" or "false" next to the hashes.
     */
    override suspend fun deleteDownload(downloadIds: List<String>, deleteFiles: Boolean): NetworkResult<Unit> =
        authenticatedCall {
            withContext(Dispatchers.IO) {
                torrentsActionRequest(
                    client = httpClient,
                    endpoint = "api/v2/torrents/delete",
                    downloadIds = downloadIds,
                    extra = mapOf("deleteFiles" to deleteFiles.toString()),
                )
            }
        }

    internal suspend fun getSyncMetadata(): NetworkResult<QBittorrentSyncMetadataResponse> =
        authenticatedCall { SyncMetadataConnectionCheck(this)() }

    /** Runs [block]; on a 403 (no or expired session) logs in with the client's credentials and runs it once more. */
    internal suspend fun <T> authenticatedCall(block: suspend () -> NetworkResult<T>): NetworkResult<T> {
        // The first attempt runs without checking the session. Only an Error with code 403
        // triggers a login; any other error or a success is returned unchanged.
        val first = block()
        if (first !is NetworkResult.Error || first.code != 403) return first
        // If the login fails, its own error is returned in place of the first 403.
        val login = login()
        // There is only one retry, so a second 403 comes back to the caller as is.
        return if (login is NetworkResult.Error) login else block()
    }

    /** qBittorrent answers a login with 200 and "Ok." or "Fails."; only "Ok." counts. */
    private suspend fun login(): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        safeCall {
            httpClient.submitForm(
                url = "api/v2/auth/login",
                formParameters = parameters {
                    // The username and password are read from downloadClient at every login.
                    append("username", downloadClient.username)
                    append("password", downloadClient.password)
                },
            ).bodyAsText()
        }
    }.let { result ->
        when {
            // trim and ignoreCase also accept a body such as "ok.\n". Any other 200 body, such as
            // "Fails.", becomes an Error with code 401.
            result is NetworkResult.Success && result.data.trim().equals("Ok.", ignoreCase = true) -> NetworkResult.Success(Unit)
            result is NetworkResult.Error -> result
            else -> NetworkResult.Error(code = 401, message = "qBittorrent login failed")
        }
    }

    /** Maps the torrents of `torrents/info` onto the app's queue items. */
    private fun List<QBittorrentTorrent>.toDownloadItems(): List<DownloadItem> = map { torrent ->
        val status: DownloadItemStatus = when (torrent.state.ordinal) {
            // This matches on the position of the torrent state in its enum. Reordering or
            // inserting states in that enum changes which status each one gets.
            0 -> DownloadItemStatus.Error
            1 -> DownloadItemStatus.MissingFiles
            2, 5 -> DownloadItemStatus.Uploading
            3, 8 -> DownloadItemStatus.UploadingPaused
            4, 14 -> DownloadItemStatus.Queued
            6, 16 -> DownloadItemStatus.Checking
            7 -> DownloadItemStatus.UploadingForced
            9 -> DownloadItemStatus.Allocating
            10 -> DownloadItemStatus.Downloading
            11, 12 -> DownloadItemStatus.DownloadingMetadataForced
            13, 18 -> DownloadItemStatus.DownloadingPaused
            15 -> DownloadItemStatus.DownloadingStalled
            17 -> DownloadItemStatus.DownloadingForced
            19 -> DownloadItemStatus.CheckingResumeData
            20 -> DownloadItemStatus.Moving
            else -> DownloadItemStatus.Unknown
        }
        // Tags arrive as one comma-separated string. For example, "a, ,b" gives [a, b], and an
        // empty string gives an empty list, because blank pieces are dropped.
        val tags: List<String> = torrent.tags.split(",")
            .map { it.trim() }
            .filter { !it.isBlank() }
        // The remaining size is size minus downloaded, floored at zero. For example, size 100 with
        // downloaded 120 gives 0 instead of -20.
        DownloadItem(
            downloadClient,
            torrent.hash,
            torrent.name,
            torrent.size,
            (torrent.size - torrent.downloaded).coerceAtLeast(0),
            torrent.progress,
            torrent.downloadSpeed,
            torrent.uploadSpeed,
            status,
            torrent.category,
            torrent.addedOn,
            torrent.eta,
            tags = tags,
        )
    }
}

/**
 * These are Web API paths written relative to the client, like the paths passed inline to get and
 * submitForm.
 */
internal const val VERSION = "api/v2/app/version"
internal const val API_VERSION = "api/v2/app/webapiVersion"
internal const val BUILD_INFO = "api/v2/app/buildInfo"

/** Maps a failed request the way every qBittorrent call does (see [QBittorrentClientTestConnectionSafeCall1]). */
internal suspend fun <T> QBittorrentClient.safeCall(block: suspend () -> T): NetworkResult<T> =
    QBittorrentClientTestConnectionSafeCall1(httpClient, -1).safeRequest(block)

/** GET of a plain-text or JSON [endpoint] of the Web API. */
internal suspend inline fun <reified T> QBittorrentClient.testConnectionRequest(client: HttpClient, endpoint: String): NetworkResult<T> =
    safeCall { client.get(endpoint).body<T>() }

/** POST of a torrents action for [downloadIds], which qBittorrent takes joined by "|". */
internal suspend fun QBittorrentClient.torrentsActionRequest(
    client: HttpClient,
    endpoint: String,
    downloadIds: List<String>,
    extra: Map<String, String> = emptyMap(),
): NetworkResult<Unit> = safeCall {
    client.submitForm(
        url = endpoint,
        formParameters = parameters {
            // qBittorrent takes the hashes as one field. For example, ["h1","h2"] becomes "h1|h2",
            // and an empty list sends an empty string.
            append("hashes", downloadIds.joinToString("|"))
            // Extra fields are appended after hashes. A key repeated in extra would be sent once
            // per entry.
            extra.forEach { (key, value) -> append(key, value) }
        },
    )
    // The response body is discarded. Success depends only on whether safeCall reports a failure.
    Unit
}

/** Runs the request of [QBittorrentClientTestConnectionSafeCall1] with [classId]; [T] is the body type that id decodes. */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> HttpClient.testConnectionSafeCall(classId: Int): NetworkResult<T> =
    QBittorrentClientTestConnectionSafeCall1(this, classId)() as NetworkResult<T>
