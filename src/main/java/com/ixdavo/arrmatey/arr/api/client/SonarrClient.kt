/*
 * Talks to a Sonarr server for one configured instance over Ktor, covering series, episodes,
 * calendar, wanted lists, history, queue, releases and status. Every public method except
 * testConnection first awaits ensureApiVersionDetermined, which chooses V3 or V5 once under a
 * mutex. After that, apiBase, endpointUrl and buildSubresourceParams produce the matching path and
 * query style. Results come back as NetworkResult, and many are passed through SonarrClientMapper
 * or stamped with the instance id. Three private helpers (lookup, lookupReleases, deleteInlined)
 * send the request with the instance key and non-null query parameters, and turn Ktor exceptions
 * into NetworkResult.Error through the shared error helpers.
 */
package com.ixdavo.arrmatey.arr.api.client

import coil3.disk.DiskLruCacheExternalSyntheticLambda0
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.CommandPayload
import com.ixdavo.arrmatey.arr.api.model.DeleteEpisodeBody
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.api.model.SeriesEditorBody
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorOption
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitoringBody
import com.ixdavo.arrmatey.arr.api.model.SeriesRelease
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.networking.ErrorType
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.api.model.QueuePage
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.SonarrHistoryItem
import com.ixdavo.arrmatey.arr.api.model.SonarrHistoryResponse
import com.ixdavo.arrmatey.arr.api.model.SonarrWantedPage
import com.ixdavo.arrmatey.arr.api.model.WantedPage
import com.ixdavo.arrmatey.arr.api.model.ArrSoftwareStatus
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.networking.isTimeoutError
import com.ixdavo.networking.networkSafeCall
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.LocalDate

/**
 * One client serves one Instance, whose id is copied onto returned series. The HttpClient goes to
 * BaseArrClient, whose sendBody, sendGet, sendDelete and endpointUrl helpers the methods here
 * call.
 */
class SonarrClient(
    override val instance: Instance,
    client: HttpClient
) : BaseArrClient(client) {
    /**
     * Stays V3 until determination runs. apiBase is a getter, so every request follows the current
     * value. Both are volatile: a caller on another thread that sees the version determined sees it too.
     */
    @Volatile private var apiVersion = SonarrApiVersion.V3
    /**
     * Nothing in this class sets this back to false. Probing therefore runs once per client, apart
     * from testConnection, which calls determineApiVersion directly and probes again.
     */
    @Volatile private var versionDetermined = false
    /**
     * Serialises first-time determination, so concurrent first callers cause a single probe run
     * instead of one each; testConnection does not take this lock.
     */
    private val versionMutex = Mutex()
    /**
     * Read on every request, so it resolves to the V3 base until determineApiVersion assigns
     * another version.
     */
    override val apiBase: String get() = apiVersion.apiBase

    /**
     * The unchecked cast to ArrSeries throws ClassCastException for any other ArrMedia, instead of
     * returning an Error as edit does. The server's reply is decoded as ArrSeries and given this
     * instance's id.
     */
    override suspend fun update(item: ArrMedia): NetworkResult<ArrMedia> {
        ensureApiVersionDetermined()

        val response: NetworkResult<ArrSeries> =
            sendBody("series/${item.id}", item as ArrSeries) {
                method = HttpMethod.Put
                contentType(ContentType.Application.Json)
            }
        return response.map { it.copy(instanceId = instance.id) }
    }

    override suspend fun edit(item: ArrMedia, moveFiles: Boolean): NetworkResult<Unit> {
        ensureApiVersionDetermined()

        // Unlike update and addItemToLibrary, a wrong type or a missing id returns an Error here
        // without sending any request.
        val seriesItem = item as? ArrSeries ?: return NetworkResult.Error(message = "Item must be an ArrSeries")
        val id = seriesItem.id ?: return NetworkResult.Error(message = "Item id cannot be null")

        // The arguments are positional, so their order must match the SeriesEditorBody
        // constructor. The single id is wrapped in a list because the editor body carries a list
        // of ids, and moveFiles travels in the body rather than as a query parameter.
        val payload = SeriesEditorBody(
            listOf(id),
            seriesItem.monitored,
            seriesItem.monitorNewItems,
            seriesItem.seriesType,
            seriesItem.seasonFolder,
            seriesItem.qualityProfileId,
            seriesItem.rootFolderPath,
            seriesItem.tags,
            moveFiles
        )

        val response: NetworkResult<Unit> =
            sendBody("series/editor", payload) {
                method = HttpMethod.Put
                contentType(ContentType.Application.Json)
            }

        return response
    }

    /**
     * Same unchecked cast as update, so passing a non-series throws; the created series is sent as
     * a POST and the reply gets this instance's id.
     */
    override suspend fun addItemToLibrary(item: ArrMedia): NetworkResult<ArrMedia> {
        ensureApiVersionDetermined()

        val response: NetworkResult<ArrSeries> =
            sendBody("series", item as ArrSeries) {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
            }
        return response.map { it.copy(instanceId = instance.id) }
    }

    override suspend fun lookup(params: LookupParams): NetworkResult<List<ArrMedia>> {
        ensureApiVersionDetermined()
        // Goes through the private lookup helper rather than sendGet, passing the search text as
        // the term parameter and converting the decoded series list with the mapper.
        return lookup(httpClient, endpointUrl("series/lookup"), mapOf("term" to params.query))
            .map { SonarrClientMapper(this, 6).invoke(it) as List<ArrMedia> }
    }

    override suspend fun getDetail(id: Long): NetworkResult<ArrMedia> {
        ensureApiVersionDetermined()
        // The fetched series first goes through withLocalImages for this instance and then has
        // instanceId set.
        return SonarrClientGetDetailGet(this, httpClient, endpointUrl("series/$id")).getSeries()
            .map { it.withLocalImages(instance).copy(instanceId = instance.id) }
    }

    override suspend fun getCalendar(
        start: LocalDate, end: LocalDate
    ): NetworkResult<List<Any>> {
        ensureApiVersionDetermined()
        // This list is sent as includeSubresources only under V5; under V3 the three boolean flags
        // are sent instead. For example, V5 yields start, end, unmonitored and
        // includeSubresources=[Series, EpisodeFile, EpisodeImages], while V3 yields start, end,
        // unmonitored, includeSeries=true, includeEpisodeFile=true and includeEpisodeImages=true.
        // The dates use LocalDate's ISO form.
        val include = listOf("Series", "EpisodeFile", "EpisodeImages")
        return sendGet<List<Episode>>(
            endpoint = "calendar",
            extraParams = buildSubresourceParams(
                include,
                mapOf(
                    "includeSeries" to true,
                    "includeEpisodeFile" to true,
                    "includeEpisodeImages" to true
                ),
                mapOf(
                    "start" to start.toString(),
                    "end" to end.toString(),
                    "unmonitored" to true
                )
            )
        ).map { SonarrClientMapper(this, 1).invoke(it) as List<Any> }
    }

    override suspend fun getLibrary(): NetworkResult<List<ArrMedia>> {
        ensureApiVersionDetermined()
        return SonarrClientGetDetailGet(this, httpClient, endpointUrl("series")).getSeriesList()
            .map { SonarrClientMapper(this, 6).invoke(it) as List<ArrMedia> }
    }

    override suspend fun getWantedMissing(
        page: Int,
        pageSize: Int
    ): NetworkResult<WantedPage> {
        // Paging values are sent unchanged in both API styles; only the subresource parameters
        // depend on the version.
        ensureApiVersionDetermined()
        val include = listOf("Series", "Episode")
        return sendGet<SonarrWantedPage>(
            endpoint = "wanted/missing",
            extraParams = buildSubresourceParams(
                include,
                mapOf("includeSeries" to true, "includeEpisode" to true),
                mapOf(
                    "page" to page,
                    "pageSize" to pageSize
                )
            )
        ).map { SonarrClientMapper(this, 2).invoke(it) as WantedPage }
    }

    override suspend fun getWantedCutoff(
        page: Int,
        pageSize: Int
    ): NetworkResult<WantedPage> {
        // Identical to getWantedMissing except for the endpoint and the mapper argument.
        ensureApiVersionDetermined()
        val include = listOf("Series", "Episode")
        return sendGet<SonarrWantedPage>(
            endpoint = "wanted/cutoff",
            extraParams = buildSubresourceParams(
                include,
                mapOf("includeSeries" to true, "includeEpisode" to true),
                mapOf(
                    "page" to page,
                    "pageSize" to pageSize
                )
            )
        ).map { SonarrClientMapper(this, 5).invoke(it) as WantedPage }
    }

    override suspend fun getHistory(
        page: Int,
        pageSize: Int
    ): NetworkResult<List<HistoryItem>> {
        // Uses positional arguments to sendGet, in the same order as the named ones elsewhere.
        ensureApiVersionDetermined()
        val include = listOf("Series", "Episode")
        return sendGet<SonarrHistoryResponse>(
            "history",
            buildSubresourceParams(
                include,
                mapOf("includeSeries" to true, "includeEpisode" to true),
                mapOf(
                    "page" to page,
                    "pageSize" to pageSize
                )
            )
        ).map { SonarrClientMapper(this, 0).invoke(it) as List<HistoryItem> }
    }

    override suspend fun getItemHistory(
        page: Int,
        pageSize: Int,
        itemId: Long,
        filterId: Long?
    ): NetworkResult<List<HistoryItem>> {
        // itemId is sent as the episodeId query parameter on the plain history endpoint, next to
        // the paging values.
        ensureApiVersionDetermined()
        val include = listOf("Series", "Episode")
        return sendGet<SonarrHistoryResponse>(
            "history",
            buildSubresourceParams(
                include,
                mapOf("includeSeries" to true, "includeEpisode" to true),
                mapOf(
                    "page" to page,
                    "pageSize" to pageSize,
                    "episodeId" to itemId
                )
            )
        ).map { SonarrClientMapper(this, 3).invoke(it) as List<HistoryItem> }
    }

    suspend fun getSeriesHistory(
        seriesId: Long
    ): NetworkResult<List<HistoryItem>> {
        // history/series is decoded as a bare list of SonarrHistoryItem rather than a paged
        // response, and no page or pageSize is sent.
        ensureApiVersionDetermined()
        val include = listOf("Series", "Episode")
        return sendGet<List<SonarrHistoryItem>>(
            "history/series",
            buildSubresourceParams(
                include,
                mapOf("includeSeries" to true, "includeEpisode" to true),
                mapOf("seriesId" to seriesId)
            )
        ).map { SonarrClientMapper(this, 7).invoke(it) as List<HistoryItem> }
    }

    override suspend fun performAutomaticSearch(id: Long): NetworkResult<Unit> {
        ensureApiVersionDetermined()
        // Queues a server-side search for the whole series with the given id as a POST to command;
        // only success or failure is returned.
        val payload = CommandPayload.Series(id)
        return sendBody<CommandPayload, Unit>("command", payload) {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
        }
    }

    override suspend fun fetchActivityTasks(
        page: Int,
        pageSize: Int
    ): NetworkResult<QueuePage> {
        ensureApiVersionDetermined()
        // The V5 list names Episodes (plural), while the V3 flag is includeEpisode.
        val include = listOf("Series", "Episodes")
        return sendGet<QueuePage>(
            "queue",
            buildSubresourceParams(
                include,
                mapOf("includeSeries" to true, "includeEpisode" to true),
                mapOf(
                    "page" to page,
                    "pageSize" to pageSize
                )
            ),
        ).map { SonarrClientMapper(this, 4).invoke(it) as QueuePage }
    }

    override suspend fun deleteActivityTask(
        activityId: Int,
        removeFromClient: Boolean,
        addToBlocklist: Boolean,
        skipRedownload: Boolean
    ): NetworkResult<Unit> {
        ensureApiVersionDetermined()
        // Under V5 the single id is sent in a bulk body, and the flags become query parameters,
        // with addToBlocklist renamed to blocklist. For example, id 42 becomes DELETE
        // queue/bulk?removeFromClient=…&blocklist=…&skipRedownload=… with body ids [42]. Any other
        // version defers to the BaseArrClient implementation.
        return when (apiVersion) {
            SonarrApiVersion.V5 -> {
                val body = SonarrQueueBulkPayload(listOf(activityId))
                val params = mapOf(
                    "removeFromClient" to removeFromClient,
                    "blocklist" to addToBlocklist,
                    "skipRedownload" to skipRedownload,
                )
                sendBodyWithParams<SonarrQueueBulkPayload, Unit>(
                    endpoint = "queue/bulk",
                    body = body,
                    queryParams = params
                ) {
                    method = HttpMethod.Delete
                    contentType(ContentType.Application.Json)
                }
            }
            else -> super.deleteActivityTask(activityId, removeFromClient, addToBlocklist, skipRedownload)
        }
    }

    override suspend fun getReleases(params: ReleaseParams): NetworkResult<List<ArrRelease>> {
        ensureApiVersionDetermined()
        when (params) {
            is ReleaseParams.Series -> {
                // An episodeId takes precedence, and seriesId and seasonNumber are then dropped.
                // Otherwise only the non-null ones among those two are added, so with both null
                // the map is empty and the request carries no filter.
                val queryParams: Map<String, Any?> = when {
                    params.episodeId != null -> {
                        mapOf("episodeId" to params.episodeId)
                    }
                    else -> buildMap<String, Any?> {
                        params.seriesId?.let { put("seriesId", it) }
                        params.seasonNumber?.let { put("seasonNumber", it) }
                    }
                }
                // onEach returns the same list after invoking the callable on each release, and
                // the SeriesRelease list is then returned as ArrRelease values.
                return lookupReleases(httpClient, endpointUrl("release"), queryParams)
                    .map { releases -> releases.onEach { DiskLruCacheExternalSyntheticLambda0(params, 25)(it) } }
            }
            else -> return NetworkResult.Error(message = "Non-series params type: $params")
        }
    }

    override suspend fun testConnection(): NetworkResult<Unit> {
        // Re-probes even when a version is already known, so a server that changed version is
        // picked up. The following getStatus then skips its own probe because the flag is already
        // set.
        determineApiVersion()
        val result = getStatus()
        // Loading and Error pass through unchanged, while a successful status is reduced to Unit.
        return when (result) {
            is NetworkResult.Loading -> NetworkResult.Loading
            is NetworkResult.Error -> result
            is NetworkResult.Success -> {
                NetworkResult.Success(Unit)
            }
        }
    }

    override suspend fun delete(
        id: Long,
        deleteFiles: Boolean,
        addImportListExclusion: Boolean
    ): NetworkResult<Unit> {
        // Uses deleteInlined rather than sendDelete so that the two flags can be sent as query
        // parameters.
        ensureApiVersionDetermined()
        val endpoint = "series/$id"
        // The flags travel as query parameters.
        return deleteInlined(
            httpClient,
            endpointUrl(endpoint),
            mapOf(
                "deleteFiles" to deleteFiles,
                "addImportListExclusion" to addImportListExclusion
            )
        )
    }

    suspend fun getEpisodes(
        seriesId: Long,
        includeEpisodeFile: Boolean,
        includeImages: Boolean
    ): NetworkResult<List<Episode>> {
        ensureApiVersionDetermined()
        // The optional flags are added only when true, so false leaves the parameter out rather
        // than sending false. These names are used under both versions, because
        // buildSubresourceParams is not involved.
        val params = mutableMapOf<String, Any>("seriesId" to seriesId)
        if (includeEpisodeFile) params["includeEpisodeFile"] = true
        if (includeImages) params["includeImages"] = true
        return sendGet<List<Episode>>("episode", params)
            .map { SonarrClientMapper(this, 1).invoke(it) as List<Episode> }
    }

    suspend fun updateEpisode(episode: Episode): NetworkResult<Episode> {
        ensureApiVersionDetermined()
        // The updated episode is returned as decoded, without going through the mapper.
        return sendBody("episode/${episode.id}", episode) {
                method = HttpMethod.Put
                contentType(ContentType.Application.Json)
            }
    }


    /**
     * Takes an episode file id, not an episode id, and deletes the file record at
     * episodefile/{id}.
     */
    suspend fun deleteEpisode(episodeFileId: Long): NetworkResult<Unit> {
        ensureApiVersionDetermined()
        return sendDelete<Unit>(
            endpoint = "episodefile/$episodeFileId"
        )
    }

    suspend fun deleteEpisodes(episodeFileIds: List<Long>): NetworkResult<Unit> {
        ensureApiVersionDetermined()
        // Long.toInt keeps only the low 32 bits, so an id above Int.MAX_VALUE would wrap to a
        // different value.
        val payload = DeleteEpisodeBody(episodeFileIds.map { it.toInt() })
        return sendBody("episodefile/bulk", payload) {
            method = HttpMethod.Delete
            contentType(ContentType.Application.Json)
        }
    }

    suspend fun updateMonitoring(ids: List<Number>, type: SeriesMonitorType): NetworkResult<Unit> {
        ensureApiVersionDetermined()

        // Number.toInt drops any fraction from floating values and wraps large Longs. Every id
        // receives the same SeriesMonitorOption built from type.
        val payload = SeriesMonitoringBody(
            ids.map { it.toInt() },
            SeriesMonitorOption(type)
        )

        return sendBody("seasonPass", payload) {
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
        }
    }

    // The status goes to the determined base.
    override suspend fun getStatus(): NetworkResult<ArrSoftwareStatus> {
        ensureApiVersionDetermined()
        return super.getStatus()
    }

    /**
     * Double-checked: the flag is read without the lock as a fast path, then checked again inside
     * it, because another caller may have finished determination while this one waited.
     */
    private suspend fun ensureApiVersionDetermined() {
        if (versionDetermined) return
        versionMutex.withLock {
            if (!versionDetermined) {
                determineApiVersion()
            }
        }
    }

    // Probes the v5 API first; otherwise falls back to v3 and checks the reported server version.
    private suspend fun determineApiVersion(): SonarrApiVersion {
        var version: SonarrApiVersion
        // The probe's status calls name their base themselves, so apiVersion keeps the determined
        // base for every other request while a probe runs. The flag is raised only once the
        // version is known, so concurrent first callers wait on the lock.
        version = when (val result = probeStatus(SonarrApiVersion.V5)) {
            is NetworkResult.Success -> {
                SonarrApiVersion.V5
            }
            else -> SonarrApiVersion.V3
        }

        // A server that fails the V5 probe but reports a version starting with "5." through the V3
        // status still gets V5. For example, "5.0.1" gives V5 and "4.0.2" gives V3, and a failure
        // or a null version gives V3.
        if (version != SonarrApiVersion.V5) {
            val result = probeStatus(SonarrApiVersion.V3)
            version = when (result) {
                is NetworkResult.Success -> {
                    val status = result.data
                    if (status.version?.startsWith("5.") == true) {
                        SonarrApiVersion.V5
                    } else {
                        SonarrApiVersion.V3
                    }
                }
                else -> SonarrApiVersion.V3
            }
        }

        // This is set even when both probes failed, which leaves V3 in place. Later calls then
        // stop probing until testConnection runs again.
        apiVersion = version
        versionDetermined = true

        return version
    }

    /**
     * Builds the URL from baseUrlFor with the given version's base instead of apiBase, so a probe
     * never depends on the current apiVersion.
     */
    private suspend fun probeStatus(version: SonarrApiVersion): NetworkResult<ArrSoftwareStatus> = networkSafeCall {
        httpClient.request {
            url("${baseUrlFor(version.apiBase)}/system/status")
            appendInstanceApiKey(this)
        }.body<ArrSoftwareStatus>()
    }

    private fun buildSubresourceParams(
        v5: List<String>,
        v3: Map<String, Boolean>,
        more: Map<String, Any>
    ): Map<String, Any> {
        // The entries from more go in first, so a v3 key or includeSubresources would overwrite
        // one of theirs with the same name. Because apiVersion is read at call time, callers must
        // have awaited ensureApiVersionDetermined first.
        val params = mutableMapOf<String, Any>()
        params.putAll(more)
        if (apiVersion == SonarrApiVersion.V5) {
            params["includeSubresources"] = v5
        } else {
            params.putAll(v3)
        }
        return params
    }



    // ── Lookup ────────────────────────────────────────────────────────────────

    private suspend fun lookup(
        safeCall: HttpClient,
        url: String,
        requestProperties: Map<String, Any?>?
    ): NetworkResult<List<ArrSeries>> {
        // Entries with a null value are skipped, and every other value is sent as its toString
        // form.
        return try {
            val response = safeCall.request {
                url(url)
                appendInstanceApiKey()
                url {
                    requestProperties?.forEach { (key, value) ->
                        if (value != null) parameters.append(key, value.toString())
                    }
                }
                onDownload { _, _ -> }
                method = HttpMethod.Get
            }
            // Subclass catches come before ResponseException, so a 4xx reaches httpError with its
            // body, while a 5xx and other response failures yield only the status.
            // CancellationException is rethrown ahead of the Throwable catch-all so that coroutine
            // cancellation is not reported as an error.
            NetworkResult.Success(response.body<List<ArrSeries>>())
        } catch (e: ClientRequestException) {
            httpError(e.response)
        } catch (e: ServerResponseException) {
            statusError(e.response)
        } catch (e: ResponseException) {
            statusError(e.response)
        } catch (e: ConnectTimeoutException) {
            // Both connect timeouts and whole-request timeouts map to the same Timeout error.
            timeoutError(e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            exceptionError(e)
        }
    }

    // ── Releases ──────────────────────────────────────────────────────────────

    private suspend fun lookupReleases(
        safeCall: HttpClient,
        url: String,
        requestProperties: Map<String, Any?>?
        ): NetworkResult<List<SeriesRelease>>
    {
        // Same request and error handling as lookup, but the body is decoded as SeriesRelease,
        // which getReleases then returns as ArrRelease.
        return try {
            val response = safeCall.request {
                url(url)
                appendInstanceApiKey()
                url {
                    requestProperties?.forEach { (key, value) ->
                        if (value != null) parameters.append(key, value.toString())
                    }
                }
                onDownload { _, _ -> }
                method = HttpMethod.Get
            }
            NetworkResult.Success(response.body<List<SeriesRelease>>())
        } catch (e: ClientRequestException) {
            httpError(e.response)
        } catch (e: ServerResponseException) {
            statusError(e.response)
        } catch (e: ResponseException) {
            statusError(e.response)
        } catch (e: ConnectTimeoutException) {
            timeoutError(e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            exceptionError(e)
        }
    }

    // ── Delete ────────────────────────────────────────────────────────────────

    private suspend fun deleteInlined(
        safeCall: HttpClient,
        url: String,
        requestProperties: Map<String, Any?>?
    ): NetworkResult<Unit> {
        // The DELETE carries only query parameters and no body, and success decodes the response
        // as Unit.
        return try {
            val response = safeCall.request {
                method = HttpMethod.Delete
                url(url)
                appendInstanceApiKey()
                url {
                    requestProperties?.forEach { (key, value) ->
                        if (value != null) parameters.append(key, value.toString())
                    }
                }
                method = HttpMethod.Delete
            }
            NetworkResult.Success(response.body<Unit>())
        } catch (e: ClientRequestException) {
            httpError(e.response)
        } catch (e: ServerResponseException) {
            statusError(e.response)
        } catch (e: ResponseException) {
            statusError(e.response)
        } catch (e: ConnectTimeoutException) {
            timeoutError(e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            exceptionError(e)
        }
    }

    // ── Error helpers ─────────────────────────────────────────────────────────

    // Uses the response body as the message only when it is short plain text
    private suspend fun httpError(response: HttpResponse): NetworkResult<Nothing> {
        // Reading the body is wrapped in a try, so a failed read gives an empty string and falls
        // back to the status description.
        val code = response.status
        val body = try {
            response.bodyAsText(Charsets.UTF_8).trim()
        } catch (_: Exception) {
            ""
        }
        // For example, a 400 with body "Series already exists" keeps that text, whereas a JSON
        // body starting with "{" or "[", or any text of 300 characters or more, becomes the
        // description "Bad Request".
        val message = if (body.isBlank() || body.length >= 300 || body.startsWith("{") || body.startsWith("[")) {
            code.description
        } else {
            body
        }
        return NetworkResult.Error(code.value, message, errorType = ErrorType.Http)
    }

    /**
     * Reports only the status code and its description; the response body is not read.
     */
    private fun statusError(response: HttpResponse): NetworkResult<Nothing> {
        val code = response.status
        return NetworkResult.Error(code.value, code.description, errorType = ErrorType.Http)
    }

    private fun timeoutError(throwable: Throwable): NetworkResult<Nothing> =
        NetworkResult.Error(message = "Request timed out", cause = throwable, errorType = ErrorType.Timeout)

    /**
     * Sorts the catch-all exceptions with the isTimeoutError and isNoConnectionError extensions.
     * For a lost connection it prefers the cause's message and falls back to the exception's own
     * message, and anything else becomes Unexpected.
     */
    private fun exceptionError(throwable: Throwable): NetworkResult<Nothing> = when {
        throwable.isTimeoutError() ->
            NetworkResult.Error(message = "Request timed out", cause = throwable, errorType = ErrorType.Timeout)
        throwable.isNoConnectionError() ->
            NetworkResult.Error(message = throwable.cause?.message ?: throwable.message, cause = throwable, errorType = ErrorType.Network)
        else ->
            NetworkResult.Error(message = throwable.message, cause = throwable, errorType = ErrorType.Unexpected)
    }
}
