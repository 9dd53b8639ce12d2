/*
 * Builds each Bazarr call from a base URL taken from a ProwlarrClient made for the same instance
 * and HttpClient. Plain reads go through BazarrClientImplGetRequests, and calls with query
 * parameters go through BazarrClientImplGetMovieInlinedGetDefault1. Provider and series actions go
 * through BazarrClientImplDownloadMovieSubtitlePost1, whose integer id picks the call, and send
 * runs them in a coroutine scope. Results from the pieces that return untyped values are cast
 * unchecked to the NetworkResult type each method declares.
 */
package com.ixdavo.arrmatey.bazarr.api.client

import com.ixdavo.arrmatey.arr.api.client.ProwlarrClient
import com.ixdavo.arrmatey.bazarr.api.model.AutoSearchBody
import com.ixdavo.arrmatey.bazarr.api.model.BazarrBadges
import com.ixdavo.arrmatey.bazarr.api.model.BazarrEpisodesResponse
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMovie
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSeries
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSystemStatus
import com.ixdavo.arrmatey.bazarr.api.model.ProviderSubtitlesResponse
import com.ixdavo.arrmatey.bazarr.api.model.ProvidersResponse
import com.ixdavo.arrmatey.bazarr.api.model.WantedEpisodesResponse
import com.ixdavo.arrmatey.bazarr.api.model.WantedMoviesResponse
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import kotlinx.coroutines.coroutineScope

/**
 * Client for one Bazarr instance (`{url}/api`, key in the X-API-KEY header the instance's client
 * sends). The series and movie lists come from the shared client that also serves the indexer
 * and request APIs; the other calls go through the request pieces beside this file.
 */
class BazarrClient(
    val instance: Instance,
    val httpClient: HttpClient,
) {
    /**
     * One per client, built from the same instance and HttpClient; baseUrl and the series and
     * movie lists come from it.
     */
    val shared = ProwlarrClient(instance, httpClient)

    /**
     * A getter, so the base URL is asked of shared on every access rather than stored.
     */
    val baseUrl: String get() = shared.bazarrBaseUrl()

    /**
     * Makes a new request object per call; get("badges") targets baseUrl/badges.
     */
    private fun get(path: String) = BazarrClientImplGetRequests(httpClient, "$baseUrl/$path", shared)

    /**
     * timeoutMillis stays null unless given. The subtitle searches and downloads pass
     * SEARCH_TIMEOUT_MS, while the series auto search passes none.
     */
    private fun call(path: String, classId: Int, params: Map<String, Any>, timeoutMillis: Long? = null) =
        BazarrClientImplDownloadMovieSubtitlePost1(httpClient, "$baseUrl/$path", shared, params, timeoutMillis, classId)

    /**
     * Uses the same endpoint as getSystemStatus but keeps only success or failure.
     */
    suspend fun testConnection(): NetworkResult<Unit> = get("system/status").getUnit()

    suspend fun getSystemStatus(): NetworkResult<BazarrSystemStatus> = get("system/status").getSystemStatus()

    suspend fun getBadges(): NetworkResult<BazarrBadges> = get("badges").getBadges()

    suspend fun getSeries(): NetworkResult<List<BazarrSeries>> = shared.getSeries()

    suspend fun getMovies(): NetworkResult<List<BazarrMovie>> = shared.getMovies()

    /**
     * The series id goes under a query key written as seriesid[] with a single value. The cast is
     * unchecked, so a mismatched result type shows up only where the data is used.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getEpisodes(seriesId: Long): NetworkResult<BazarrEpisodesResponse> =
        BazarrClientImplGetMovieInlinedGetDefault1(httpClient, "$baseUrl/episodes", mapOf("seriesid[]" to seriesId), shared)
            .getEpisodes() as NetworkResult<BazarrEpisodesResponse>

    suspend fun getWantedMovies(): NetworkResult<WantedMoviesResponse> = get("movies/wanted").getWantedMovies()

    suspend fun getWantedEpisodes(): NetworkResult<WantedEpisodesResponse> = get("episodes/wanted").getWantedEpisodes()

    suspend fun getProviders(): NetworkResult<ProvidersResponse> = get("providers").getProviders()

    /** Clears the providers' throttling. */
    @Suppress("UNCHECKED_CAST")
    suspend fun resetProviders(): NetworkResult<Unit> =
        BazarrClientImplGetMovieInlinedGetDefault1(httpClient, "$baseUrl/providers", mapOf("action" to "reset"), shared)
            .post() as NetworkResult<Unit>

    /** Asks every provider for subtitles of one movie; providers can be slow, so the wait is long. */
    suspend fun searchMovieSubtitles(radarrId: Long): NetworkResult<ProviderSubtitlesResponse> =
        send(call("providers/movies", SEARCH, mapOf("radarrid" to radarrId), SEARCH_TIMEOUT_MS))

    /**
     * Like the movie search but keyed by episodeid, with the same three-minute wait.
     */
    suspend fun searchEpisodeSubtitles(episodeId: Long): NetworkResult<ProviderSubtitlesResponse> =
        send(call("providers/episodes", SEARCH, mapOf("episodeid" to episodeId), SEARCH_TIMEOUT_MS))

    /** Downloads one [subtitle] that [provider] offered for the movie. */
    suspend fun downloadMovieSubtitle(
        radarrId: Long,
        provider: String,
        subtitle: String,
        hearingImpaired: Boolean,
        forced: Boolean,
    ): NetworkResult<Unit> = send(
        call(
            "providers/movies", DOWNLOAD_MOVIE,
            mapOf("radarrid" to radarrId, "provider" to provider, "subtitle" to subtitle, "hi" to hearingImpaired, "forced" to forced, "original_format" to false),
            SEARCH_TIMEOUT_MS,
        ),
    )

    /**
     * Both the series and episode ids are sent, and original_format is always false, as in the
     * movie download.
     */
    suspend fun downloadEpisodeSubtitle(
        seriesId: Long,
        episodeId: Long,
        provider: String,
        subtitle: String,
        hearingImpaired: Boolean,
        forced: Boolean,
    ): NetworkResult<Unit> = send(
        call(
            "providers/episodes", DOWNLOAD_EPISODE,
            mapOf("seriesid" to seriesId, "episodeid" to episodeId, "provider" to provider, "subtitle" to subtitle, "hi" to hearingImpaired, "forced" to forced, "original_format" to false),
            SEARCH_TIMEOUT_MS,
        ),
    )

    /** Lets Bazarr search for every missing subtitle of the movie by itself. */
    suspend fun autoSearchMovieSubtitles(radarrId: Long): NetworkResult<Unit> =
        autoSearchMovieSubtitlesPatch(httpClient, "$baseUrl/movies", shared, AutoSearchBody(radarrId))

    /**
     * The movie auto search goes through autoSearchMovieSubtitlesPatch with an AutoSearchBody.
     * This one goes through the call piece instead, with the action as a parameter and no timeout.
     */
    suspend fun autoSearchEpisodeSubtitles(seriesId: Long): NetworkResult<Unit> =
        send(call("series", AUTO_SEARCH_EPISODES, mapOf("seriesid" to seriesId, "action" to "search-missing")))

    /**
     * The request is invoked with the scope that coroutineScope creates, which returns only after
     * any coroutines started in it finish; the result is cast unchecked to the caller's type.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> send(request: BazarrClientImplDownloadMovieSubtitlePost1): NetworkResult<T> =
        coroutineScope { request(this) as NetworkResult<T> }

    companion object {
        // The request piece's call ids.
        private const val DOWNLOAD_MOVIE = 0
        private const val AUTO_SEARCH_EPISODES = 1
        private const val DOWNLOAD_EPISODE = 3
        /**
         * Both subtitle searches share this id and are told apart by their path.
         */
        private const val SEARCH = 4

        /** Three minutes, as every provider answers a search in turn. */
        const val SEARCH_TIMEOUT_MS = 180_000L
    }
}
