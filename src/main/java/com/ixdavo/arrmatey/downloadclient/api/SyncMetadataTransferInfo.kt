/*
 * Builds a DownloadTransferInfo with the download speed, the upload speed and, when wanted, the
 * external address. When showExternalIpAddress is off, a single transfer info call is made.
 * Otherwise the sync metadata check runs inside client.authenticatedCall. On an error it falls
 * back to the transfer info call, which gives no address. The private finish helper converts
 * either transfer info response into the shared model.
 */
package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.arrmatey.downloadclient.api.model.QBittorrentTransferInfoResponse
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadTransferInfo
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SyncMetadataTransferInfo(private val client: QBittorrentClient) {
    suspend operator fun invoke(): NetworkResult<DownloadTransferInfo> {
        val httpClient = client.httpClient
        val downloadClient = client.downloadClient
        // The external address is only available from the sync metadata.
        if (!downloadClient.showExternalIpAddress) {
            // Only the speeds are needed here, so the metadata call is skipped.
            val nested = withContext(Dispatchers.IO) { httpClient.testConnectionSafeCall<QBittorrentTransferInfoResponse>(9) }
            return nested.finish(downloadClient)
        }

        // If serverState is missing, both speeds become 0 and the address is null. A blank
        // lastExternalAddressV4 such as "  " also becomes null.
        return when (val nested = client.authenticatedCall { SyncMetadataConnectionCheck(client)() }) {
            is NetworkResult.Success -> NetworkResult.Success(
                DownloadTransferInfo(
                    client = downloadClient,
                    downloadSpeed = nested.data.serverState?.downloadSpeed ?: 0,
                    uploadSpeed = nested.data.serverState?.uploadSpeed ?: 0,
                    externalIpAddress = nested.data.serverState?.lastExternalAddressV4?.takeIf { it.isNotBlank() },
                )
            )
            is NetworkResult.Error -> withContext(Dispatchers.IO) {
                // Any metadata error, not only a 404, falls back to this call. The caller then
                // gets the speeds without an address, or this call's own error.
                httpClient.testConnectionSafeCall<QBittorrentTransferInfoResponse>(8)
            }.finish(downloadClient)
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /**
     * On success, externalIpAddress is always null. An error is rebuilt with the same code,
     * message, cause and errorType, because the result's generic type changes.
     */
    private fun NetworkResult<QBittorrentTransferInfoResponse>.finish(
        downloadClient: DownloadClient,
    ): NetworkResult<DownloadTransferInfo> = when (this) {
        is NetworkResult.Success -> NetworkResult.Success(
            DownloadTransferInfo(
                client = downloadClient,
                downloadSpeed = data.downloadSpeed,
                uploadSpeed = data.uploadSpeed,
                externalIpAddress = null,
            )
        )
        is NetworkResult.Error -> NetworkResult.Error(code, message, cause, errorType)
        NetworkResult.Loading -> NetworkResult.Loading
    }
}
