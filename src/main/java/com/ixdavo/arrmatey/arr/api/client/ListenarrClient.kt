/*
 * Adapts the base client to the audiobook service, whose library calls use "library" paths instead
 * of per-media ones. Lookup sends a JSON POST, adding builds a metadata body from the audiobook,
 * and the queue reply is fitted to a page by ListenarrQueuePageMapper. Calendar and wanted calls
 * are not overridden, so they fall back to the base behaviour. The base edit calls the update here
 * and drops its result. Several calls go through ListenarrRequest, picked by a kind number.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.AddAudiobookBody
import com.ixdavo.arrmatey.arr.api.model.AddAudiobookResponse
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.AudiobookMetadata
import com.ixdavo.arrmatey.arr.api.model.AudiobookMetadataResponse
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.api.model.ListenarrHistoryResponse
import com.ixdavo.arrmatey.arr.api.model.ListenarrQueueResponse
import com.ixdavo.arrmatey.arr.api.model.QueuePage
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.networkSafeCall
import io.ktor.client.HttpClient
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Client of the audiobook service's v1 API: the library of audiobooks, the metadata search, the
 * release search and the download queue.
 */
class ListenarrClient(
    override val instance: Instance,
    client: HttpClient,
) : BaseArrClient(client) {

    /**
     * Each audiobook in the list goes through the mapper, and the result is cast to a list of
     * ArrMedia.
     */
    override suspend fun getLibrary(): NetworkResult<List<ArrMedia>> =
        sendGet<List<Audiobook>>("library")
            .map { ListenarrResultMapper(this, ListenarrResultMapper.BOOKS).invoke(it) as List<ArrMedia> }

    /**
     * Tags the audiobook with this instance's id.
     */
    override suspend fun getDetail(id: Long): NetworkResult<ArrMedia> =
        sendGet<Audiobook>("library/$id").map { it.copy(instanceId = instance.id) }

    /**
     * Sends {"query": text} as the POST body; the results are not tagged here.
     */
    override suspend fun lookup(params: LookupParams): NetworkResult<List<ArrMedia>> =
        lookupPost(httpClient, endpointUrl("search"), buildJsonObject { put("query", JsonPrimitive(params.query)) })

    /** Adds an audiobook from its metadata, kept at its base path; the service answers with the new item. */
    override suspend fun addItemToLibrary(item: ArrMedia): NetworkResult<ArrMedia> {
        // The cast requires an Audiobook; any other ArrMedia throws a ClassCastException before a
        // request is sent.
        val book = item as Audiobook
        // The year becomes a string, so 2019 is sent as "2019" and a null year stays null.
        val metadata = AudiobookMetadata(
            asin = book.asin, title = book.title, subtitle = book.subtitle, authors = book.authors,
            narrators = book.narrators, description = book.description, publisher = book.publisher,
            publishYear = book.year?.toString(), language = book.language, imageUrl = book.imageUrl,
            series = book.series, seriesNumber = book.seriesNumber, runtime = book.runtime, genres = book.genres,
        )
        // autoSearch is false, so adding never starts a search; the reply wraps the new book,
        // which is tagged before it is returned.
        return sendBody<AddAudiobookBody, AddAudiobookResponse>(
            "library",
            AddAudiobookBody(autoSearch = false, destinationPath = book.path, monitored = book.monitored, metadata = metadata),
        ) { method = HttpMethod.Post }.map { it.audiobook.copy(instanceId = instance.id) }
    }

    /**
     * Sends the whole audiobook, encoded by the default Json, as a PUT; the result is the item
     * passed in, not the reply.
     */
    override suspend fun update(item: ArrMedia): NetworkResult<ArrMedia> =
        lookupPut(httpClient, endpointUrl("library/${item.id}"), Json.encodeToJsonElement(item as Audiobook).jsonObject)
            .map { item }

    /**
     * Only deleteFiles is sent; the reply is dropped.
     */
    override suspend fun delete(
        id: Long,
        deleteFiles: Boolean,
        addImportListExclusion: Boolean,
    ): NetworkResult<Unit> =
        ListenarrRequest(httpClient, endpointUrl("library/$id"), this, mapOf("deleteFiles" to deleteFiles), 0).run()
            .map { }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getReleases(params: ReleaseParams): NetworkResult<List<ArrRelease>> {
        // Only Audiobook params are accepted; any other kind returns an Error without sending a
        // request.
        if (params !is ReleaseParams.Audiobook) return NetworkResult.Error(message = "Non-audiobook params type: $params")
        // Searches by the query text, not by an id, and casts the result unchecked to a list of
        // releases.
        return ListenarrRequest(httpClient, endpointUrl("search/releases"), this, mapOf("query" to params.query), 1).run()
            .map { it as List<ArrRelease> }
    }

    /**
     * Sends the audiobook id to the command endpoint and drops the reply.
     */
    override suspend fun performAutomaticSearch(id: Long): NetworkResult<Unit> =
        ListenarrRequest(httpClient, endpointUrl("command"), this, mapOf("audiobookId" to id), 2).run().map { }

    /**
     * The service is asked for the whole queue; page and pageSize go only to the mapper.
     */
    override suspend fun fetchActivityTasks(page: Int, pageSize: Int): NetworkResult<QueuePage> =
        sendGet<ListenarrQueueResponse>("queue").map(ListenarrQueuePageMapper(page, pageSize, this))

    /**
     * The mapper turns the history reply into the shared history items, and the result is cast
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getHistory(page: Int, pageSize: Int): NetworkResult<List<HistoryItem>> =
        sendGet<ListenarrHistoryResponse>("history", mapOf("page" to page, "pageSize" to pageSize))
            .map { ListenarrResultMapper(this, 2).invoke(it) as List<HistoryItem> }

    /**
     * Reads the history of one audiobook, named by its id in the path, and maps it the same way as
     * getHistory.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getItemHistory(
        page: Int,
        pageSize: Int,
        itemId: Long,
        filterId: Long?,
    ): NetworkResult<List<HistoryItem>> =
        sendGet<ListenarrHistoryResponse>("history/audiobook/$itemId")
            .map { ListenarrResultMapper(this, 2).invoke(it) as List<HistoryItem> }

    /** Deletes one file of an audiobook from disk. */
    suspend fun deleteAudiobookFile(fileId: Long): NetworkResult<Unit> = networkSafeCall {
        // Any exception thrown by the delete block is turned into a NetworkResult by
        // networkSafeCall.
        ListenarrDeleteAudiobookFileBlock(this, fileId).invoke(null, null, null)
    }

    /** Moves an audiobook's files on disk from its old base path to its new one. */
    suspend fun moveAudiobookFiles(id: Long, sourcePath: String, destinationPath: String): NetworkResult<Unit> =
        sendBody<Map<String, String>, Unit>("library/$id/move", mapOf("sourcePath" to sourcePath, "destinationPath" to destinationPath)) {
            // The body carries both paths as strings; the reply is dropped.
            method = HttpMethod.Post
        }

    /** The metadata the service finds for an audiobook's ASIN. */
    suspend fun getMetadata(asin: String): NetworkResult<AudiobookMetadataResponse> =
        GetMetadataInlinedGet(httpClient, endpointUrl("metadata/$asin"), emptyMap(), this)()
}
