/*
 * Adapts a Jellyfin server to the app's shared media-server contract by talking to it through an
 * EmbyClient. Each override builds a REST path from client.baseUrl and the integration's user id,
 * runs the call (mostly on Dispatchers.IO) and maps the returned MediaBrowserBaseItem objects
 * through the private toUnifiedMediaItem extension. Library lists and per-library contents are
 * read from and written to the caches inherited from BaseMediaServerRepository; the direct reads
 * and writes here happen inside cacheMutex. Item detail and watched-state changes patch those
 * caches only after a successful call, and Error or Loading results pass through unchanged. Image,
 * web and deep-link URLs are built locally, with no request.
 */
package com.ixdavo.arrmatey.mediaserver.repository

import com.ixdavo.arrmatey.mediaserver.client.EmbyClient
import com.ixdavo.arrmatey.mediaserver.client.getEpisodes
import com.ixdavo.arrmatey.mediaserver.client.getItemDetails
import com.ixdavo.arrmatey.mediaserver.client.getUserViews
import com.ixdavo.arrmatey.mediaserver.client.markWatched
import com.ixdavo.arrmatey.mediaserver.client.markWatchedRecursive
import com.ixdavo.arrmatey.mediaserver.client.resumeItemsSafeGetWithDefaults
import com.ixdavo.arrmatey.mediaserver.client.safeSearchGet
import com.ixdavo.arrmatey.mediaserver.client.unmarkWatched
import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserBaseItem
import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserItemsResult
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.MediaType
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaLibrary
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps no state beyond the client; caching lives in the base class, and integration is taken from
 * the client so requests and built URLs refer to the same server entry.
 */
class JellyfinRepository(
    private val client: EmbyClient
) : BaseMediaServerRepository() {

    /**
     * Read once at construction, so it holds whatever object client.integration referred to at
     * that moment.
     */
    override val integration: MediaServerIntegration = client.integration
    override val serverType: MediaServerType = MediaServerType.Jellyfin

    /**
     * Base for image, web and series-poster URLs, whereas requests go to client.baseUrl; trailing
     * slashes are removed so joined paths do not contain '//'.
     */
    private val baseUrl: String
        get() = integration.effectiveBaseUrl.trimEnd('/')

    /**
     * A missing user id turns into an empty string, giving paths like /Users//Views instead of the
     * text null.
     */
    private val userId: String
        get() = integration.userId ?: ""

    override suspend fun getLibraries(
        forceRefresh: Boolean
    ): NetworkResult<List<UnifiedMediaLibrary>> {
        // A cached list is returned at once unless forceRefresh is true; returning from inside
        // withLock still unlocks cacheMutex.
        if (!forceRefresh) {
            cacheMutex.withLock {
                cachedLibraries?.let { return NetworkResult.Success(it) }
            }
        }
        val url = "${client.baseUrl}/Users/${userId}/Views"
        // No lock is held while the request runs, so concurrent uncached calls can each fetch, and
        // the last to finish sets cachedLibraries.
        val result = withContext(Dispatchers.IO) {
            client.httpClient.getUserViews(url, client)
        }
        return when (result) {
            is NetworkResult.Success -> {
                // The library kind comes from collectionType, or from the view's type string when
                // collectionType is null.
                val libraries = result.data.items.map { view ->
                    UnifiedMediaLibrary(
                        id = view.id,
                        title = view.name,
                        type = MediaType.fromString(view.collectionType ?: view.type),
                        serverType = MediaServerType.Jellyfin
                    )
                }
                // Caching happens only on Success; Error and Loading go back to the caller and
                // keep any earlier cached list.
                cacheMutex.withLock { cachedLibraries = libraries }
                NetworkResult.Success(libraries)
            }
            is NetworkResult.Error -> result
            is NetworkResult.Loading -> result
        }
    }

    override suspend fun getAllLibraryContents(
        libraryId: String,
        forceRefresh: Boolean
    ): NetworkResult<List<UnifiedMediaItem>> {
        // cachedContents is keyed by libraryId, so each library's list is cached and forced to
        // refresh separately.
        if (!forceRefresh) {
            cacheMutex.withLock {
                cachedContents[libraryId]?.let { return NetworkResult.Success(it) }
            }
        }

        // The opening request uses the client's default start index and page size, and its
        // totalRecordCount tells whether further pages are needed.
        val firstResult = client.getLibraryItems(
            userId = userId,
            libraryId = libraryId,
            sortBy = "SortName"
        )

        val result = when (firstResult) {
            is NetworkResult.Success -> {
                val page1 = firstResult.data.items
                val totalCount = firstResult.data.totalRecordCount

                // A first page already holding totalRecordCount items ends the work, including an
                // empty library where both counts are 0.
                if (page1.size >= totalCount) {
                    NetworkResult.Success(page1.map { it.toUnifiedMediaItem(libraryId) })
                } else {
                    val allItems = ArrayList<com.ixdavo.arrmatey.mediaserver.model.MediaBrowserBaseItem>(page1)
                    // Later pages begin at the count collected so far with a limit of 500.
                    // Example: 1200 items in total and 100 on the first page give requests at
                    // startIndex 100, 600 and 1100, after which the size reaches 1200 and the loop
                    // ends.
                    while (allItems.size < totalCount) {
                        val page = client.getLibraryItems(
                            userId = userId,
                            libraryId = libraryId,
                            startIndex = allItems.size,
                            limit = 500,
                            sortBy = "SortName"
                        )
                        // Paging stops early on an empty page, an Error or a Loading result, yet
                        // the items gathered are still returned as Success and cached, so the list
                        // may be shorter than totalRecordCount.
                        when (page) {
                            is NetworkResult.Success ->
                                if (page.data.items.isEmpty()) break else allItems.addAll(page.data.items)
                            is NetworkResult.Error -> break
                            is NetworkResult.Loading -> break
                        }
                    }
                    NetworkResult.Success(allItems.map { it.toUnifiedMediaItem(libraryId) })
                }
            }
            is NetworkResult.Error -> firstResult
            is NetworkResult.Loading -> firstResult
        }

        // The cache is written only once paging is complete, so no other caller reads a partly
        // filled list from cachedContents.
        if (result is NetworkResult.Success) {
            cacheMutex.withLock { cachedContents[libraryId] = result.data }
        }
        return result
    }

    override suspend fun getShowEpisodes(showId: String): NetworkResult<List<UnifiedMediaItem>> {
        // User id and EmbyClient.ITEM_FIELDS are sent as query parameters; the mapped episodes get
        // no libraryId.
        val url = "${client.baseUrl}/Shows/$showId/Episodes"
        return when (val result = withContext(Dispatchers.IO) {
            client.httpClient.getEpisodes("$url?UserId=$userId&Fields=${EmbyClient.ITEM_FIELDS}", client)
        }) {
            is NetworkResult.Success -> NetworkResult.Success(result.data.items.map { it.toUnifiedMediaItem() })
            is NetworkResult.Error -> result
            is NetworkResult.Loading -> result
        }
    }

    override suspend fun getItemDetail(itemId: String): NetworkResult<UnifiedMediaItem> {
        val url = "${client.baseUrl}/Users/${userId}/Items/$itemId"
        return when (val result = withContext(Dispatchers.IO) {
            client.httpClient.getItemDetails(url, client)
        }) {
            is NetworkResult.Success -> {
                // Because the mapper takes libraryId only from its argument, the library id
                // already cached for this item (if any) is kept before updateItemInCache stores
                // the refreshed copy.
                val cachedLibraryId = cachedLibraryIdOf(itemId)
                val item = result.data.toUnifiedMediaItem(cachedLibraryId)
                updateItemInCache(item)
                NetworkResult.Success(item)
            }
            is NetworkResult.Error -> result
            is NetworkResult.Loading -> result
        }
    }

    override suspend fun getContinueWatching(limit: Int): NetworkResult<List<UnifiedMediaItem>> {
        val url = "${client.baseUrl}/Users/${userId}/Items/Resume"
        return when (val result = withContext(Dispatchers.IO) {
            // limit is clamped to 0..127 before becoming a Byte, so 300 is sent as 127 and -1 as
            // 0; a bare toByte() would make 300 into 44.
            client.resumeItemsSafeGetWithDefaults(client.httpClient, url, limit.coerceIn(0, Byte.MAX_VALUE.toInt()).toByte())
        }) {
            is NetworkResult.Success -> NetworkResult.Success(result.data.items.map { it.toUnifiedMediaItem() })
            is NetworkResult.Error -> result
            is NetworkResult.Loading -> result
        }
    }

    override suspend fun markWatched(itemId: String, played: Boolean): NetworkResult<Unit> {
        // Both branches target the same PlayedItems path, with markWatched for played true and
        // unmarkWatched for false.
        val result = if (played) {
            val url = "${client.baseUrl}/Users/${userId}/PlayedItems/$itemId"
            withContext(Dispatchers.IO) {
                client.httpClient.markWatched(url, client)
            }
        } else {
            val url = "${client.baseUrl}/Users/${userId}/PlayedItems/$itemId"
            withContext(Dispatchers.IO) {
                client.httpClient.unmarkWatched(url, client)
            }
        }
        // The cached watched flag follows the server only after a Success, so a failed call leaves
        // the cache unchanged.
        if (result is NetworkResult.Success) {
            updateWatchedInCache(itemId, played)
        }
        return result
    }

    override suspend fun refreshItem(itemId: String): NetworkResult<Unit> {
        // The Refresh path is sent via markWatchedRecursive, and its result comes back unchanged
        // without any cache update.
        val url = "${client.baseUrl}/Items/$itemId/Refresh"
        return withContext(Dispatchers.IO) {
            client.httpClient.markWatchedRecursive(url, client)
        }
    }

    override suspend fun search(limit: Int, query: String): NetworkResult<List<UnifiedMediaItem>> {
        val url = "${client.baseUrl}/Users/${userId}/Items"
        return when (val result = withContext(Dispatchers.IO) {
            // Uses the same 0..127 clamp as getContinueWatching; the query is passed to
            // safeSearchGet as given, and the results carry no libraryId.
            client.safeSearchGet<MediaBrowserItemsResult>(client.httpClient, url, query, limit.coerceIn(0, Byte.MAX_VALUE.toInt()).toByte())
        }) {
            is NetworkResult.Success -> NetworkResult.Success(result.data.items.map { it.toUnifiedMediaItem() })
            is NetworkResult.Error -> result
            is NetworkResult.Loading -> result
        }
    }

    override fun buildWebUrl(item: UnifiedMediaItem): String {
        // A serverId suffix is added only when the integration has one; id 42 with serverId abc
        // ends in id=42&serverId=abc.
        val serverParam = integration.serverId?.let { "&serverId=$it" } ?: ""
        // Jellyfin uses /web/index.html#!/details?id=...
        return baseUrl.trimEnd('/') + "/web/index.html#!/details?id=${item.id}$serverParam"
    }

    override fun buildImageUrl(width: Int, imageTag: String, id: String): String = when {
        // An imageTag that is already a full http or https URL is used as the image URL itself,
        // and width and id are ignored.
        imageTag.startsWith("http://") || imageTag.startsWith("https://") -> imageTag
        else -> {
            // A blank tag leaves out the tag parameter. Example: width 300, id 9 and tag x give
            // <baseUrl>/Items/9/Images/Primary?maxWidth=300&tag=x.
            val tagParam = if (imageTag.isNotBlank()) "&tag=$imageTag" else ""
            "$baseUrl/Items/$id/Images/Primary?maxWidth=$width$tagParam"
        }
    }

    override fun buildDeepLinkUrl(item: UnifiedMediaItem): String {
        val serverParam = integration.serverId?.let { "&serverId=$it" } ?: ""
        return "jellyfin://open?itemId=${item.id}$serverParam"
    }

    // MARK: - Private Helpers

    private fun MediaBrowserBaseItem.toUnifiedMediaItem(libraryId: String? = null): UnifiedMediaItem {
        // The item's own poster uses only the Primary entry of imageTags; the backdrop tag is the
        // first backdropImageTags value, falling back to imageTags["Backdrop"].
        val primaryTag = imageTags?.get("Primary")
        val backdropTag = backdropImageTags?.firstOrNull() ?: imageTags?.get("Backdrop")
        // Codec, container and bitrate come from the first media source alone, and from its first
        // Video and first Audio streams.
        val ms = mediaSources?.firstOrNull()
        val videoStream = ms?.mediaStreams?.firstOrNull { it.type == "Video" }
        val audioStream = ms?.mediaStreams?.firstOrNull { it.type == "Audio" }
        // Resolution is filled in only when width and height are both present; 3840 and 2160 give
        // "3840x2160".
        val videoSize = if (videoStream?.width != null && videoStream.height != null) {
            "${videoStream.width}x${videoStream.height}"
        } else null
        val itemType = MediaType.fromString(type)
        // With a series id but no series tag the poster URL is still built, just untagged; without
        // a series id there is no series poster.
        val seriesPoster = if (seriesId != null && seriesPrimaryImageTag != null) {
            "$baseUrl/Items/$seriesId/Images/Primary?tag=$seriesPrimaryImageTag"
        } else if (seriesId != null) {
            "$baseUrl/Items/$seriesId/Images/Primary"
        } else null

        // A Primary tag is routed through buildImageUrl at width 400; with no tag the untagged
        // Primary URL without maxWidth is used, so ownPoster is never null.
        val ownPoster = primaryTag?.let { buildImageUrl(400, it, id) } ?: "$baseUrl/Items/$id/Images/Primary"
        // Episodes take the series poster as posterUrl and keep their own image as stillUrl; any
        // other type uses its own image and has no still. played is true only if userData reports
        // true, so absent userData reads as unwatched. imdbId checks Imdb before imdb, and studio
        // prefers seriesStudio over the first studio.
        return UnifiedMediaItem(
            id = id,
            title = name,
            type = itemType,
            year = productionYear,
            summary = overview,
            posterUrl = if (itemType == MediaType.EPISODE && seriesPoster != null) seriesPoster else ownPoster,
            seriesPosterUrl = seriesPoster,
            stillUrl = if (itemType == MediaType.EPISODE) ownPoster else null,
            backdropUrl = backdropTag?.let { "$baseUrl/Items/$id/Images/Backdrop/0?maxWidth=720&tag=$it" },
            tmdbId = extractTmdbId(),
            tvdbId = extractTvdbId(),
            imdbId = providerIds?.let { it["Imdb"] ?: it["imdb"] },
            playbackPositionTicks = userData?.playbackPositionTicks,
            durationTicks = runTimeTicks,
            played = userData?.played == true,
            rating = communityRating,
            serverType = MediaServerType.Jellyfin,
            serverId = integration.serverId,
            libraryId = libraryId,
            seasonNumber = parentIndexNumber,
            episodeNumber = indexNumber,
            seriesTitle = seriesName,
            studio = seriesStudio ?: studios?.firstOrNull()?.name,
            releaseDate = premiereDate,
            audioCodec = audioStream?.codec,
            videoCodec = videoStream?.codec,
            videoResolution = videoSize,
            container = ms?.container,
            bitrate = ms?.bitrate,
            audioChannels = audioStream?.channels,
            videoRange = videoStream?.videoRange
        )
    }
}
