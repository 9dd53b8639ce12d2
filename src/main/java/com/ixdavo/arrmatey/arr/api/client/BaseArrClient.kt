package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ArrDiskSpace
import com.ixdavo.arrmatey.arr.api.model.ArrHealth
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.ArrSoftwareStatus
import com.ixdavo.arrmatey.arr.api.model.ArrUpdate
import com.ixdavo.arrmatey.arr.api.model.BlocklistPage
import com.ixdavo.arrmatey.arr.api.model.CommandPayload
import com.ixdavo.arrmatey.arr.api.model.FilesystemResponse
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.QueuePage
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.arr.api.model.WantedPage
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.networkSafeCall
import dev.shivathapaa.logger.api.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Common base of the *arr clients: the instance's API base URL and key, the shared request
 * helpers, and the calls that every *arr API answers the same way. Media-specific calls are
 * overridden by each client; the defaults of those report that the service has no such call.
 */
abstract class BaseArrClient(val httpClient: HttpClient) {
    abstract val instance: Instance

    /** Path of the API under the instance URL, such as "api/v3". */
    open val apiBase: String get() = instance.type.apiBase

    /** Read on every request, so a client whose apiBase changes follows it. */
    val baseUrl: String get() = baseUrlFor(apiBase)

    /** The instance's URL with [apiBase] under it. */
    fun baseUrlFor(apiBase: String): String = "${instance.effectiveBaseUrl.trimEnd('/')}/${apiBase.trim('/')}"

    open val log: Logger? = null

    /** The *arr services take the key in the X-Api-Key header. */
    fun appendInstanceApiKey(builder: HttpRequestBuilder) {
        builder.header(API_KEY_HEADER, instance.apiKey)
    }

    @JvmName("appendInstanceApiKeyToRequest")
    fun HttpRequestBuilder.appendInstanceApiKey() = appendInstanceApiKey(this)

    fun endpointUrl(endpoint: String): String = "$baseUrl/${endpoint.trimStart('/')}"

    // ── Request helpers ──────────────────────────────────────────────────────

    /** A request without a body; null parameters are left out, lists repeat their key. */
    suspend inline fun <reified T> sendGet(
        endpoint: String,
        extraParams: Map<String, Any?> = emptyMap(),
        method: HttpMethod = HttpMethod.Get,
    ): NetworkResult<T> = networkSafeCall {
        httpClient.request {
            this.method = method
            url(endpointUrl(endpoint))
            appendInstanceApiKey(this)
            url(ParamAppender(extraParams.filterNotNullValues()))
        }.body<T>()
    }

    suspend inline fun <reified T> sendDelete(
        endpoint: String,
        params: Map<String, Any?> = emptyMap(),
    ): NetworkResult<T> = sendGet(endpoint, params, HttpMethod.Delete)

    /** A request with a JSON body; [configure] sets the method. */
    suspend inline fun <reified B, reified R> sendBody(
        endpoint: String,
        body: B,
        crossinline configure: HttpRequestBuilder.() -> Unit,
    ): NetworkResult<R> = sendBodyWithParams<B, R>(endpoint, body, emptyMap(), configure)

    suspend inline fun <reified B, reified R> sendBodyWithParams(
        endpoint: String,
        body: B,
        queryParams: Map<String, Any?>,
        crossinline configure: HttpRequestBuilder.() -> Unit,
    ): NetworkResult<R> = networkSafeCall {
        httpClient.request {
            url(endpointUrl(endpoint))
            appendInstanceApiKey(this)
            url(ParamAppender(queryParams.filterNotNullValues()))
            contentType(ContentType.Application.Json)
            setBody(body)
            configure()
        }.body<R>()
    }

    // ── System ───────────────────────────────────────────────────────────────

    open suspend fun getStatus(): NetworkResult<ArrSoftwareStatus> = sendGet("system/status")

    open suspend fun testConnection(): NetworkResult<Unit> = getStatus().map { }

    open suspend fun getHealth(): NetworkResult<List<ArrHealth>> = sendGet("health")

    open suspend fun getDiskSpace(): NetworkResult<List<ArrDiskSpace>> = sendGet("diskspace")

    open suspend fun getUpdates(): NetworkResult<List<ArrUpdate>> = sendGet("update")

    // ── Settings the add and edit sheets read ────────────────────────────────

    open suspend fun getRootFolders(): NetworkResult<List<RootFolder>> = sendGet("rootfolder")

    open suspend fun getQualityProfiles(): NetworkResult<List<QualityProfile>> = sendGet("qualityprofile")

    open suspend fun getMetadataProfiles(): NetworkResult<List<MetadataProfile>> = sendGet("metadataprofile")

    open suspend fun getTags(): NetworkResult<List<Tag>> = sendGet("tag")

    // ── Library ──────────────────────────────────────────────────────────────

    open suspend fun getLibrary(): NetworkResult<List<ArrMedia>> = unsupported("library")

    open suspend fun getDetail(id: Long): NetworkResult<ArrMedia> = unsupported("details")

    open suspend fun lookup(params: LookupParams): NetworkResult<List<ArrMedia>> = unsupported("lookup")

    open suspend fun addItemToLibrary(item: ArrMedia): NetworkResult<ArrMedia> = unsupported("add")

    open suspend fun update(item: ArrMedia): NetworkResult<ArrMedia> = unsupported("update")

    /** Saves an edited item; [moveFiles] moves its files when its path changed. */
    open suspend fun edit(item: ArrMedia, moveFiles: Boolean): NetworkResult<Unit> =
        update(item).map { }

    open suspend fun delete(
        id: Long,
        deleteFiles: Boolean,
        addImportListExclusion: Boolean,
    ): NetworkResult<Unit> = unsupported("delete")

    open suspend fun getCalendar(start: LocalDate, end: LocalDate): NetworkResult<List<Any>> =
        unsupported("calendar")

    // ── Searches and commands ────────────────────────────────────────────────

    /** The service reads the command by its name, which a payload without fields (an object) doesn't serialize. */
    open suspend fun command(payload: CommandPayload): NetworkResult<Unit> =
        sendBody<JsonObject, Unit>("command", JsonObject(commandJson.encodeToJsonElement(payload).jsonObject + ("name" to JsonPrimitive(payload.name)))) { method = HttpMethod.Post }

    open suspend fun performAutomaticSearch(id: Long): NetworkResult<Unit> = unsupported("search")

    /** Starts the automatic search for a newly added item. */
    suspend fun searchForMedia(id: Long): NetworkResult<Unit> = performAutomaticSearch(id)

    open suspend fun getReleases(params: ReleaseParams): NetworkResult<List<ArrRelease>> =
        unsupported("releases")

    /** Sends a release found by an interactive search to the download client. */
    open suspend fun downloadRelease(release: ArrRelease): NetworkResult<Unit> =
        sendBody<ArrRelease, Unit>("release", release) { method = HttpMethod.Post }

    // ── Activity ─────────────────────────────────────────────────────────────

    open suspend fun fetchActivityTasks(page: Int, pageSize: Int): NetworkResult<QueuePage> =
        sendGet<QueuePage>("queue", mapOf("page" to page, "pageSize" to pageSize) + queueIncludes).map { it.setInstance(instance.id, instance.label, instance.type) }

    /** Query flags that make the queue carry its media; each service names them its own way. */
    protected open val queueIncludes: Map<String, Any?> get() = emptyMap()

    open suspend fun deleteActivityTask(
        activityId: Int,
        removeFromClient: Boolean,
        addToBlocklist: Boolean,
        skipRedownload: Boolean,
    ): NetworkResult<Unit> = sendDelete(
        "queue/$activityId",
        mapOf(
            "removeFromClient" to removeFromClient,
            "blocklist" to addToBlocklist,
            "skipRedownload" to skipRedownload,
        ),
    )

    open suspend fun getHistory(page: Int, pageSize: Int): NetworkResult<List<HistoryItem>> =
        unsupported("history")

    open suspend fun getItemHistory(
        page: Int,
        pageSize: Int,
        itemId: Long,
        filterId: Long?,
    ): NetworkResult<List<HistoryItem>> = unsupported("history")

    open suspend fun getWantedMissing(page: Int, pageSize: Int): NetworkResult<WantedPage> =
        sendGet("wanted/missing", mapOf("page" to page, "pageSize" to pageSize, "monitored" to true))

    open suspend fun getWantedCutoff(page: Int, pageSize: Int): NetworkResult<WantedPage> =
        sendGet("wanted/cutoff", mapOf("page" to page, "pageSize" to pageSize, "monitored" to true))

    open suspend fun getBlocklist(page: Int, pageSize: Int): NetworkResult<BlocklistPage> =
        sendGet("blocklist", mapOf("page" to page, "pageSize" to pageSize))

    open suspend fun deleteBlocklistItem(id: Long): NetworkResult<Unit> = sendDelete("blocklist/$id")

    // ── Manual import and the remote file system ─────────────────────────────

    open suspend fun getFilesystem(path: String, includeFiles: Boolean): NetworkResult<FilesystemResponse> =
        sendGet("filesystem", mapOf("path" to path, "includeFiles" to includeFiles))

    fun <T> unsupported(call: String): NetworkResult<T> =
        NetworkResult.Error(message = "${instance.type} has no $call call")

    companion object {
        const val API_KEY_HEADER = "X-Api-Key"
        private val commandJson = Json { encodeDefaults = true; explicitNulls = false }
    }
}

@PublishedApi
internal fun Map<String, Any?>.filterNotNullValues(): Map<String, Any> =
    buildMap { this@filterNotNullValues.forEach { (k, v) -> if (v != null) put(k, v) } }
