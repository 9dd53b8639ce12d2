/*
 * Fetches the sync metadata by trying up to three request variants in turn on the IO dispatcher,
 * and returns the first result that is not a 404 error.
 */
package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.arrmatey.downloadclient.api.model.QBittorrentSyncMetadataResponse
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SyncMetadataConnectionCheck(private val client: QBittorrentClient) {
    suspend operator fun invoke(): NetworkResult<QBittorrentSyncMetadataResponse> {
        val httpClient = client.httpClient
        // Each request is only tried when the previous one answered 404.
        val nested = withContext(Dispatchers.IO) { httpClient.testConnectionSafeCall<QBittorrentSyncMetadataResponse>(2) }
        // A success, a Loading, or an error with any other code ends the chain here and is
        // returned unchanged.
        if (nested !is NetworkResult.Error || nested.code != 404) return nested

        val nestedAlt = withContext(Dispatchers.IO) { httpClient.testConnectionSafeCall<QBittorrentSyncMetadataResponse>(3) }
        if (nestedAlt !is NetworkResult.Error || nestedAlt.code != 404) return nestedAlt

        // The last variant's result is returned as is, even if it is also a 404.
        return withContext(Dispatchers.IO) { httpClient.testConnectionSafeCall<QBittorrentSyncMetadataResponse>(4) }
    }
}
