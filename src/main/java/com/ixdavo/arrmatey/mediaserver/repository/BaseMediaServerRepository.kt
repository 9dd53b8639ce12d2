/*
 * Keeps an in-memory cache of libraries and their item lists for one media server, guarded by a
 * single coroutine Mutex, and declares the network operations each concrete repository must
 * supply. The has* checks and the lookup read the cache under that lock. The update methods
 * rebuild cached lists after an item changes, so screens reading the cache see the change without
 * a refetch.
 */
package com.ixdavo.arrmatey.mediaserver.repository

import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaLibrary
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class BaseMediaServerRepository {

    /**
     * Every method here touches cachedLibraries and cachedContents only inside this lock. A
     * kotlinx Mutex is not reentrant, so calling one of these methods while already holding it
     * suspends forever.
     */
    val cacheMutex = Mutex()
    var cachedLibraries: List<UnifiedMediaLibrary>? = null
    /**
     * Keyed by library id. A key mapped to an empty list still counts as cached for
     * hasCachedContents.
     */
    val cachedContents = mutableMapOf<String, List<UnifiedMediaItem>>()

    open suspend fun hasCachedLibraries(): Boolean {
        return cacheMutex.withLock {
            cachedLibraries != null
        }
    }

    open suspend fun hasCachedContents(libraryId: String): Boolean {
        return cacheMutex.withLock {
            cachedContents.containsKey(libraryId)
        }
    }

    open suspend fun hasAllCachedContents(ids: List<String>): Boolean {
        return cacheMutex.withLock {
            // The isNotEmpty guard makes an empty id list return false rather than the true that
            // all gives on no elements; with only "a" cached, ["a"] gives true and ["a", "b"]
            // gives false.
            ids.isNotEmpty() && ids.all { cachedContents.containsKey(it) }
        }
    }

    /** The library whose cached contents hold the item, or null when no cached list has it. */
    suspend fun cachedLibraryIdOf(itemId: String): String? = cacheMutex.withLock {
        // mutableMapOf keeps insertion order, so when the same item id sits in several cached
        // libraries, the library inserted first is returned.
        cachedContents.entries.firstOrNull { entry -> entry.value.any { it.id == itemId } }?.key
    }

    suspend fun updateItemInCache(item: UnifiedMediaItem) {
        cacheMutex.withLock {
            // Each list is replaced by a new mapped list, so every library holding the item gets
            // the whole new copy. Lists without that id are rebuilt with their items unchanged.
            cachedContents.keys.toList().forEach { cacheKey ->
                val items = cachedContents[cacheKey] ?: return@forEach
                cachedContents[cacheKey] = items.map {
                    if (it.id == item.id) item else it
                }
            }
        }
    }

    /**
     * An id found in no cached list leaves the cache as it was, with no error.
     */
    suspend fun updateWatchedInCache(itemId: String, watched: Boolean) {
        cacheMutex.withLock {
            cachedContents.keys.toList().forEach { cacheKey ->
                val items = cachedContents[cacheKey] ?: return@forEach
                cachedContents[cacheKey] = items.map {
                    // Only played changes. The other fields of the cached copy stay as they
                    // were.
                    if (it.id == itemId) it.copy(played = watched) else it
                }
            }
        }
    }

    abstract val serverType: MediaServerType
    abstract val integration: MediaServerIntegration

    abstract suspend fun search(limit: Int, query: String): NetworkResult<List<UnifiedMediaItem>>

    abstract suspend fun getLibraries(forceRefresh: Boolean): NetworkResult<List<UnifiedMediaLibrary>>
    abstract suspend fun getAllLibraryContents(libraryId: String, forceRefresh: Boolean): NetworkResult<List<UnifiedMediaItem>>
    abstract suspend fun getContinueWatching(limit: Int): NetworkResult<List<UnifiedMediaItem>>
    abstract suspend fun getShowEpisodes(seasonId: String): NetworkResult<List<UnifiedMediaItem>>
    abstract suspend fun getItemDetail(itemId: String): NetworkResult<UnifiedMediaItem>
    abstract suspend fun markWatched(itemId: String, watched: Boolean): NetworkResult<*>
    abstract suspend fun refreshItem(itemId: String): NetworkResult<*>
    abstract fun buildImageUrl(size: Int, path: String, itemId: String): String?

    /**
     * Build the server-specific URL that opens the item in a client app.
     */
    abstract fun buildDeepLinkUrl(item: UnifiedMediaItem): String?

    /**
     * Build a web URL that opens the item in the server's web UI.
     */
    abstract fun buildWebUrl(item: UnifiedMediaItem): String?
}
