/*
 * A Ktor ProgressListener that ignores every progress callback: onProgress returns at once without
 * reading its byte counts, and each private handler beside it has an empty body. The classId given
 * at construction does not change this, so attaching an instance to a request produces no output
 * or side effect, whatever the request.
 */
package com.ixdavo.arrmatey.arr.api.client

import io.ktor.client.content.ProgressListener

internal class BookshelfClientLookupProgressListener(
    private val classId: Byte,
) : ProgressListener {
    /**
     * Ktor passes the running total of bytes transferred and the full length, which is null when
     * the length is unknown; both are discarded, so a null or zero length needs no special
     * handling.
     */
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        // Progress is not reported for any request.
}

    /**
     * Each private handler here takes the same two arguments as onProgress and returns Unit with
     * no effect for any count, including zero or a null length.
     */
    private fun onProgressFetchActivityTasks(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetAuthorBookFiles(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetAuthorSeries(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetBlocklist(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetBookEditions(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetBooks(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetCalendar(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetCustomFilters(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetDetail(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetDiskSpace(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetFilesystem1(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetFilesystem2(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetHealth(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetHistory(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetItemHistory(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetLibrary(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetManualImportFiles(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetMetadataProfiles(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetQualityProfiles(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetReleases1(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetReleases2(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetRootFolders(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetStatus(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetTags(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetUpdates(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetWantedCutoff(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressGetWantedMissing(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressLookup(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTest(bytesSentTotal: Long, contentLength: Long?) {
    }
    private fun onProgressTestConnection(bytesSentTotal: Long, contentLength: Long?) {
    }
}
