/*
 * Supplies a Ktor ProgressListener whose onProgress callback discards each progress report, so
 * attaching it to an upload or download leaves the transfer unchanged. The class keeps only a Byte
 * given at construction and has no mutable state, so one instance can be reused across requests.
 * Its private helpers, grouped by client prefix, repeat the onProgress parameter list with empty
 * bodies.
 */
package com.ixdavo.arrmatey.arr.api.client

import io.ktor.client.content.ProgressListener

/**
 * classId is a private val, so it is fixed once the listener is built and cannot be changed later.
 */
class LidarrClientLookupInlinedGet1_2(private val classId: Byte) : ProgressListener {
    // Every request this listener is shared by ignores progress updates.
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
    }

    /**
     * In Ktor, bytesSentTotal is the running count of bytes moved and contentLength is null when
     * the total size is unknown; this helper returns without reading either, so (512, null) and
     * (512, 2048) give the same result.
     */
    private fun onProgressKapowarrClientGetLibrary(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressKapowarrClientGetRootFolders(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressKapowarrClientGetItemHistory(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressKapowarrClientGetStatus(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressKapowarrClientGetDetail(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressKapowarrClientGetHistory(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressKapowarrClientGetReleases(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressKapowarrClientLookup(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressListenarrClientGetDetail(bytesSentTotal: Long, contentLength: Long?) {}

    /**
     * Split across lines only for length, it still has an empty body and returns Unit.
     */
    private fun onProgressListenarrClientGetConfigurationSettings(
        bytesSentTotal: Long,
        contentLength: Long?
    ) {}

    private fun onProgressListenarrClientGetDiskSpace(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressListenarrClientGetHealth(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressListenarrClientGetMetadata(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressListenarrClientGetCalendar(bytesSentTotal: Long, contentLength: Long?) {}

    /**
     * Accepts any values, including zero or negative counts, since nothing is checked or stored.
     */
    private fun onProgressListenarrClientFetchActivityTasks(
        bytesSentTotal: Long,
        contentLength: Long?
    ) {}

    private fun onProgressListenarrClientGetReleases(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressListenarrClientGetHistory(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressListenarrClientGetItemHistory(
        bytesSentTotal: Long,
        contentLength: Long?
    ) {}

    private fun onProgressListenarrClientGetLibrary(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressKapowarrClientFetchActivityTasks(
        bytesSentTotal: Long,
        contentLength: Long?
    ) {}

    /**
     * The Lidarr-prefixed helpers follow the same empty pattern as the Kapowarr and Listenarr ones
     * above.
     */
    private fun onProgressLidarrClientGetReleases(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressLidarrClientLookup(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressLidarrClientGetAlbums(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressLidarrClientGetHistory(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressLidarrClientGetItemHistory(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressLidarrClientGetTrackFiles(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressLidarrClientGetCalendar(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressLidarrClientGetTracks(bytesSentTotal: Long, contentLength: Long?) {}

    private fun onProgressLidarrClientGetDetail(bytesSentTotal: Long, contentLength: Long?) {}

    /**
     * Like every other helper here, it has an empty body, so no path through this listener records
     * or reports transfer progress.
     */
    private fun onProgressLidarrClientGetLibrary(bytesSentTotal: Long, contentLength: Long?) {}
}
