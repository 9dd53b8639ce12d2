package com.ixdavo.arrmatey.mediaserver.client

import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.PlexDirectoryListing
import com.ixdavo.arrmatey.mediaserver.model.PlexMediaListing
import com.ixdavo.arrmatey.mediaserver.model.PlexRootContainer
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.safeGet
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.takeFrom

typealias SectionsResponse = PlexRootContainer<PlexDirectoryListing>
typealias SectionItemsResponse = PlexRootContainer<PlexMediaListing>
typealias OnDeckResponse = PlexRootContainer<PlexMediaListing>
typealias SearchResponse = PlexRootContainer<PlexMediaListing>
typealias MetadataItemResponse = PlexRootContainer<PlexMediaListing>

/** Plex answers a refresh with an empty body. */
typealias GenericResponse = Unit

/**
 * Client for one Plex server. Every request carries the integration's token and client
 * identifier and asks for JSON. [pending] replaces the stored URL once a working one has been
 * found (auto-heal or the direct-IP retry).
 */
class PlexClient(
    val integration: MediaServerIntegration,
    httpClient: HttpClient,
) {
    val client: HttpClient = httpClient.config {
        defaultRequest {
            header("X-Plex-Token", integration.token)
            header("X-Plex-Client-Identifier", integration.clientIdentifier)
            header(HttpHeaders.Accept, "application/json")
        }
    }

    var pending: String? = null

    @get:JvmName("currentBaseUrl")
    val baseUrl: String get() = (pending ?: integration.effectiveBaseUrl).trimEnd('/')

    fun getBaseUrl(): String = baseUrl

    /**
     * A `*.plex.direct` address names the server's IP in its first label (dashes for dots); the
     * retry goes to that IP on the same port. Any other address has no direct form: false.
     */
    fun switchToDirectIp(): Boolean {
        val url = URLBuilder().takeFrom(baseUrl)
        val host = url.host
        if (!host.endsWith(".plex.direct")) return false
        val ip = host.substringBefore('.').replace('-', '.')
        if (ip.split('.').size != 4) return false
        url.host = ip
        pending = url.buildString().trimEnd('/')
        return true
    }

    private fun request(path: String) = PlexRefreshItemRequest(client, "$baseUrl$path", this)

    suspend fun librarySectionsRequest(): NetworkResult<SectionsResponse> = request("/library/sections").getSections()

    /** Null start and size leave paging to the server. */
    suspend fun sectionMediaRequest(
        sectionId: String,
        containerStart: Int? = null,
        containerSize: Int? = null,
    ): NetworkResult<SectionItemsResponse> =
        client.safeGetSectionMedia("$baseUrl/library/sections/$sectionId/all", integration, containerStart, containerSize, null)

    suspend fun searchRequest(query: String): NetworkResult<SearchResponse> =
        request("/search?query=${query.encodeURLParameter()}").fetchMediaListing()

    suspend fun metadataRequest(ratingKey: String): NetworkResult<MetadataItemResponse> =
        request("/library/metadata/$ratingKey").getItemMetadata()

    suspend fun episodesRequest(ratingKey: String): NetworkResult<SectionItemsResponse> =
        request("/library/metadata/$ratingKey/allLeaves").fetchMediaListing()

    suspend fun onDeckRequest(): NetworkResult<OnDeckResponse> = request("/library/onDeck").getOnDeck()

    suspend fun refreshRequest(ratingKey: String): NetworkResult<Unit> =
        request("/library/metadata/$ratingKey/refresh").refreshItem()

    /** Marks [ratingKey] watched or unwatched through the scrobble [url] of the library. */
    suspend fun safeGetRequest(httpClient: HttpClient, url: String, ratingKey: String): NetworkResult<Unit> =
        httpClient.safeGet<Unit>(url) {
            parameter("key", ratingKey)
            parameter("identifier", "com.plexapp.plugins.library")
        }
}
