/*
 * Implements Ktor's progress callback by dispatching every report to one of thirty private
 * handlers, selected by a byte given to the constructor. Data moves one way: Ktor calls
 * onProgress, and the when picks a handler, which receives both arguments untouched. classId is
 * the only field and is read-only, so one instance reports to one handler for its whole life. All
 * handler bodies are empty, so reports have no visible effect.
 */
package com.ixdavo.arrmatey.seerr.api.client

import io.ktor.client.content.ProgressListener

/**
 * classId is the dispatch key and cannot change after construction. Two listeners built with the
 * same byte behave identically, because no other state exists.
 */
class SeerrSearchProgressListener(private val classId: Byte): ProgressListener {
    /**
     * bytesSentTotal is the running count of transferred bytes, and contentLength is the total, or
     * null if Ktor does not know it. Neither value is divided or compared here, so a zero or null
     * length cannot fail in this path.
     */
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        // Only 0..29 are matched. Without an else branch, any other byte, for example 100 or -5,
        // falls through the when, and the callback ends with no handler called.
        when (classId) {
            0.toByte() -> this.onProgressTautulliGetServerStatus3(bytesSentTotal, contentLength)
            1.toByte() -> this.onProgressTautulliGetServerStatus2(bytesSentTotal, contentLength)
            // Branches 0, 1 and 2 lead to the handlers suffixed 3, 2 and 1 respectively, so the
            // suffix is not the byte value. Choose the constructor argument from this table, not
            // from the name.
            2.toByte() -> this.onProgressTautulliGetServerStatus1(bytesSentTotal, contentLength)
            3.toByte() -> this.onProgressTautulliGetLibraries(bytesSentTotal, contentLength)
            4.toByte() -> this.onProgressTautulliGetHomeStats(bytesSentTotal, contentLength)
            5.toByte() -> this.onProgressTautulliGetHistory(bytesSentTotal, contentLength)
            6.toByte() -> this.onProgressTautulliGetActivity(bytesSentTotal, contentLength)
            7.toByte() -> this.onProgressTautulliCheckUpdate(bytesSentTotal, contentLength)
            8.toByte() -> this.onProgressSeerrTestConnection(bytesSentTotal, contentLength)
            9.toByte() -> this.onProgressSeerrSearch(bytesSentTotal, contentLength)
            10.toByte() -> this.onProgressSeerrGetUsers(bytesSentTotal, contentLength)
            11.toByte() -> this.onProgressSeerrGetUserInfo(bytesSentTotal, contentLength)
            12.toByte() -> this.onProgressSeerrGetUpcomingTv(bytesSentTotal, contentLength)
            13.toByte() -> this.onProgressSeerrGetUpcomingMovies(bytesSentTotal, contentLength)
            14.toByte() -> this.onProgressSeerrGetTvSimilar(bytesSentTotal, contentLength)
            15.toByte() -> this.onProgressSeerrGetTvRecommendations(bytesSentTotal, contentLength)
            16.toByte() -> this.onProgressSeerrGetTvRatings(bytesSentTotal, contentLength)
            17.toByte() -> this.onProgressSeerrGetTvDetails(bytesSentTotal, contentLength)
            18.toByte() -> this.onProgressSeerrGetTrending(bytesSentTotal, contentLength)
            19.toByte() -> this.onProgressSeerrGetStatus(bytesSentTotal, contentLength)
            20.toByte() -> this.onProgressSeerrGetSonarrServices(bytesSentTotal, contentLength)
            21.toByte() -> this.onProgressSeerrGetSonarrDetails(bytesSentTotal, contentLength)
            22.toByte() -> this.onProgressSeerrGetSeasonDetails(bytesSentTotal, contentLength)
            23.toByte() -> this.onProgressSeerrGetRequests(bytesSentTotal, contentLength)
            24.toByte() -> this.onProgressSeerrGetRequestCount(bytesSentTotal, contentLength)
            25.toByte() -> this.onProgressSeerrGetRadarrServices(bytesSentTotal, contentLength)
            26.toByte() -> this.onProgressSeerrGetRadarrDetails(bytesSentTotal, contentLength)
            27.toByte() -> this.onProgressSeerrGetPersonDetails(bytesSentTotal, contentLength)
            28.toByte() -> this.onProgressSeerrGetPersonCredits(bytesSentTotal, contentLength)
            29.toByte() -> this.onProgressSeerrGetMovieSimilar(bytesSentTotal, contentLength)
        }
    }
    /**
     * Each handler has an empty body, so the bytes and length it receives are discarded and the
     * callback produces no result.
     */
    private fun onProgressTautulliGetServerStatus3(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressTautulliGetServerStatus2(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressTautulliGetServerStatus1(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressTautulliGetLibraries(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressTautulliGetHomeStats(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressTautulliGetHistory(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressTautulliGetActivity(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressTautulliCheckUpdate(bytesSentTotal: Long, contentLength: Long?) {}
    /**
     * This handler is reached only when classId is 8. A report of (2048, 4096) arrives here
     * unchanged and is ignored.
     */
    private fun onProgressSeerrTestConnection(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrSearch(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetUsers(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetUserInfo(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetUpcomingTv(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetUpcomingMovies(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetTvSimilar(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetTvRecommendations(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetTvRatings(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetTvDetails(bytesSentTotal: Long, contentLength: Long?) {}
    /**
     * This handler is reached for classId 18. Like every handler in this class, it never suspends
     * and never throws, whatever values it is passed.
     */
    private fun onProgressSeerrGetTrending(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetStatus(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetSonarrServices(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetSonarrDetails(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetSeasonDetails(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetRequests(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetRequestCount(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetRadarrServices(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetRadarrDetails(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetPersonDetails(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetPersonCredits(bytesSentTotal: Long, contentLength: Long?) {}
    /**
     * This is the final handler, matched by classId 29, the top of the dispatch range. Adding a
     * handler also means adding a branch with a byte not already used in onProgress.
     */
    private fun onProgressSeerrGetMovieSimilar(bytesSentTotal: Long, contentLength: Long?) {}
}
