/*
 * Builds one system overview for the qBittorrent client. It requests the app version, web API
 * version and build info text on the IO dispatcher, then reads sync metadata and the download
 * list, and folds all of it into a DownloadClientSystemOverview. Any request that does not succeed
 * becomes null, or an empty list, so one failure only blanks its own fields. When the function
 * completes, it returns Success.
 */
package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.arrmatey.arr.api.model.ArrDiskSpace
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientSystemOverview
import com.ixdavo.arrmatey.downloadclient.model.DownloadItemStatus
import com.ixdavo.arrmatey.downloadclient.model.DownloadTransferInfo
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun QBittorrentClient.getSystemOverviewData(): NetworkResult<DownloadClientSystemOverview> {
    val appVersion = withContext(Dispatchers.IO) {
        testConnectionRequest<String>(
            client = httpClient,
            endpoint = VERSION
        )
    }.dataOrNull()?.trim()

    val apiVersion = withContext(Dispatchers.IO) {
        testConnectionRequest<String>(
            client = httpClient,
            endpoint = API_VERSION
        )
    }.dataOrNull()?.trim()

    // Trimmed twice, once here and once in nullIfEmpty, so a blank build info string becomes null
    // and later falls back to the default title.
    val buildInfo = withContext(Dispatchers.IO) {
        testConnectionRequest<String>(
            client = httpClient,
            endpoint = BUILD_INFO
        )
    }.dataOrNull()?.trim().nullIfEmpty()

    val metadata = getSyncMetadata().dataOrNull()
    val serverState = metadata?.serverState
    // A failed download fetch counts as zero active downloads instead of failing the overview.
    val downloads = getDownloads().dataOrNull().orEmpty()

    val downloadingItems = downloads.count { item ->
        item.status == DownloadItemStatus.Downloading
    }
    // Free space of null, 0 or a negative number becomes 0L (for example -1 gives 0), and then no
    // disk entry is added.
    val totalSpaceOnDisk = serverState?.freeSpaceOnDisk?.takeIf { it > 0L } ?: 0L
    val diskSpace = buildList {
        if (totalSpaceOnDisk > 0L) {
            // Build info text is used as the title when present. Otherwise the fixed label is
            // used.
            val title = buildInfo.asTitle() ?: "Free Disk Space"
            add(
                ArrDiskSpace(
                    freeSpace = totalSpaceOnDisk,
                    totalSpace = 0L,
                    title = title,
                    subtitle = buildInfo.asSubtitle()
                )
            )
        }
    }

    // Blank connection status and blank external IPv4 address become null, and missing speeds
    // default to 0.
    val status = DownloadClientSystemOverview(
        version = appVersion,
        webApiVersion = apiVersion,
        diskSpaces = diskSpace,
        connectionStatus = serverState?.connectionStatus?.takeUnless { it.isBlank() },
        dhtNodes = serverState?.dhtNodes,
        totalPeers = serverState?.totalPeerConnections,
        transferInfo = DownloadTransferInfo(
            client = downloadClient,
            downloadSpeed = serverState?.downloadSpeed ?: 0L,
            uploadSpeed = serverState?.uploadSpeed ?: 0L,
            externalIpAddress = serverState?.lastExternalAddressV4?.takeUnless { it.isBlank() }
        ),
        activeDownloadsCount = downloadingItems,
        alltimeDownloaded = serverState?.alltimeDl,
        alltimeUploaded = serverState?.alltimeUl,
    )

    return NetworkResult.Success(status)
}

// Data of a successful result, null for any other result.
private fun <T> NetworkResult<T>.dataOrNull(): T? = (this as? NetworkResult.Success<T>)?.data

/**
 * Trims the text and returns null for null or empty input, so "  " gives null.
 */
private fun String?.nullIfEmpty(): String? {
    val value = this?.trim()
    return value?.takeIf { it.isNotEmpty() }
}

/**
 * After nullIfEmpty the value is never blank, so this returns the same result as nullIfEmpty.
 */
private fun String?.asTitle(): String? {
    val value = nullIfEmpty()
    return if (value.isNullOrBlank()) null else value
}

/**
 * Same result as asTitle, so the subtitle repeats the build info text when it is present, and is
 * null when the title falls back.
 */
private fun String?.asSubtitle(): String? {
    val value = nullIfEmpty()
    return if (value.isNullOrBlank()) null else value
}
