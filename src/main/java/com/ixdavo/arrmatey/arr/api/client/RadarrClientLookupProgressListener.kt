/*
 * Provides a Ktor ProgressListener built with a one-byte classId that is fixed at construction.
 * Ktor reports transfer progress only through onProgress, with the bytes moved so far and a total
 * length that may be null. The private handlers below it take the same two arguments, and every
 * one of them has an empty body, as onProgress does. Giving a handler a body changes nothing
 * unless onProgress is changed to call it.
 */
package com.ixdavo.arrmatey.arr.api.client

import io.ktor.client.content.ProgressListener

// One listener class shared by many inlined requests; classId tells which request it belongs to.
class RadarrClientLookupProgressListener(val classId: Byte): ProgressListener  {
    /**
     * The body is empty, so each update returns at once without reading classId or either count,
     * and a null contentLength needs no special handling.
     */
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
    }

    /**
     * Each private handler is named for one client and one request. Like onProgress, it ignores
     * both of its arguments.
     */
    private fun onProgressListenarrGetRootFolders(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressListenarrGetStatus(bytesSentTotal: Long, contentLength: Long?) { }

    /**
     * The handlers with the Prowlarr prefix run from here through
     * onProgressProwlarrTestConnection. None of them keeps state or returns a value.
     */
    private fun onProgressProwlarrGetDiskSpace(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressProwlarrGetHealth(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressProwlarrGetIndexerStatus(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressProwlarrGetIndexers(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressProwlarrGetStatus(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressProwlarrGetUpdates(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressProwlarrSearch(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressProwlarrTestConnection(bytesSentTotal: Long, contentLength: Long?) { }

    /**
     * The handlers with the Radarr prefix start here and end at onProgressRadarrLookup, the one
     * whose name matches this listener's class.
     */
    private fun onProgressRadarrGetCalendar(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressRadarrGetDetail(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressRadarrGetHistory(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressRadarrGetItemHistory(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressRadarrGetLibrary(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressRadarrGetMovieExtraFile(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressRadarrGetReleases(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressRadarrGetWantedCutoff(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressRadarrGetWantedMissing(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressRadarrLookup(bytesSentTotal: Long, contentLength: Long?) { }

    /**
     * The handlers with the Sonarr prefix run to the end of the class. Calling any of them has no
     * effect, whatever values are passed.
     */
    private fun onProgressSonarrFetchActivityTasks(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressSonarrGetCalendar(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressSonarrGetDetail(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressSonarrGetEpisodes(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressSonarrGetHistory(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressSonarrGetItemHistory(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressSonarrGetLibrary(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressSonarrGetReleases(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressSonarrGetSeriesHistory(bytesSentTotal: Long, contentLength: Long?) { }

    private fun onProgressSonarrGetWantedCutoff(bytesSentTotal: Long, contentLength: Long?) { }
}
