/*
 * Fetches a user's item listing from an Emby-style media server and decodes it into the shared
 * items result. Both listing methods pass their arguments to one private inline helper. That
 * helper moves to the IO dispatcher, adds the Emby auth headers, builds the query and decodes the
 * body inside networkSafeCall. The server address and all header values come from the integration
 * at the moment each request is built.
 */
package com.ixdavo.arrmatey.mediaserver.client

import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserItemsResult
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.networkSafeCall

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both aliases name the same result type, so the two listing methods differ only in the return
 * type they declare.
 */
typealias ItemsResponse = MediaBrowserItemsResult
typealias LibraryItemsResponse = MediaBrowserItemsResult

class EmbyClient(
    val integration: MediaServerIntegration,
    val httpClient: HttpClient,
) {
    /**
     * The same authorization string goes under both Authorization and X-Emby-Authorization. The
     * bare token header is added only when a token is set, so a client without a token still sends
     * its identity.
     */
    fun applyAuthHeaders(builder: HttpRequestBuilder) {
        val authHeader = buildAuthHeader()
        builder.header(HttpHeaders.Authorization, authHeader)
        builder.header("X-Emby-Authorization", authHeader)
        if (integration.token.isNotEmpty()) {
            builder.header("X-Emby-Token", integration.token)
        }
    }

    /**
     * Sends the same headers as applyAuthHeaders, but under the MediaBrowser scheme, and also
     * copies a non-empty token into X-MediaBrowser-Token.
     */
    fun applyMediaBrowserAuthHeaders(builder: HttpRequestBuilder) {
        val authHeader = buildString {
            append("MediaBrowser Client=\"ArrMatey\", Device=\"Android\", DeviceId=\"")
            append(integration.clientIdentifier.ifBlank { "arrmatey-device-id" })
            append("\", Version=\"1.0.0\"")
            if (integration.token.isNotEmpty()) {
                append(", Token=\"")
                append(integration.token)
                append("\"")
            }
        }
        builder.header(HttpHeaders.Authorization, authHeader)
        builder.header("X-Emby-Authorization", authHeader)
        if (integration.token.isNotEmpty()) {
            builder.header("X-MediaBrowser-Token", integration.token)
            builder.header("X-Emby-Token", integration.token)
        }
    }

    /**
     * With a blank clientIdentifier and token "abc", this yields Emby Client="ArrMatey",
     * Device="Android", DeviceId="arrmatey-device-id", Version="1.0.0", Token="abc". A
     * whitespace-only identifier also falls back to the default.
     */
    fun buildAuthHeader(): String {
        val userToken = if (integration.token.isNotEmpty()) ", Token=\"${integration.token}\"" else ""
        return "Emby Client=\"ArrMatey\", Device=\"Android\", DeviceId=\"${integration.clientIdentifier.ifBlank { "arrmatey-device-id" }}\", Version=\"1.0.0\"" + userToken
    }

    /**
     * Trailing slashes are trimmed so that appending "/Users/..." never yields a double slash,
     * even when the configured base ends in several slashes.
     */
    val baseUrl: String
        get() = integration.effectiveBaseUrl.trimEnd('/')

    suspend fun getItems(
        userId: String,
        libraryId: String?,
        startIndex: Int? = null,
        limit: Int? = null,
        sortBy: String? = null,
        fields: String = ITEM_FIELDS,
    ): NetworkResult<ItemsResponse> = userItems(userId, libraryId, startIndex, limit, sortBy, fields)

    // The same request as getItems, decoded into LibraryItemsResponse instead.
    suspend fun getLibraryItems(
        userId: String,
        libraryId: String?,
        startIndex: Int? = null,
        limit: Int? = null,
        sortBy: String? = null,
        fields: String = ITEM_FIELDS,
    ): NetworkResult<LibraryItemsResponse> = userItems(userId, libraryId, startIndex, limit, sortBy, fields)

    /**
     * The type is reified so the response body can be decoded into whichever result type the
     * calling listing method declares.
     */
    private suspend inline fun <reified T> userItems(
        userId: String,
        libraryId: String?,
        startIndex: Int?,
        limit: Int?,
        sortBy: String?,
        fields: String,
    ): NetworkResult<T> = withContext(Dispatchers.IO) {
        // Null paging, sort and parent arguments are left out of the query. Fields is always sent.
        networkSafeCall {
            val response = httpClient.get("${baseUrl}/Users/$userId/Items") {
                applyAuthHeaders(this)
                url {
                    libraryId?.let { parameters.append("ParentId", it) }
                    startIndex?.let { parameters.append("StartIndex", it.toString()) }
                    limit?.let { parameters.append("Limit", it.toString()) }
                    sortBy?.let { parameters.append("SortBy", it) }
                    parameters.append("Fields", fields)
                }
            }
            response.body<T>()
        }
    }

    /**
     * ITEM_FIELDS is the default for the fields argument and goes out as one comma-separated
     * Fields query value.
     */
    companion object {
        /** The item fields the repositories map. */
        const val ITEM_FIELDS = "Overview,UserData,ProviderIds,MediaSources,Studios,PremiereDate"
    }
}
