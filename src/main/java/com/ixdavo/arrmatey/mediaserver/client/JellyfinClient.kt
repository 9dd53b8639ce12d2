package com.ixdavo.arrmatey.mediaserver.client

import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import io.ktor.client.HttpClient

/**
 * Jellyfin's side of the shared Jellyfin/Emby client: the same API, signed with the MediaBrowser
 * authorization scheme that Jellyfin reads.
 */
class JellyfinClient(
    val integration: MediaServerIntegration,
    val httpClient: HttpClient,
) {
    private val emby = EmbyClient(integration, httpClient)

    val baseUrl: String
        get() = emby.baseUrl

    /** The authorization headers of a request, to add to one sent by hand (the sign-in). */
    fun authHeaders(): Map<String, String> = headersOf(emby::applyMediaBrowserAuthHeaders)
}
