/*
 * Wraps Plex search, metadata lookup by ratingKey, leaf listing and item refresh, each through
 * withDirectIpFallback.
 */
package com.ixdavo.arrmatey.mediaserver.client

import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.safeGet
import com.ixdavo.networking.safePut
import io.ktor.client.request.parameter

internal suspend fun PlexClient.search(query: String): NetworkResult<SearchResponse> {
    return withDirectIpFallback {
        client.safeGet<SearchResponse>(
            urlString = "$baseUrl/search"
        ) {
            // ktor encodes the query value, so spaces or symbols in a search need no escaping
            // here.
            parameter("query", query)
        }
    }
}

internal suspend fun PlexClient.metadataItem(
    ratingKey: String
): NetworkResult<MetadataItemResponse> {
    return withDirectIpFallback {
        client.safeGet<MetadataItemResponse>(
            urlString = "$baseUrl/library/metadata/$ratingKey"
        )
    }
}

internal suspend fun PlexClient.metadataLeaves(
    ratingKey: String
): NetworkResult<SectionItemsResponse> {
    // allLeaves is decoded as SectionItemsResponse, the same type getSectionMedia returns.
    return withDirectIpFallback {
        client.safeGet<SectionItemsResponse>(
            urlString = "$baseUrl/library/metadata/$ratingKey/allLeaves"
        )
    }
}

internal suspend fun PlexClient.refreshItem(
    ratingKey: String
): NetworkResult<GenericResponse> {
    // Even this PUT is repeated on an error result once the switch to the direct IP succeeds.
    return withDirectIpFallback {
        client.safePut<GenericResponse>(
            urlString = "$baseUrl/library/metadata/$ratingKey/refresh"
        )
    }
}
