/*
 * Fetches on-deck items and library sections by GET under baseUrl, each through
 * withDirectIpFallback.
 */
package com.ixdavo.arrmatey.mediaserver.client

import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.safeGet

internal suspend fun PlexClient.getOnDeck(): NetworkResult<OnDeckResponse> {
    // baseUrl is read inside the block, so a retry re-reads it after switchToDirectIp.
    return withDirectIpFallback {
        client.safeGet<OnDeckResponse>(
            urlString = "$baseUrl/library/onDeck"
        )
    }
}

internal suspend fun PlexClient.getSections(): NetworkResult<SectionsResponse> {
    return withDirectIpFallback {
        client.safeGet<SectionsResponse>(
            urlString = "$baseUrl/library/sections"
        )
    }
}
