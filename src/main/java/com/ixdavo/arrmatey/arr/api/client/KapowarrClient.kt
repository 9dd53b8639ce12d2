/*
 * Talks to a comic server's HTTP API for one configured instance, turning its wrapped responses
 * into the shared media, release, queue and root-folder models. Each public override builds an
 * endpoint URL, calls one of the typed request helpers below or a base-class helper, then unwraps
 * the response's result field, treating a null result as empty. Every helper request goes through
 * the private safeCall, which decodes the body as the expected type and returns failures as
 * NetworkResult.Error instead of throwing. Manual-search releases remember their search path, so
 * downloadRelease must be called with a release that getReleases returned.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.CommandPayload
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.KapowarrAboutResponse
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.arr.api.model.KapowarrHistoryResponse
import com.ixdavo.arrmatey.arr.api.model.KapowarrQueueItem
import com.ixdavo.arrmatey.arr.api.model.KapowarrQueueResponse
import com.ixdavo.arrmatey.arr.api.model.KapowarrRelease
import com.ixdavo.arrmatey.arr.api.model.KapowarrReleasesResponse
import com.ixdavo.arrmatey.arr.api.model.KapowarrRootFolderResponse
import com.ixdavo.arrmatey.arr.api.model.QueuePage
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.VolumeDetailsResponse
import com.ixdavo.arrmatey.arr.api.model.VolumesResponse
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.networking.isTimeoutError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.encodeURLParameter
import kotlin.text.Charsets
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Client of the comic service's API: volumes, their releases, history, the download queue and
 * root folders. Its answers wrap the data in an object with an error and a result.
 */
class KapowarrClient(
    override val instance: Instance,
    private val client: HttpClient,
) : BaseArrClient(client) {

    /**
     * Succeeds whenever the about endpoint answers and its body decodes; the about data itself is
     * discarded.
     */
    override suspend fun testConnection(): NetworkResult<Unit> = getStatus(endpointUrl("system/about")).map { }

    /**
     * A null result list gives an empty library, not an error, and each volume is copied to carry
     * this instance's id.
     */
    override suspend fun getLibrary(): NetworkResult<List<ArrMedia>> =
        getLibrary(endpointUrl("volumes")).map { response -> response.result.orEmpty().map { it.copy(instanceId = instance.id) } }

    /**
     * A successful call with a null result becomes a 404 error, using the server's error text when
     * present; for example, id 7 with no error text gives "Volume 7 not found".
     */
    override suspend fun getDetail(id: Long): NetworkResult<ArrMedia> =
        when (val result = getDetail(endpointUrl("volumes/$id"))) {
            is NetworkResult.Success -> result.data.result?.let { NetworkResult.Success(it.copy(instanceId = instance.id)) }
                ?: NetworkResult.Error(code = 404, message = result.data.error ?: "Volume $id not found", errorType = ErrorType.Http)
            is NetworkResult.Error -> result
            // Loading is passed on as itself because the when must cover every NetworkResult case.
            NetworkResult.Loading -> NetworkResult.Loading
        }

    /**
     * Only params.query is sent. Unlike getLibrary, the found volumes are not copied with the
     * instance id.
     */
    override suspend fun lookup(params: LookupParams): NetworkResult<List<ArrMedia>> =
        lookupGet(httpClient, endpointUrl("volumes/search"), mapOf("query" to params.query))
            .map { response -> response.result.orEmpty() }

    /**
     * deleteFiles is sent as delete_folder; addImportListExclusion is never sent.
     */
    override suspend fun delete(
        id: Long,
        deleteFiles: Boolean,
        addImportListExclusion: Boolean,
    ): NetworkResult<Unit> = deleteRequest(httpClient, endpointUrl("volumes/$id"), mapOf("delete_folder" to deleteFiles))

    /** The root folders, in the form the edit and add sheets read. */
    override suspend fun getRootFolders(): NetworkResult<List<RootFolder>> =
        getRootFolders(endpointUrl("rootfolder")).map { response -> response.result.orEmpty().map { RootFolder(it.id, it.folder) } }

    /** Saves the settings the edit sheet changes; the service answers with no volume, so the item is handed back. */
    override suspend fun update(item: ArrMedia): NetworkResult<ArrMedia> {
        // The item must be a ComicVolume; any other ArrMedia makes this cast throw before any
        // request is sent.
        val volume = item as ComicVolume
        // Null settings, such as an unset monitoring scheme, are written as JSON null rather than
        // left out.
        val body = buildJsonObject {
            put("monitored", volume.monitored)
            put("monitor_new_issues", volume.monitorNewIssues)
            put("monitoring_scheme", volume.monitoringScheme?.value)
            put("root_folder", volume.rootFolder)
            put("volume_folder", volume.volumeFolder)
            put("special_version", volume.specialVersion)
        }
        // A reply that does not decode as a JSON object fails the call even if the server applied
        // the change.
        return client.safeCall<JsonObject> {
            url(endpointUrl("volumes/${volume.id}"))
            appendInstanceApiKey()
            contentType(ContentType.Application.Json)
            setBody(body)
            method = HttpMethod.Put
        }.map { volume }
    }

    /** Monitors one issue of a volume, or stops monitoring it. */
    suspend fun setIssueMonitored(issueId: Long, monitored: Boolean): NetworkResult<Unit> =
        client.safeCall<JsonObject> {
            // The body holds only the monitored flag, so the issue's other fields are not touched.
            url(endpointUrl("issues/$issueId"))
            appendInstanceApiKey()
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("monitored", monitored) })
            method = HttpMethod.Put
        }.map { }

    /**
     * Posts an empty JSON object to the volume's own search path and keeps only success or
     * failure.
     */
    override suspend fun performAutomaticSearch(id: Long): NetworkResult<Unit> =
        command(endpointUrl("volumes/$id/search")).map { }

    /** A volume's search goes to the volume's own search; the service has no command endpoint for it. */
    override suspend fun command(payload: CommandPayload): NetworkResult<Unit> =
        if (payload is CommandPayload.Volume) {
            // The searches run one after another, and every id is tried even after one fails; the
            // first failure is returned. For example, with ids [3, 5] where 3 fails, both run and
            // 3's error comes back. An empty id list gives Success.
            payload.volumeIds.map { performAutomaticSearch(it.toLong()) }.firstOrNull { it is NetworkResult.Error } ?: NetworkResult.Success(Unit)
        } else {
            // Every other payload kind is left to the base class.
            super.command(payload)
        }

    /** A volume's or an issue's manual search; each release keeps where it was found, for its grab. */
    override suspend fun getReleases(params: ReleaseParams): NetworkResult<List<ArrRelease>> {
        // The search path stays relative, so volume 12 gives "volumes/12"; params of any other
        // kind return an error without sending a request.
        val searched = when (params) {
            is ReleaseParams.ComicVolume -> "volumes/${params.mediaId}"
            is ReleaseParams.ComicIssue -> "issues/${params.mediaId}"
            else -> return NetworkResult.Error(message = "Non-comic params type: $params")
        }
        // onEach sets the path and media id on each release in place and hands back the same list.
        return getReleases(endpointUrl("$searched/manualsearch")).map { response ->
            response.result.orEmpty().onEach { it.searched = searched; it.mediaId = params.mediaId }
        }
    }

    /** Downloads a release's link for the volume or issue whose search found it. */
    override suspend fun downloadRelease(release: ArrRelease): NetworkResult<Unit> {
        // The release must be a KapowarrRelease whose searched path was set by getReleases; that
        // path decides whether the volume or the issue receives the download.
        val found = release as KapowarrRelease
        // The link is URL-encoded and appended as a query parameter. For example, searched
        // "issues/4" posts to the issues/4/download URL with ?link= and the encoded link.
        return command(endpointUrl("${found.searched}/download") + "?link=" + found.link.encodeURLParameter())
    }

    /** The download queue; its raw entries are read as the comic service's queue items. */
    override suspend fun fetchActivityTasks(page: Int, pageSize: Int): NetworkResult<QueuePage> =
        fetchActivityTasks(endpointUrl("activity/queue")).map { response ->
            val json = Json { ignoreUnknownKeys = true }
            // Each raw entry is decoded with unknown keys ignored, so extra fields in the server's
            // queue items do not break decoding.
            val items = response.result.orEmpty().map { json.decodeFromJsonElement(KapowarrQueueItem.serializer(), it) }
            // The server returns the whole queue in one response and no paging is sent, so the
            // page keeps the requested page and size, uses the item count as the total, and tags
            // its items with this instance.
            QueuePage(page, pageSize, items.size, items).setInstance(instance.id, instance.label, instance.type)
        }

    /** Removes a download from the queue; the service takes none of the other services' options. */
    override suspend fun deleteActivityTask(
        activityId: Int,
        removeFromClient: Boolean,
        addToBlocklist: Boolean,
        skipRedownload: Boolean,
    ): NetworkResult<Unit> = deleteRequest(httpClient, endpointUrl("activity/queue/$activityId"), emptyMap())

    /**
     * Each typed GET helper differs only in the response type it decodes; the onDownload listener
     * ignores every progress update.
     */
    suspend fun getStatus(url: String): NetworkResult<KapowarrAboutResponse> {
        return client.safeCall {
            url(url)
            appendInstanceApiKey()
            onDownload { _, _ -> }
            method = HttpMethod.Get
        }
    }

    suspend fun getLibrary(url: String): NetworkResult<VolumesResponse> {
        return client.safeCall {
            url(url)
            appendInstanceApiKey()
            onDownload { _, _ -> }
            method = HttpMethod.Get
        }
    }

    suspend fun getDetail(url: String): NetworkResult<VolumeDetailsResponse> {
        return client.safeCall {
            url(url)
            appendInstanceApiKey()
            onDownload { _, _ -> }
            method = HttpMethod.Get
        }
    }

    suspend fun getHistory(url: String): NetworkResult<KapowarrHistoryResponse> {
        return client.safeCall {
            url(url)
            appendInstanceApiKey()
            onDownload { _, _ -> }
            method = HttpMethod.Get
        }
    }

    /**
     * Sends the same request as getHistory; only the URL the caller passes decides whether it
     * covers a single item.
     */
    suspend fun getItemHistory(url: String): NetworkResult<KapowarrHistoryResponse> {
        return client.safeCall {
            url(url)
            appendInstanceApiKey()
            onDownload { _, _ -> }
            method = HttpMethod.Get
        }
    }

    suspend fun getReleases(url: String): NetworkResult<KapowarrReleasesResponse> {
        return client.safeCall {
            url(url)
            appendInstanceApiKey()
            onDownload { _, _ -> }
            method = HttpMethod.Get
        }
    }

    /**
     * Sends an empty JSON object as the body and returns Unit on success, so any reply content is
     * not used.
     */
    suspend fun command(url: String): NetworkResult<Unit> {
        return client.safeCall {
            method = HttpMethod.Post
            url(url)
            appendInstanceApiKey()
            contentType(ContentType.Application.Json)
            setBody(emptyMap<String, String>())
            method = HttpMethod.Post
        }
    }

    suspend fun getRootFolders(url: String): NetworkResult<KapowarrRootFolderResponse> {
        return client.safeCall {
            url(url)
            appendInstanceApiKey()
            onDownload { _, _ -> }
            method = HttpMethod.Get
        }
    }

    suspend fun fetchActivityTasks(url: String): NetworkResult<KapowarrQueueResponse> {
        return client.safeCall {
            url(url)
            appendInstanceApiKey()
            onDownload { _, _ -> }
            method = HttpMethod.Get
        }
    }

    // Executes the request and maps every failure to a NetworkResult.Error
    private suspend inline fun <reified T> HttpClient.safeCall(
        crossinline block: HttpRequestBuilder.() -> Unit,
    ): NetworkResult<T> = coroutineScope {
        try {
            // The block fills a fresh builder, and body<T> decodes according to the reified type.
            // When the client validates responses, 4xx answers arrive as ClientRequestException
            // and 5xx answers as ServerResponseException.
            val response = request(HttpRequestBuilder().apply(block))
            NetworkResult.Success(response.body<T>())
        } catch (e: ClientRequestException) {
            val status = e.response.status
            val text = try {
                // Reading the error body can fail as well; it then falls back to an empty string,
                // which selects the status description.
                e.response.bodyAsText(Charsets.UTF_8).trim()
            } catch (ex: Exception) {
                ""
            }
            // Short plain-text bodies are shown as they are; blank, long or JSON bodies fall back to the status text
            val message = if (text.isBlank() || text.length >= 300 || text.startsWith("{") || text.startsWith("[")) {
                // For example, a 401 with an empty body gives "Unauthorized".
                status.description
            } else {
                // For example, a 400 whose body is the short text "Invalid key" is shown as
                // exactly that text, because it is under 300 characters and is not JSON.
                text
            }
            NetworkResult.Error(status.value, message, null, ErrorType.Http)
        } catch (e: ServerResponseException) {
            val status = e.response.status
            // Server error bodies are never read; only the status code and its description are
            // reported.
            NetworkResult.Error(status.value, status.description, null, ErrorType.Http)
        } catch (e: ResponseException) {
            val status = e.response.status
            // Any other ResponseException, such as a redirect response, is reported the same way
            // as a server error.
            NetworkResult.Error(status.value, status.description, null, ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            // Connect timeouts and whole-request timeouts share one message and keep the exception
            // as the cause.
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the caller's coroutine is not reported
            // as a failed request.
            throw e
        } catch (e: Throwable) {
            if (e.isTimeoutError()) {
                NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
            } else if (e.isNoConnectionError()) {
                // Connection errors use the underlying cause's message when there is one, and
                // otherwise the exception's own message.
                NetworkResult.Error(null, e.cause?.message ?: e.message, e, ErrorType.Network)
            } else {
                // Any other failure is reported as Unexpected with the exception attached.
                NetworkResult.Error(null, e.message, e, ErrorType.Unexpected)
            }
        }
    }
}
