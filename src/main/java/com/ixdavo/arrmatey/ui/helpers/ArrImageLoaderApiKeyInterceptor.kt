/*
 * Adds credentials to Coil image requests whose URL matches a configured arr instance or media
 * server. intercept tries arr instances first and media servers only when none match; without a
 * match the request proceeds untouched. Each resolver gets the entry and the matched prefix from
 * findMatch, swaps that prefix for the effective base URL, starts from the entry's own headers,
 * then adds the key or token according to the type ordinal.
 */
package com.ixdavo.arrmatey.ui.helpers

import coil3.intercept.Interceptor
import coil3.network.httpHeaders
import coil3.request.ImageResult

class ArrImageLoaderApiKeyInterceptor(
    private val koin: ArrImageLoader
) : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val url = request.data.toString()

        val resolved = resolveArrInstance(url)
            ?: resolveMediaServerInstance(url)

        return if (resolved != null) {
            val newRequest = request.newBuilder()
                .data(resolved.url)
                .httpHeaders(resolved.headers)
                .build()
            // The rewritten request replaces the original for the rest of the chain, so the fetch
            // goes to the new URL with the built headers.
            chain.withRequest(newRequest).proceed()
        } else {
            chain.proceed()
        }
    }

    private fun resolveArrInstance(
        url: String
    ): ResolvedImageData? {
        val instances = koin.instanceManager.instanceRepositories.value.values
            .toList()
            .map { it.instance }

        val match = koin.findMatch(
            url, instances,
            { it.url },
            { it.effectiveBaseUrl },
            { it.localNetworkEndpoint }
        ) ?: return null

        val instance = match.first
        val matchedBaseUrl = match.second
        val effectiveBaseUrl = instance.effectiveBaseUrl.trimEnd('/')

        // Only the length of matchedBaseUrl is used, so this relies on url starting with it: a
        // 22-character matched prefix is cut off and whatever followed it is appended to the
        // effective base URL.
        var effectiveUrl = if (matchedBaseUrl != effectiveBaseUrl) {
            effectiveBaseUrl + url.substring(matchedBaseUrl.length)
        } else {
            url
        }

        val headersBuilder = koin.createHeadersBuilder(instance.headers)
        val apiKey = instance.apiKey
        // The way the API key is passed depends on the instance type
        when (instance.type.ordinal) {
            // Ordinals 6 and 11 carry the key only as a query parameter, with the two parameter
            // names swapped; 10 only as a bearer header; every other type gets both a header and a
            // query parameter.
            6 -> effectiveUrl = koin.appendQueryParamIfMissing(effectiveUrl, "api_key", apiKey, "apikey")
            10 -> headersBuilder.set("Authorization", "Bearer $apiKey")
            11 -> effectiveUrl = koin.appendQueryParamIfMissing(effectiveUrl, "apikey", apiKey, "api_key")
            else -> {
                headersBuilder.set("X-Api-Key", apiKey)
                effectiveUrl = koin.appendQueryParamIfMissing(effectiveUrl, "apikey", apiKey, null)
            }
        }

        return ResolvedImageData(
            url = effectiveUrl,
            headers = headersBuilder.build()
        )
    }

    private fun resolveMediaServerInstance(
        url: String
    ): ResolvedImageData? {
        val mediaServerManager = koin.mediaServerManager
        // Cached integrations are used whenever any exist; only an empty cache falls back to the
        // integrations of the active repositories.
        val integrations = mediaServerManager.cachedIntegrations.values.toList().ifEmpty {
            mediaServerManager.activeRepositories.value.map { it.integration }
        }

        val match = koin.findMatch(
            url, integrations,
            { it.url },
            { it.effectiveBaseUrl },
            { it.localNetworkEndpoint }
        ) ?: return null

        val instance = match.first
        val matchedBaseUrl = match.second
        val effectiveBaseUrl = instance.effectiveBaseUrl.trimEnd('/')

        var effectiveUrl = if (matchedBaseUrl != effectiveBaseUrl) {
            effectiveBaseUrl + url.substring(matchedBaseUrl.length)
        } else {
            url
        }

        val headersBuilder = koin.createHeadersBuilder(instance.headers)
        // Any server type ordinal other than 0, 1 or 2 throws NoWhenBranchMatchedException, so
        // intercept gives no result for that request.
        val token = instance.token
        // Server type 0 takes a Plex token, types 1 and 2 take Emby-style tokens
        when (instance.serverType.ordinal) {
            // A blank token adds no auth to headers or URL, but the base-URL rewrite above still
            // applies.
            0 -> if (token.isNotBlank()) {
                headersBuilder.set("X-Plex-Token", token)
                effectiveUrl = koin.appendQueryParamIfMissing(effectiveUrl, "X-Plex-Token", token, null)
            }
            1, 2 -> if (token.isNotBlank()) {
                headersBuilder.set("X-Emby-Token", token)
                headersBuilder.set("X-MediaBrowser-Token", token)
                effectiveUrl = koin.appendQueryParamIfMissing(effectiveUrl, "api_key", token, "apikey")
            }
            else -> throw NoWhenBranchMatchedException()
        }

        return ResolvedImageData(
            url = effectiveUrl,
            headers = headersBuilder.build()
        )
    }
}
