/*
 * Adapts a Plex server to the shared media-server repository by building image, app and web URLs
 * from the client's base URL and the stored integration. It also runs library, search, detail,
 * on-deck, episode, refresh and watched-state requests, and maps Plex metadata into unified items.
 * Most requests go through the client's withDirectIpFallback wrapper. Library lists and
 * per-section contents are cached under the base class's cacheMutex, and detail and watched calls
 * pass their results to the base class's cache update helpers. When listing libraries or section
 * contents fails with a recoverable network error, the repository asks plex.tv for the server's
 * connections, probes them, and retries the request once.
 */
package com.ixdavo.arrmatey.mediaserver.repository

import com.ixdavo.arrmatey.mediaserver.client.PlexClient
import com.ixdavo.arrmatey.mediaserver.client.withDirectIpFallback
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.MediaType
import com.ixdavo.arrmatey.mediaserver.model.PlexMetadataItem
import com.ixdavo.arrmatey.mediaserver.model.PlexServerConnection
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaLibrary
import com.ixdavo.networking.NetworkResult
import com.ixdavo.arrmatey.instances.usecase.fetchPlexServersWithParametersSafeGet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * onUrlUpdated receives only the candidate URL that answered a probe during auto-heal; it is not
 * called on failure.
 */
class PlexRepository(
    private val client: PlexClient,
    // Called when auto-heal finds a working URL.
    private val onUrlUpdated: suspend (url: String) -> Unit,
) : BaseMediaServerRepository() {

    override val serverType = MediaServerType.Plex
    override val integration = client.integration

    // ── URL building ──────────────────────────────────────────────────────────

    override fun buildImageUrl(size: Int, path: String, ratingKey: String): String {
        // Absolute http(s) paths are returned untouched, so size has no effect for them; ratingKey
        // is not used in building any URL here.
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        // Make sure the path is absolute before passing it to the transcoder
        val rel = if (path.startsWith("/")) path else "/$path"
        // The transcoder gets the same value for width and height, so the image is bounded by a
        // size-by-size box, and the token rides along as a query parameter.
        return "${client.getBaseUrl()}/photo/:/transcode" +
            "?width=$size&height=$size&minSize=1&upscale=1" +
            "&url=$rel" +
            "&X-Plex-Token=${integration.token}"
    }

    override fun buildDeepLinkUrl(item: UnifiedMediaItem): String {
        val serverId = integration.serverId
        // Without a serverId the server parameter is dropped entirely rather than sent empty.
        val serverParam = serverId?.let { "&server=$it" } ?: ""
        // The metadata key is "/library/metadata/<id>" percent-encoded, so id 123 yields
        // metadataKey=%2Flibrary%2Fmetadata%2F123.
        return "plex://preplay/?metadataKey=%2Flibrary%2Fmetadata%2F${item.id}$serverParam"
    }

    override fun buildWebUrl(item: UnifiedMediaItem): String? {
        // The web URL path needs the server id, so no id means no link.
        val serverId = integration.serverId ?: return null
        return "https://app.plex.tv/desktop/#!/server/$serverId/details" +
            "?key=%2Flibrary%2Fmetadata%2F${item.id}"
    }

    // ── Network helpers ───────────────────────────────────────────────────────

    /** A URL whose host is in Docker's bridge range 172.16.0.0/12, unreachable from a phone. */
    private fun String.isDockerBridgeUrl(): Boolean {
        val octets = substringAfter("://").substringBefore('/').substringBefore(':').split(".")
        return octets.size == 4 && octets[0] == "172" && octets[1].toIntOrNull()?.let { it in 16..31 } == true
    }

    private fun isRecoverableNetworkError(e: NetworkResult.Error): Boolean {
        // A null message is treated as empty, so the error is then judged only by the base URL
        // check.
        val msg = e.message ?: ""
        // The message check is a case-insensitive substring match. Any error at all counts as
        // recoverable while the base URL is a Docker bridge address, whatever its message says.
        return msg.contains("UnknownHostException", ignoreCase = true) ||
            msg.contains("No address associated with hostname", ignoreCase = true) ||
            msg.contains("Unable to resolve host", ignoreCase = true) ||
            msg.contains("Connection refused", ignoreCase = true) ||
            msg.contains("ConnectException", ignoreCase = true) ||
            client.getBaseUrl().isDockerBridgeUrl()
    }

    /**
     * Called when the saved Plex URL is unreachable. Fetches the server's connection list
     * from plex.tv using the stored auth token, then probes each connection until one responds.
     * On success the client's base URL is updated and [onUrlUpdated] is notified.
     *
     * Returns true if a working URL was found and the client was updated.
     */
    private suspend fun autoHealFromPlexTv(): Boolean {
        val token = integration.token
        // Without a token plex.tv cannot be queried, so healing is skipped.
        if (token.isBlank()) return false
        val clientId = integration.clientIdentifier
        val httpClient = client.client

        val resourcesResult = withContext(Dispatchers.IO) {
            fetchPlexServersWithParametersSafeGet(httpClient, token, clientId)
        }
        // Both an Error and a Loading result end healing here.
        if (resourcesResult !is NetworkResult.Success) return false

        // Only resources whose provides value contains "server" are considered.
        val resources = resourcesResult.data.filter { it.provides.contains("server") }
        val savedId = integration.serverId
        // The previously saved server is preferred. Otherwise the first server resource is used,
        // and with none at all healing fails.
        val resource = resources.firstOrNull { it.clientIdentifier == savedId }
            ?: resources.firstOrNull()
            ?: return false

        // Order connections: non-local first, relays last.
        val ordered = resource.connections.sortedWith(
            compareBy<PlexServerConnection> { !it.local }.thenBy { it.relay },
        )
        // The sort key !local is false for local connections, so local connections sort ahead of
        // remote ones, and within each group non-relay connections come before relays. The first
        // candidate that answers a library-sections probe wins.
        for (conn in ordered) {
            // Skip Docker bridge addresses (172.16.0.0/12).
            val octets = conn.address.split(".")
            val isDockerBridge = octets.size == 4 && octets[0] == "172" &&
                octets[1].toIntOrNull()?.let { it in 16..31 } == true
            if (isDockerBridge) continue
            val uri = conn.uri
            val addrUrl = "http://${conn.address}:${conn.port}"
            for (candidate in listOfNotNull(uri, addrUrl.takeUnless { it == uri })) {
                // The candidate is assigned to client.pending before the probe, so each probe runs
                // while pending holds that candidate.
                client.pending = candidate
                val probe = client.withDirectIpFallback { client.librarySectionsRequest() }
                if (probe is NetworkResult.Success) {
                    onUrlUpdated(candidate)
                    // Returning true tells the caller to repeat its original request once.
                    return true
                }
            }
        }
        // Every candidate failed, so the caller keeps its original error.
        return false
    }

    // ── Repository operations ─────────────────────────────────────────────────

    override suspend fun getLibraries(forceRefresh: Boolean): NetworkResult<List<UnifiedMediaLibrary>> {
        if (!forceRefresh) {
            // withLock is inline, so the return inside exits getLibraries directly with the cached
            // list and the lock is released on the way out.
            cacheMutex.withLock {
                cachedLibraries?.let { return NetworkResult.Success(it) }
            }
        }
        var result = client.withDirectIpFallback { client.librarySectionsRequest() }
        // The request is retried at most once, and only when healing reports success; otherwise
        // the first error is returned unchanged.
        if (result is NetworkResult.Error && isRecoverableNetworkError(result)) {
            if (autoHealFromPlexTv()) {
                result = client.withDirectIpFallback { client.librarySectionsRequest() }
            }
        }
        // A null directories list maps to an empty list, which is still cached and returned as
        // success.
        val libraries = when (result) {
            is NetworkResult.Success ->
                result.data.mediaContainer.directories.orEmpty().map { dir ->
                    UnifiedMediaLibrary(
                        id = dir.key,
                        title = dir.title,
                        type = MediaType.fromString(dir.type),
                        serverType = MediaServerType.Plex,
                    )
                }
            is NetworkResult.Error, is NetworkResult.Loading -> return result
        }
        // This is reached only on success, because Error and Loading return earlier.
        cacheMutex.withLock { cachedLibraries = libraries }
        return NetworkResult.Success(libraries)
    }

    override suspend fun getAllLibraryContents(sectionId: String, forceRefresh: Boolean): NetworkResult<List<UnifiedMediaItem>> {
        if (!forceRefresh) {
            cacheMutex.withLock {
                cachedContents[sectionId]?.let { return NetworkResult.Success(it) }
            }
        }
        var result = client.withDirectIpFallback {
            client.sectionMediaRequest(sectionId = sectionId)
        }
        if (result is NetworkResult.Error && isRecoverableNetworkError(result)) {
            if (autoHealFromPlexTv()) {
                result = client.withDirectIpFallback {
                    client.sectionMediaRequest(sectionId = sectionId)
                }
            }
        }
        val contents: NetworkResult<List<UnifiedMediaItem>> = when (result) {
            is NetworkResult.Success -> {
                val mc = result.data.mediaContainer
                // Items with a null or blank ratingKey are dropped here and on every later page.
                val allMetadata = (mc.metadata.orEmpty()).filter { !it.ratingKey.isNullOrBlank() }.toMutableList()
                // Without totalSize the count from the first response is taken as the total, so no
                // further pages are fetched.
                val total = mc.totalSize ?: allMetadata.size
                val pageSize = 500
                // Paging example: with a totalSize of 1200 and 500 items in the first response,
                // pages are requested from start 500 and then from start 1000, each of size 500.
                // The next offset is always the number of items gathered so far.
                while (allMetadata.size < total) {
                    val pageResult = client.withDirectIpFallback {
                        client.sectionMediaRequest(
                            sectionId = sectionId,
                            containerStart = allMetadata.size,
                            containerSize = pageSize,
                        )
                    }
                    // A failed page stops paging and keeps what was gathered so far; the result is
                    // still returned and cached as success.
                    if (pageResult !is NetworkResult.Success) break
                    val page = pageResult.data.mediaContainer.metadata.orEmpty().filter { !it.ratingKey.isNullOrBlank() }
                    // An empty page also ends the loop, which guards against waiting forever for a
                    // total that is never reached.
                    if (page.isEmpty()) break
                    allMetadata.addAll(page)
                }
                // Every item is tagged with the section id as its library id.
                NetworkResult.Success(allMetadata.map { it.toUnifiedMediaItem(sectionId) })
            }
            is NetworkResult.Error, is NetworkResult.Loading -> result
        }
        if (contents is NetworkResult.Success) {
            cacheMutex.withLock { cachedContents[sectionId] = contents.data }
        }
        return contents
    }

    /**
     * There is no caching and no auto-heal here. The limit is applied after blank-key items are
     * removed, so up to limit usable items are returned.
     */
    override suspend fun search(limit: Int, query: String): NetworkResult<List<UnifiedMediaItem>> {
        val result = client.withDirectIpFallback {
            client.searchRequest(query = query)
        }
        return when (result) {
            is NetworkResult.Success -> NetworkResult.Success(
                (result.data.mediaContainer.metadata.orEmpty())
                    .filter { !it.ratingKey.isNullOrBlank() }
                    .take(limit)
                    .map { it.toUnifiedMediaItem() },
            )
            is NetworkResult.Error, is NetworkResult.Loading -> result
        }
    }

    override suspend fun getItemDetail(id: String): NetworkResult<UnifiedMediaItem> {
        val result = client.withDirectIpFallback {
            client.metadataRequest(id)
        }
        // The library id comes from cached contents; this lookup runs even when the request
        // failed.
        val cachedLibraryId = cachedLibraryIdOf(id)
        return when (result) {
            is NetworkResult.Success -> result.data.mediaContainer.metadata
                ?.firstOrNull { !it.ratingKey.isNullOrBlank() }
                ?.toUnifiedMediaItem(cachedLibraryId)
                ?.let { item ->
                    updateItemInCache(item)
                    // The found item is written back into the cache before it is returned.
                    NetworkResult.Success(item)
                }
                ?: NetworkResult.Error(message = "Item not found")
            is NetworkResult.Error, is NetworkResult.Loading -> result
        }
    }

    override suspend fun markWatched(id: String, watched: Boolean): NetworkResult<*> {
        // watched=true hits /:/scrobble and false hits /:/unscrobble.
        val basePath = if (watched) "/:/scrobble" else "/:/unscrobble"
        val httpClient = client.client
        val url = "${client.getBaseUrl()}$basePath"
        // This call runs on the IO dispatcher and does not use withDirectIpFallback, so it always
        // targets the current base URL.
        return withContext(Dispatchers.IO) {
            client.safeGetRequest(httpClient, url, id)
        }.also { if (it is NetworkResult.Success) updateWatchedInCache(id, watched) }
    }

    /**
     * On-deck results are filtered and limited in the same way as search results.
     */
    override suspend fun getContinueWatching(limit: Int): NetworkResult<List<UnifiedMediaItem>> {
        val result = client.withDirectIpFallback {
            client.onDeckRequest()
        }
        return when (result) {
            is NetworkResult.Success -> NetworkResult.Success(
                (result.data.mediaContainer.metadata.orEmpty())
                    .filter { !it.ratingKey.isNullOrBlank() }
                    .take(limit)
                    .map { it.toUnifiedMediaItem() },
            )
            is NetworkResult.Error, is NetworkResult.Loading -> result
        }
    }

    /**
     * The client's result is passed through as is, and no cache is touched.
     */
    override suspend fun refreshItem(id: String): NetworkResult<*> =
        client.withDirectIpFallback {
            client.refreshRequest(id)
        }

    override suspend fun getShowEpisodes(id: String): NetworkResult<List<UnifiedMediaItem>> {
        val result = client.withDirectIpFallback {
            client.episodesRequest(id)
        }
        return when (result) {
            is NetworkResult.Success -> {
                // All episodes with a usable ratingKey are returned, with no limit and no library
                // id.
                val episodes = (result.data.mediaContainer.metadata.orEmpty())
                    .filter { !it.ratingKey.isNullOrBlank() }
                    .map { it.toUnifiedMediaItem() }
                NetworkResult.Success(episodes)
            }
            is NetworkResult.Error, is NetworkResult.Loading -> result
        }
    }

    // ── Mapping ───────────────────────────────────────────────────────────────

    private fun PlexMetadataItem.toUnifiedMediaItem(sectionId: String? = null): UnifiedMediaItem {
        // Codec, resolution and bitrate fields come only from the first media entry.
        val firstMedia = media?.firstOrNull()
        // Callers drop blank ratingKeys before mapping, so the empty fallback is not reached from
        // the shown call sites.
        val id = ratingKey ?: ""
        val mediaType = type?.let { MediaType.fromString(it) } ?: MediaType.UNKNOWN
        // The series image is resolved in order from grandparentThumb, then parentThumb, then a
        // thumb path built from grandparentRatingKey, all at size 400.
        val seriesImageUrl = grandparentThumb?.let { buildImageUrl(400, it, grandparentRatingKey ?: id) }
            // Fall back to parentThumb (the season poster) when grandparentThumb is missing
            ?: parentThumb?.let { buildImageUrl(400, it, parentRatingKey ?: id) }
            // Last resort: the series poster via its metadata path
            ?: grandparentRatingKey?.let {
                buildImageUrl(400, "/library/metadata/$it/thumb", it)
            }
        val thumbUrl = thumb?.let { buildImageUrl(400, it, id) }
        val isEpisode = mediaType == MediaType.EPISODE

        val tmdbGuid = guids?.firstOrNull { it.id.startsWith("tmdb://") }?.id
            ?: guid?.takeIf { it.startsWith("tmdb://") }
        val tmdbId = if (tmdbGuid != null) {
            tmdbGuid.removePrefix("tmdb://").toLongOrNull()
        } else {
            guid?.takeIf { it.contains("themoviedb://") }
                ?.substringAfter("themoviedb://")
                ?.substringBefore("?")
                ?.toLongOrNull()
        }
        val tvdbGuid = guids?.firstOrNull { it.id.startsWith("tvdb://") }?.id
            ?: guid?.takeIf { it.startsWith("tvdb://") }
        val tvdbId = if (tvdbGuid != null) {
            tvdbGuid.removePrefix("tvdb://").toLongOrNull()
        } else {
            guid?.takeIf { it.contains("thetvdb://") }
                ?.substringAfter("thetvdb://")
                ?.substringBefore("?")
                ?.toLongOrNull()
        }
        val imdbGuid = guids?.firstOrNull { it.id.startsWith("imdb://") }?.id
            ?: guid?.takeIf { it.startsWith("imdb://") }
        val imdbId = if (imdbGuid != null) {
            imdbGuid.removePrefix("imdb://")
        } else {
            guid?.takeIf { it.contains("imdb://") }
                ?.substringAfter("imdb://")
                ?.substringBefore("?")
        }

        // For episodes the poster is the series image when one exists and the still is the episode
        // thumb. Millisecond offsets become 100-nanosecond ticks, so a viewOffset of 90000 becomes
        // 900000000. An item counts as played when its viewCount is above zero.
        return UnifiedMediaItem(
            id = id,
            title = title.orEmpty(),
            type = mediaType,
            year = year,
            summary = summary,
            posterUrl = if (isEpisode && seriesImageUrl != null) seriesImageUrl else thumbUrl,
            seriesPosterUrl = seriesImageUrl,
            stillUrl = if (isEpisode) thumbUrl else null,
            backdropUrl = (art ?: grandparentArt)?.let { buildImageUrl(720, it, id) },
            tmdbId = tmdbId,
            tvdbId = tvdbId,
            imdbId = imdbId,
            playbackPositionTicks = viewOffset?.let { it * 10_000L },
            durationTicks = duration?.let { it * 10_000L },
            played = (viewCount ?: 0) > 0,
            rating = rating,
            serverType = MediaServerType.Plex,
            serverId = integration.serverId,
            libraryId = sectionId,
            seasonNumber = parentIndex,
            episodeNumber = index,
            seriesTitle = grandparentTitle ?: parentTitle,
            lastPlayedDate = lastViewedAt?.let { it * 1000L }, // epoch seconds → ms
            studio = studio,
            releaseDate = originallyAvailableAt,
            audioCodec = firstMedia?.audioCodec,
            videoCodec = firstMedia?.videoCodec,
            videoResolution = firstMedia?.videoResolution,
            container = firstMedia?.container,
            bitrate = firstMedia?.bitrate,
            audioChannels = firstMedia?.audioChannels,
            videoRange = firstMedia?.videoProfile?.let { profile ->
                when {
                    // The order of checks matters: "dovi" is tested before the looser "dv", and
                    // "hdr10+" before "hdr". "main 10" also maps to HDR, and any other profile
                    // gives null.
                    profile.contains("dovi", ignoreCase = true) -> "DOVI"
                    profile.contains("dv", ignoreCase = true) -> "DOVI"
                    profile.contains("hdr10+", ignoreCase = true) -> "HDR10+"
                    profile.contains("hdr", ignoreCase = true) -> "HDR"
                    profile.contains("main 10", ignoreCase = true) -> "HDR"
                    else -> null
                }
            },
        )
    }
}
