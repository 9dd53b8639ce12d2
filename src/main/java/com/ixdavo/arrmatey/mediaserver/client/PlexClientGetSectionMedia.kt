/*
 * Fetches one page of a library section's items by GET, with optional paging and sort query
 * parameters, through withDirectIpFallback.
 */
package com.ixdavo.arrmatey.mediaserver.client

import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.safeGet
import io.ktor.client.request.parameter

internal suspend fun PlexClient.getSectionMedia(
    sectionId: String,
    start: Int?,
    size: Int?,
    sort: String?,
): NetworkResult<SectionItemsResponse> {
    return withDirectIpFallback {
        client.safeGet<SectionItemsResponse>(
            urlString = "$baseUrl/library/sections/${sectionId}/all"
        ) {
            // Null values are skipped by ktor's parameter()
            parameter("X-Plex-Container-Start", start)
            // Start and size are sent independently, so either can be given without the other.
            parameter("X-Plex-Container-Size", size)
            parameter("sort", sort)
        }
    }
}
