/*
 * Provides a Ktor progress listener whose callback has an empty body, so attaching it to a
 * request's upload or download reports nothing and leaves the transfer unaffected. Its only state
 * is a Byte fixed at construction, so one instance may be reused across requests, and its calls
 * need no particular order.
 */
package com.ixdavo.arrmatey.arr.api.client

import io.ktor.client.content.ProgressListener

/**
 * Implements Ktor's ProgressListener, so an instance can be passed wherever the client expects a
 * progress callback.
 */
internal class SonarrClientLookupProgressListener(
    private val classId: Byte
) : ProgressListener {
    /**
     * Ktor calls this with the running count of bytes transferred and the total length, which is
     * null when the length is not known. Nothing here reads either value, so a null length or a
     * total of zero gets no special handling.
     */
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        // Progress is ignored whichever request this listener was created for.
    }

    /**
     * Each private helper below takes the same two arguments as onProgress and has an empty body,
     * so calling any of them has no effect.
     */
    private fun onProgressQBittorrentGetSyncMetadata1(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressQBittorrentGetSyncMetadata2(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressQBittorrentGetSyncMetadata3(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressQBittorrentGetSystemOverview1(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressQBittorrentGetSystemOverview2(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressQBittorrentGetSystemOverview3(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressQBittorrentGetTransferInfo1(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressQBittorrentGetTransferInfo2(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressQBittorrentGetDownloads(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSabnzbdGetSystemOverview1(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSabnzbdGetSystemOverview2(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSabnzbdGetTransferInfo(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSabnzbdGetDownloads(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSabnzbdTestConnection(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressPlexCheckPin(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressPlexFetchPlexServers(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSonarrLookup(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSonarrWantedMissing(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressBazarrGetBadges(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressBazarrGetEpisodes(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressBazarrGetMovie(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressBazarrGetMovies(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressBazarrGetProviders(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressBazarrGetSeries(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressBazarrGetSystemStatus(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressBazarrGetWantedEpisodes(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressBazarrGetWantedMovies(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressBazarrSearchEpisodeSubtitles(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressBazarrSearchMovieSubtitles(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressBazarrTestConnection(bytesSentTotal: Long, contentLength: Long?) {}

}
