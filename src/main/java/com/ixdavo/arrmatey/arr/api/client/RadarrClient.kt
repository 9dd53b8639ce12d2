/*
 * Talks to one movie service instance through BaseArrClient, turning each library, lookup,
 * calendar, history, wanted and release call into a request under endpointUrl. Plain reads and
 * deletes go through the private get helper, which hands the endpoint and string query values to
 * RadarrLookupGet. Writes use sendBody or sendBodyWithParams with an explicit HTTP method. List
 * and page answers are passed through RadarrResultMapper and cast to the type the interface
 * returns, while single movies get instanceId stamped from this client's instance.
 */
package com.ixdavo.arrmatey.arr.api.client

import coil3.disk.DiskLruCacheExternalSyntheticLambda0
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.CommandPayload
import com.ixdavo.arrmatey.arr.api.model.ExtraFile
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.api.model.Movie
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.api.model.WantedPage
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.http.HttpMethod
import kotlinx.datetime.LocalDate

/** Client of the movie service's v3 API. */
class RadarrClient(
    override val instance: Instance,
    client: HttpClient,
) : BaseArrClient(client) {

    /**
     * Extra query parameter, includeMovie=true, that this client supplies for queue requests.
     */
    override val queueIncludes: Map<String, Any?> get() = mapOf("includeMovie" to true)

    /**
     * The params map goes through filterNotNullValues, then every value is turned into its string
     * form, so true becomes "true" and a LocalDate its ISO text.
     */
    private fun get(endpoint: String, params: Map<String, Any?> = emptyMap()) =
        RadarrLookupGet(httpClient, endpointUrl(endpoint), this, params.filterNotNullValues().mapValues { it.value.toString() })

    override suspend fun getLibrary(): NetworkResult<List<ArrMedia>> =
        RadarrDetailRequest(this, httpClient, endpointUrl("movie")).fetchMovies()
            .map { RadarrResultMapper(this, 4).invoke(it) as List<ArrMedia> }

    /**
     * Fetches one movie and rewrites its images through withLocalImages for this instance before
     * stamping instanceId.
     */
    override suspend fun getDetail(id: Long): NetworkResult<ArrMedia> =
        RadarrDetailRequest(this, httpClient, endpointUrl("movie/$id")).fetchMovie()
            .map { it.withLocalImages(instance).copy(instanceId = instance.id) }

    override suspend fun lookup(params: LookupParams): NetworkResult<List<ArrMedia>> =
        get("movie/lookup", mapOf("term" to params.query)).run()
            .map { RadarrResultMapper(this, 2).invoke(it) as List<ArrMedia> }

    /**
     * item must be an ArrMovie; any other ArrMedia throws ClassCastException here before a request
     * is sent, and the same holds for update and edit.
     */
    override suspend fun addItemToLibrary(item: ArrMedia): NetworkResult<ArrMedia> =
        sendBody<ArrMovie, ArrMovie>("movie", item as ArrMovie) { method = HttpMethod.Post }
            .map { it.copy(instanceId = instance.id) }

    override suspend fun update(item: ArrMedia): NetworkResult<ArrMedia> =
        sendBody<ArrMovie, ArrMovie>("movie/${item.id}", item as ArrMovie) { method = HttpMethod.Put }
            .map { it.copy(instanceId = instance.id) }

    /**
     * The PUT carries moveFiles as a query parameter beside the movie body, and the answer body is
     * not kept.
     */
    override suspend fun edit(item: ArrMedia, moveFiles: Boolean): NetworkResult<Unit> =
        sendBodyWithParams<ArrMovie, Unit>("movie/${item.id}", item as ArrMovie, mapOf("moveFiles" to moveFiles)) {
            method = HttpMethod.Put
        }

    /**
     * Built on the get helper but sent as a DELETE; both flags travel as query parameters, the
     * second under the name addImportExclusion.
     */
    override suspend fun delete(
        id: Long,
        deleteFiles: Boolean,
        addImportListExclusion: Boolean,
    ): NetworkResult<Unit> = get(
        "movie/$id",
        mapOf("deleteFiles" to deleteFiles, "addImportExclusion" to addImportListExclusion),
    ).delete()

    override suspend fun getCalendar(start: LocalDate, end: LocalDate): NetworkResult<List<Any>> =
        get("calendar", mapOf("start" to start, "end" to end, "unmonitored" to true)).getCalendar()
            .map { RadarrResultMapper(this, 4).invoke(it) as List<Any> }

    /**
     * Sends a search command for a single movie, with the id converted to Int for the Movie
     * payload.
     */
    override suspend fun performAutomaticSearch(id: Long): NetworkResult<Unit> =
        command(Movie(listOf(id.toInt())))

    override suspend fun getReleases(params: ReleaseParams): NetworkResult<List<ArrRelease>> {
        // Only movie params are accepted; any other kind returns an Error result without a
        // request.
        if (params !is ReleaseParams.Movie) return NetworkResult.Error(message = "Non-movie params type: $params")
        // Each release in the answer goes through a step built from params; onEach returns the
        // same list, unchanged in order and size.
        return get("release", mapOf("movieId" to params.mediaId)).getReleases()
            .map { releases -> releases.onEach { DiskLruCacheExternalSyntheticLambda0(params, 25)(it) } }
    }

    override suspend fun getHistory(page: Int, pageSize: Int): NetworkResult<List<HistoryItem>> =
        get("history", mapOf("page" to page, "pageSize" to pageSize, "includeMovie" to true)).getHistory()
            .map { RadarrResultMapper(this, 3).invoke(it) as List<HistoryItem> }

    /**
     * filterId is sent under the name eventType, beside movieId and includeMovie=true.
     */
    override suspend fun getItemHistory(
        page: Int,
        pageSize: Int,
        itemId: Long,
        filterId: Long?,
    ): NetworkResult<List<HistoryItem>> =
        get("history/movie", mapOf("movieId" to itemId, "eventType" to filterId, "includeMovie" to true)).getItemHistory()
            .map { RadarrResultMapper(this, 5).invoke(it) as List<HistoryItem> }

    /**
     * Both wanted calls ask only for monitored movies, through monitored=true.
     */
    override suspend fun getWantedMissing(page: Int, pageSize: Int): NetworkResult<WantedPage> =
        get("wanted/missing", mapOf("page" to page, "pageSize" to pageSize, "monitored" to true)).getWantedPage()
            .map { RadarrResultMapper(this, 0).invoke(it) as WantedPage }

    override suspend fun getWantedCutoff(page: Int, pageSize: Int): NetworkResult<WantedPage> =
        get("wanted/cutoff", mapOf("page" to page, "pageSize" to pageSize, "monitored" to true)).getWantedCutoff()
            .map { RadarrResultMapper(this, 1).invoke(it) as WantedPage }

    /** The subtitle, image and other files kept beside a movie. */
    suspend fun getMovieExtraFiles(movieId: Long): NetworkResult<List<ExtraFile>> =
        sendGet("extrafile", mapOf("movieId" to movieId))

    /**
     * Takes the id of the movie file itself, not of the movie.
     */
    suspend fun deleteMovieFile(movieFileId: Long): NetworkResult<Unit> = get("moviefile/$movieFileId").delete()
}
