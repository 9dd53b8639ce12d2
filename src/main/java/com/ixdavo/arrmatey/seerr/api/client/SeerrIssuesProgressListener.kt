/*
 * Receives Ktor transfer-progress callbacks and routes each one to one of thirty private handlers,
 * chosen by the byte fixed at construction. onProgress is the only entry point, and it forwards
 * bytesSentTotal and contentLength unchanged to the selected handler. The only state is the
 * immutable classId, so an instance always reaches the same handler. Every handler has an empty
 * body, so a callback returns without recording or exposing anything.
 */
package com.ixdavo.arrmatey.seerr.api.client

import io.ktor.client.content.ProgressListener

/**
 * classId picks the handler by branch order. For example, 0 reaches onProgressSeerrGetIssues and
 * 29 reaches onProgressEmbySearch. A Byte admits -128..127, but only 0..29 have branches.
 */
class SeerrIssuesProgressListener(private val classId: Byte): ProgressListener {
    /**
     * Ktor supplies the bytes transferred so far and the full body size, or null when the size is
     * unknown. Both values are passed on without arithmetic, so a null length needs no check here.
     * The handlers are plain functions, so this suspend function never actually suspends.
     */
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        // The when is a statement with no else branch, so a classId outside 0..29, such as 30 or
        // -1, matches nothing and the call returns silently. A new branch needs an unused byte: a
        // repeated label only draws a compiler warning, and the first match wins.
        when (classId) {
            0.toByte() -> this.onProgressSeerrGetIssues(bytesSentTotal, contentLength)
            1.toByte() -> this.onProgressSeerrCheckJellyfinQuickConnect(bytesSentTotal, contentLength)
            2.toByte() -> this.onProgressSeerrGetMovieRecommendations(bytesSentTotal, contentLength)
            3.toByte() -> this.onProgressSeerrGetDiscoverTv(bytesSentTotal, contentLength)
            // Worked case: with classId 4 and a callback of (8192, 32768), only this branch runs,
            // handing 8192 and 32768 to onProgressSeerrGetMovieDetails.
            4.toByte() -> this.onProgressSeerrGetMovieDetails(bytesSentTotal, contentLength)
            5.toByte() -> this.onProgressSeerrGetMovieRatings(bytesSentTotal, contentLength)
            6.toByte() -> this.onProgressSeerrGetIssueCount(bytesSentTotal, contentLength)
            7.toByte() -> this.onProgressSeerrGetDiscoverMovies(bytesSentTotal, contentLength)
            8.toByte() -> this.onProgressSeerrGetIssueDetails(bytesSentTotal, contentLength)
            9.toByte() -> this.onProgressPlexRepositoryAutoHealFromPlexTv(bytesSentTotal, contentLength)
            10.toByte() -> this.onProgressPlexMarkWatched(bytesSentTotal, contentLength)
            11.toByte() -> this.onProgressPlexSearch(bytesSentTotal, contentLength)
            12.toByte() -> this.onProgressPlexGetShowEpisodes(bytesSentTotal, contentLength)
            13.toByte() -> this.onProgressPlexGetSections(bytesSentTotal, contentLength)
            14.toByte() -> this.onProgressPlexGetSectionMedia(bytesSentTotal, contentLength)
            15.toByte() -> this.onProgressPlexGetOnDeck(bytesSentTotal, contentLength)
            16.toByte() -> this.onProgressPlexGetItemMetadata(bytesSentTotal, contentLength)
            17.toByte() -> this.onProgressJellyfinQuickConnectUseCaseCheck(bytesSentTotal, contentLength)
            18.toByte() -> this.onProgressJellyfinSearch(bytesSentTotal, contentLength)
            19.toByte() -> this.onProgressJellyfinGetUserViews(bytesSentTotal, contentLength)
            20.toByte() -> this.onProgressJellyfinGetShowEpisodes(bytesSentTotal, contentLength)
            21.toByte() -> this.onProgressJellyfinGetResumeItems(bytesSentTotal, contentLength)
            22.toByte() -> this.onProgressJellyfinGetLibraryItems(bytesSentTotal, contentLength)
            23.toByte() -> this.onProgressJellyfinGetItemDetails(bytesSentTotal, contentLength)
            24.toByte() -> this.onProgressEmbyGetUserViews(bytesSentTotal, contentLength)
            25.toByte() -> this.onProgressEmbyGetShowEpisodes(bytesSentTotal, contentLength)
            26.toByte() -> this.onProgressEmbyGetResumeItems(bytesSentTotal, contentLength)
            27.toByte() -> this.onProgressEmbyGetItems(bytesSentTotal, contentLength)
            28.toByte() -> this.onProgressEmbyGetItemDetails(bytesSentTotal, contentLength)
            29.toByte() -> this.onProgressEmbySearch(bytesSentTotal, contentLength)
        }
    }
    /**
     * Each handler takes the same two values onProgress received; the body is empty, so the
     * numbers are dropped and nothing is stored.
     */
    private fun onProgressSeerrGetIssues(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrCheckJellyfinQuickConnect(
        bytesSentTotal: Long,
        contentLength: Long?
    ) {}

    private fun onProgressSeerrGetMovieRecommendations(
        bytesSentTotal: Long,
        contentLength: Long?
    ) {}

    private fun onProgressSeerrGetDiscoverTv(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetMovieDetails(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetMovieRatings(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetIssueCount(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetDiscoverMovies(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressSeerrGetIssueDetails(bytesSentTotal: Long, contentLength: Long?) {}
    /**
     * This handler is reached only when classId is 9, and it ignores the values it receives,
     * including a null contentLength.
     */
    private fun onProgressPlexRepositoryAutoHealFromPlexTv(
        bytesSentTotal: Long,
        contentLength: Long?
    ) {}

    private fun onProgressPlexMarkWatched(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressPlexSearch(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressPlexGetShowEpisodes(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressPlexGetSections(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressPlexGetSectionMedia(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressPlexGetOnDeck(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressPlexGetItemMetadata(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressJellyfinQuickConnectUseCaseCheck(
        bytesSentTotal: Long,
        contentLength: Long?
    ) {}

    /**
     * This handler is reached only for classId 18; called with (0, null), it returns at once like
     * every other handler here.
     */
    private fun onProgressJellyfinSearch(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressJellyfinGetUserViews(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressJellyfinGetShowEpisodes(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressJellyfinGetResumeItems(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressJellyfinGetLibraryItems(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressJellyfinGetItemDetails(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressEmbyGetUserViews(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressEmbyGetShowEpisodes(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressEmbyGetResumeItems(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressEmbyGetItems(bytesSentTotal: Long, contentLength: Long?) {}
    private fun onProgressEmbyGetItemDetails(bytesSentTotal: Long, contentLength: Long?) {}
    /**
     * This is the last handler, reached for classId 29, the highest value with a branch. A handler
     * added after it needs a matching branch in onProgress, or it is never called.
     */
    private fun onProgressEmbySearch(bytesSentTotal: Long, contentLength: Long?) {}
}
