/*
 * Tests the connection to qBittorrent by requesting the version endpoint on the IO dispatcher.
 */
package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun QBittorrentClient.checkVersion(): NetworkResult<Unit> {
    val version = getVersion()
    // Mapping with an empty lambda replaces the version text with Unit.
    return version.map { }
}

/**
 * Returns the raw result with untrimmed text, unlike getSystemOverviewData, which trims it.
 */
internal suspend fun QBittorrentClient.getVersion() = withContext(Dispatchers.IO) {
    testConnectionRequest<String>(
        client = httpClient,
        endpoint = VERSION
    )
}
