package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.CommandPayload
import com.ixdavo.arrmatey.arr.api.model.DeleteEpisodeBody
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.IdWrapper
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.api.model.SeriesEditorBody
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorOption
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitoringBody
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.LocalDate

class SonarrClient(
    override val instance: Instance,
    client: HttpClient
) : BaseArrClient(client) {
    /**
     * Stays V3 until determination runs. apiBase is a getter, so every request follows the current
     * value.
     */
    private var apiVersion = SonarrApiVersion.V3
    private var versionDetermined = false
    private val versionMutex = Mutex()
    override val apiBase: String get() = apiVersion.apiBase

    override suspend fun update(item: ArrMedia): NetworkResult<ArrMedia> {
        ensureApiVersionDetermined()

        val response: NetworkResult<Any> =
            sendBody("series/${item.id}", item) {
                method = HttpMethod.Put
                contentType(ContentType.Application.Json)
            }
        return response.rebuild()
    }

    override suspend fun edit(item: ArrMedia, moveFiles: Boolean): NetworkResult<Any> {
        ensureApiVersionDetermined()

        // Both guards run before any request is sent, but after the version check, which may
        // already have probed the server.
        val seriesItem = item as? ArrSeries ?: return NetworkResult.Error(message = "Item must be an ArrSeries")
        val id = seriesItem.id ?: return NetworkResult.Error(message = "Item id cannot be null")

        // The editor endpoint takes a list of ids. This call always sends a list holding the one
        // series id.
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

        val response: NetworkResult<Any> =
            sendBody("series/editor", payload) {
                method = HttpMethod.Put
                contentType(ContentType.Application.Json)
            }

        return response.rebuild()
    }

    override suspend fun addItemToLibrary(item: ArrMedia): NetworkResult<Any> {
        ensureApiVersionDetermined()

        val response: NetworkResult<Any> =
            sendBody("series", item) {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
            }
        return response.rebuild()
    }

    override suspend fun lookup(params: LookupParams): NetworkResult<List<ArrMedia>> {
        ensureApiVersionDetermined()
        return sendGet<Any>(
            "series/lookup",
            mapOf("term" to params.query)
        ).rebuild()
    }

    override suspend fun getDetail(id: Long): NetworkResult<ArrMedia?> {
        ensureApiVersionDetermined()
        return sendGet<Any>(
            endpoint = "series/$id",
            extraParams = emptyMap()
        ).rebuild()
    }

    override suspend fun getCalendar(
        start: LocalDate, end: LocalDate
    ): NetworkResult<List<ArrCalendarItem>> {
        ensureApiVersionDetermined()
        val include = listOf("Series", "EpisodeFile", "EpisodeImages")
        return sendGet<List<SonarrCalendarItemDto>>(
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
        ).rebuild().map { it.mapToArr(instance.uuid) }
    }

    override suspend fun getLibrary(): NetworkResult<List<ArrMedia>> {
        ensureApiVersionDetermined()
        return sendGet<List<SonarrListItemDto>>(
            endpoint = "series",
            extraParams = emptyMap()
        ).rebuild().map { it.mapToArr(instance.uuid) }
    }

    override suspend fun getWantedMissing(
        page: Int,
        pageSize: Int
    ): NetworkResult<List<ArrQueueActivity>> {
        ensureApiVersionDetermined()
        val include = listOf("Series", "Episode")
        return sendGet<PagingResource<SonarrWantedItemDto>>(
            endpoint = "wanted/missing",
            extraParams = buildSubresourceParams(
                include,
                mapOf("includeSeries" to true, "includeEpisode" to true),
                mapOf(
                    "page" to page,
                    "pageSize" to pageSize
                )
            )
        ).rebuild().map { it.mapSonarrWantedMissingToArr(instance.uuid) }
    }

    override suspend fun getWantedCutoff(
        page: Int,
        pageSize: Int
    ): NetworkResult<List<ArrQueueActivity>> {
        ensureApiVersionDetermined()
        val include = listOf("Series", "Episode")
        return sendGet<PagingResource<SonarrWantedItemDto>>(
            endpoint = "wanted/cutoff",
            extraParams = buildSubresourceParams(
                include,
                mapOf("includeSeries" to true, "includeEpisode" to true),
                mapOf(
                    "page" to page,
                    "pageSize" to pageSize
                )
            )
        ).rebuild().map { it.mapSonarrWantedCutoffToArr(instance.uuid) }
    }

    override suspend fun getHistory(
        page: Int,
        pageSize: Int
    ): NetworkResult<PagingResource<ArrHistoryItem>> {
        ensureApiVersionDetermined()
        val include = listOf("Series", "Episode")
        return sendGet<PagingResource<SonarrHistoryDto>>(
            "history",
            buildSubresourceParams(
                include,
                mapOf("includeSeries" to true, "includeEpisode" to true),
                mapOf(
                    "page" to page,
                    "pageSize" to pageSize
                )
            )
        ).rebuild().map { it.mapToArr(recordsOnly = false) }
    }

    override suspend fun getItemHistory(
        page: Int,
        pageSize: Int,
        itemId: Long,
        filterId: Long?
    ): NetworkResult<PagingResource<ArrHistoryItem>> {
        ensureApiVersionDetermined()
        val include = listOf("Series", "Episode")
        return sendGet<PagingResource<SonarrHistoryDto>>(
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
        ).rebuild().map { it.mapToArr(recordsOnly = true) }
    }

    suspend fun getSeriesHistory(
        seriesId: Long
    ): NetworkResult<List<ArrHistoryItem>> {
        ensureApiVersionDetermined()
        val include = listOf("Series", "Episode")
        return sendGet<List<SonarrHistoryDto>>(
            "history/series",
            buildSubresourceParams(
                include,
                mapOf("includeSeries" to true, "includeEpisode" to true),
                mapOf("seriesId" to seriesId)
            )
        ).rebuild().map { it.mapToArr(recordsOnly = false) }
    }

    override suspend fun performAutomaticSearch(id: Long): NetworkResult<Any> {
        ensureApiVersionDetermined()
        val payload = CommandPayload.Series(id)
        return sendBody<CommandPayload, Any>("command", payload) {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
        }.rebuild()
    }

    override suspend fun fetchActivityTasks(
        page: Int,
        pageSize: Int
    ): NetworkResult<PagingResource<ArrActivityTask>> {
        ensureApiVersionDetermined()
        val include = listOf("Series", "Episodes")
        return sendGet<PagingResource<SonarrQueueDto>>(
            "queue",
            buildSubresourceParams(
                include,
                mapOf("includeSeries" to true, "includeEpisode" to true),
                mapOf(
                    "page" to page,
                    "pageSize" to pageSize
                )
            )
        ).rebuild().map { it.mapToArr(recordsOnly = false) }
    }

    override suspend fun deleteActivityTask(
        activityId: Int,
        removeFromClient: Boolean,
        addToBlocklist: Boolean,
        skipRedownload: Boolean
    ): NetworkResult<Any> {
        ensureApiVersionDetermined()
        // V5 removes queue items through the bulk endpoint: the id goes in the JSON body and the
        // flags go in the query string. Every other version uses the base implementation.
        return when (apiVersion) {
            SonarrApiVersion.V5 -> {
                val body = SonarrQueueBulkPayload(listOf(activityId))
                val params = mapOf(
                    "removeFromClient" to removeFromClient,
                    "blocklist" to addToBlocklist,
                    "skipRedownload" to skipRedownload,
                )
                sendBodyWithParams<SonarrQueueBulkPayload, Any>(
                    endpoint = "queue/bulk",
                    body = body,
                    queryParams = params
                ) {
                    method = HttpMethod.Delete
                    contentType(ContentType.Application.Json)
                }.rebuild()
            }
            else -> super.deleteActivityTask(activityId, removeFromClient, addToBlocklist, skipRedownload)
        }
    }

    override suspend fun getReleases(params: ReleaseParams): NetworkResult<List<Release>> {
        ensureApiVersionDetermined()
        when (params) {
            is ReleaseParams.Series -> {
                // An episode id takes precedence. When it is set, seriesId and seasonNumber are
                // not sent. When all three are null, the release request goes out with no filter
                // parameters.
                val queryParams = when {
                    params.episodeId != null -> {
                        mapOf("episodeId" to params.episodeId)
                    }
                    else -> buildMap {
                        params.seriesId?.let { put("seriesId", it) }
                        params.seasonNumber?.let { put("seasonNumber", it) }
                    }
                }
                return sendGet<List<ArrRelease>>(
                    endpoint = "release",
                    extraParams = queryParams
                )
                    .rebuild()
                    .map { it.mapToArr() }
            }
            else -> return NetworkResult.Error(message = "Non-series params type: $params")
        }
    }

    override suspend fun testConnection(): NetworkResult<Unit> {
        // Always re-probes, even if a version was already determined, so a test run against a
        // changed server picks the matching API base before the status check.
        determineApiVersion()
        val result = getStatus()
        return when (result) {
            is NetworkResult.Loading -> NetworkResult.Loading
            is NetworkResult.Error -> NetworkResult.Error(code = result.code, message = result.message, cause = result.cause, errorType = result.errorType)
            is NetworkResult.Success -> {
                NetworkResult.Success(Unit)
            }
        }
    }

    override suspend fun delete(
        id: Long,
        deleteFiles: Boolean,
        addImportListExclusion: Boolean
    ): NetworkResult<Any> {
        ensureApiVersionDetermined()
        val endpoint = "series/$id"
        // This is a DELETE issued through sendGet so the flags travel as query parameters. The
        // result is returned as it comes back, without rebuild.
        return sendGet<Any>(
            endpoint = endpoint,
            extraParams = mapOf(
                "deleteFiles" to deleteFiles,
                "addImportListExclusion" to addImportListExclusion
            ),
            method = HttpMethod.Delete
        )
    }

    suspend fun getEpisodes(
        seriesId: Long,
        includeEpisodeFile: Boolean,
        includeImages: Boolean
    ): NetworkResult<List<Episode>> {
        ensureApiVersionDetermined()
        val params = mutableMapOf<String, Any>("seriesId" to seriesId)
        // Flags are only added when true, so false leaves the parameter out instead of sending
        // false.
        if (includeEpisodeFile) params["includeEpisodeFile"] = true
        if (includeImages) params["includeImages"] = true
        return sendGet<List<Episode>>("episode", params).rebuild()
    }

    suspend fun updateEpisode(episode: Episode): NetworkResult<Episode> {
        ensureApiVersionDetermined()
        val response: NetworkResult<Any> =
            sendBody("episode/${episode.id}", episode) {
                method = HttpMethod.Put
                contentType(ContentType.Application.Json)
            }
        return response.rebuild()
    }


    suspend fun deleteEpisode(episodeFileId: Long): NetworkResult<Any> {
        ensureApiVersionDetermined()
        return sendDelete<Any>(
            endpoint = "episodefile/$episodeFileId"
        )
    }

    suspend fun deleteEpisodes(episodeFileIds: List<Long>): NetworkResult<Any> {
        ensureApiVersionDetermined()
        val payload = DeleteEpisodeBody(episodeFileIds)
        return sendBody("episodefile/bulk", payload) {
            method = HttpMethod.Delete
            contentType(ContentType.Application.Json)
        }
    }

    override suspend fun updateMonitoring(ids: List<Number>, type: SeriesMonitorType): NetworkResult<Any> {
        ensureApiVersionDetermined()

        val payload = SeriesMonitoringBody(
            ids.map { IdWrapper(it.toLong()) },
            SeriesMonitorOption(type)
        )

        return sendBody("seasonPass", payload) {
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
        }.rebuild()
    }

    private suspend fun ensureApiVersionDetermined() {
        // Fast path without the lock. The second check under the lock makes concurrent first
        // callers wait for a single probe instead of each probing the server.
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
        // The V5 base is set before probing because apiBase is read from apiVersion on every
        // request, so the status call below goes to the V5 base. The flag is raised first as well,
        // so nothing checking it during the probe starts another determination while the lock is
        // held; Mutex is not reentrant.
        apiVersion = SonarrApiVersion.V5
        versionDetermined = true

        version = when (val result = getStatus()) {
            is NetworkResult.Success -> {
                SonarrApiVersion.V5
            }
            else -> SonarrApiVersion.V3
        }

        // When the V5 probe fails, retry the status call against the V3 base. A server that
        // answers there but reports a version such as "5.1.0" is still treated as V5, while
        // "4.0.0", a null version or a failed call leaves V3.
        if (version != SonarrApiVersion.V5) {
            apiVersion = SonarrApiVersion.V3
            versionDetermined = true
            val result = getStatus()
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

        apiVersion = version
        versionDetermined = true

        return version
    }

    /**
     * Call this only after the version is known, since it reads apiVersion. V5 takes one
     * includeSubresources list, while V3 takes separate boolean flags. On V3 a getWantedMissing
     * call yields page, pageSize, includeSeries=true and includeEpisode=true. On V5 it yields
     * page, pageSize and includeSubresources=[Series, Episode].
     */
    private fun buildSubresourceParams(
        v5: List<String>,
        v3: Map<String, Boolean>,
        more: Map<String, Any>
    ): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        params.putAll(more)
        if (apiVersion == SonarrApiVersion.V5) {
            params["includeSubresources"] = v5
        } else {
            // The V3 flags are added after `more`, so they override any key the two maps share.
            params.putAll(v3)
        }
        return params
    }
}
