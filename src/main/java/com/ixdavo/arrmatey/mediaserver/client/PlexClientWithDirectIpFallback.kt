package com.ixdavo.arrmatey.mediaserver.client

import com.ixdavo.networking.NetworkResult

/**
 * Runs block at most twice; a failed retry reports the first error, not the retry's.
 */
internal suspend fun <T> PlexClient.withDirectIpFallback(
    block: suspend () -> NetworkResult<T>
): NetworkResult<T> {
    val result = block()
    if (result !is NetworkResult.Error) return result

    // Retry once against the server's direct IP; keep the original error if that fails too
    if (!switchToDirectIp()) return result
    val retried = block()
    return if (retried is NetworkResult.Error) result else retried
}
