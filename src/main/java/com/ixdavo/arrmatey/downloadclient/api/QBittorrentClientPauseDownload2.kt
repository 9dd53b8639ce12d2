/*
 * Pauses or resumes the given torrents by passing their ids to torrentsActionRequest with the stop
 * or start endpoint, on the IO dispatcher. Each function returns that request's result unchanged.
 */
package com.ixdavo.arrmatey.downloadclient.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun QBittorrentClient.pauseDownloads(ids: List<String>) = withContext(Dispatchers.IO) {
    torrentsActionRequest(
        client = httpClient,
        endpoint = "api/v2/torrents/stop",
        downloadIds = ids
    )
}

internal suspend fun QBittorrentClient.resumeDownloads(ids: List<String>) = withContext(Dispatchers.IO) {
    torrentsActionRequest(
        client = httpClient,
        endpoint = "api/v2/torrents/start",
        downloadIds = ids
    )
}
