/*
 * Keeps one media-server repository per server type in step with the stored integrations, and
 * keeps a merged cache of every library item from those repositories. A collector on the DAO flow
 * rebuilds the repository map when integrations are enabled, disabled or changed. A second
 * collector on activeRepositories refetches all libraries whenever that map changes;
 * findMatchingItem and updateItemWatched only read and edit that cache. saveIntegration,
 * getRepository, getOrCreateRepository and deleteIntegration write the same map and
 * cachedIntegrations directly, alongside the DAO collector.
 */
package com.ixdavo.arrmatey.mediaserver.repository

import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.discover.model.DiscoverLibraryIndexKt.CLEAN_TITLE_REGEX
import com.ixdavo.arrmatey.mediaserver.client.EmbyClient
import com.ixdavo.arrmatey.mediaserver.client.PlexClient
import com.ixdavo.arrmatey.mediaserver.database.MediaServerIntegrationDao
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.MediaType
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class MediaServerManager(
    val dao: MediaServerIntegrationDao,
    val httpClientFactory: HttpClientFactory,
) {
    /**
     * SupervisorJob keeps a failure in one launched collector from cancelling the other.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val _repositories = MutableStateFlow<Map<MediaServerType, BaseMediaServerRepository>>(emptyMap())
    /**
     * Eager sharing keeps the value current with no subscribers, which refreshAllMediaServerItems
     * relies on when it reads activeRepositories.value.
     */
    val activeRepositories: StateFlow<List<BaseMediaServerRepository>> =
        _repositories.map { it.values.toList() }
            .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Records the integration each repository was built from; it is concurrent because the
     * Default-dispatcher collector and outside callers both write it.
     */
    val cachedIntegrations: MutableMap<MediaServerType, MediaServerIntegration> = ConcurrentHashMap()
    private val _allMediaServerItems = MutableStateFlow<List<UnifiedMediaItem>>(emptyList())
    val allMediaServerItems: StateFlow<List<UnifiedMediaItem>> = _allMediaServerItems.asStateFlow()

    init {
        scope.launch {
            dao.observeAll().collect { integrations ->
                val current = _repositories.value.toMutableMap()
                val enabledIntegrations = integrations.filter { it.enabled }
                val enabledTypes = enabledIntegrations.mapTo(mutableSetOf()) { it.serverType }

                // Types that are missing or disabled are dropped from both maps, so re-enabling
                // one later counts as a change and builds a fresh repository.
                current.keys.subtract(enabledTypes).forEach {
                    current.remove(it)
                    cachedIntegrations.remove(it)
                }

                enabledIntegrations.forEach { integration ->
                    val type = integration.serverType
                    // Structural equality decides a rebuild: after updateIntegrationUrl stores the
                    // new URL here, the DAO emits the same row, it compares equal, and the Plex
                    // repository is kept.
                    if (cachedIntegrations[type] != integration) {
                        current[type] = createRepository(integration)
                        cachedIntegrations[type] = integration
                    }
                }

                // A map equal to the previous one does not emit, so an unchanged DAO emission
                // triggers no library refetch.
                _repositories.value = current
            }
        }
        // Refresh allMediaServerItems whenever the active repository set changes.
        scope.launch {
            // Collection is conflated, so repository changes that arrive during a slow refresh
            // collapse into one later refresh.
            activeRepositories.collect { repos ->
                if (repos.isEmpty()) {
                    _allMediaServerItems.value = emptyList()
                } else {
                    refreshAllMediaServerItems()
                }
            }
        }
    }

    // Returns the best matching item from the already-fetched unified library list by TMDB ID,
    // TVDB ID, or normalised title + optional type/year. Returns null immediately if the cache
    // has not yet been populated — never triggers a network fetch per call.
    fun findMatchingItem(
        tmdbId: Long? = null,
        tvdbId: Long? = null,
        title: String? = null,
        year: Int? = null,
        type: MediaType? = null,
    ): UnifiedMediaItem? {
        val all = _allMediaServerItems.value
        if (all.isEmpty()) return null
        // The inner return exits findMatchingItem at the first TMDB hit; ids of zero or below are
        // ignored, and no hit falls through to TVDB, then title.
        tmdbId?.takeIf { it > 0L }?.let { id -> all.firstOrNull { it.tmdbId == id }?.let { return it } }
        tvdbId?.takeIf { it > 0L }?.let { id -> all.firstOrNull { it.tvdbId == id }?.let { return it } }
        if (title != null && title.isNotBlank()) {
            val normalizedTitle = title.replace(CLEAN_TITLE_REGEX, "").lowercase()
            // Both titles go through the same regex and lowercasing, so only what remains must
            // match; an item with no year matches any requested year.
            return all.firstOrNull { item ->
                item.title
                    .replace(CLEAN_TITLE_REGEX, "")
                    .lowercase() == normalizedTitle &&
                        (type == null || item.type == type) &&
                        (year == null || item.year == null || item.year == year)
            }
        }
        return null
    }

    // Fetches library contents from all repositories in parallel and populates allMediaServerItems.
    private suspend fun refreshAllMediaServerItems(): List<UnifiedMediaItem> = coroutineScope {
        val repos = activeRepositories.value
        // Also clears the cache, so removing every repository leaves no stale items.
        if (repos.isEmpty()) { _allMediaServerItems.value = emptyList(); return@coroutineScope emptyList() }
        val allItems = repos.map { repo ->
            async {
                // A failed library listing or content fetch yields an empty list, so that server
                // or library contributes nothing while the rest still load.
                val libraries = repo.getLibraries(true).let { if (it is NetworkResult.Success) it.data else emptyList() }
                libraries.map { lib ->
                    async {
                        val result = repo.getAllLibraryContents(lib.id, true)
                        if (result is NetworkResult.Success) result.data else emptyList()
                    }
                }.awaitAll().flatten()
            }
        }.awaitAll().flatten()
        // Replaces the whole cache, so any watched flag set by updateItemWatched is overwritten by
        // server data on the next refresh.
        _allMediaServerItems.value = allItems
        allItems
    }

    // Optimistically toggles the watched/unwatched flag on a single item in the cache
    // without re-fetching the full library list.
    fun updateItemWatched(itemId: String, watched: Boolean) {
        // Every cached item with this id is changed; the server itself is not contacted here.
        _allMediaServerItems.value = _allMediaServerItems.value.map { item ->
            if (item.id == itemId) item.copy(played = watched) else item
        }
    }

    /**
     * Builds a fresh HttpClient configured from this integration for each repository.
     */
    private fun createRepository(integration: MediaServerIntegration): BaseMediaServerRepository =
        createRepository(integration, HttpClient { httpClientFactory.clientConfig(this, integration) })

    private fun createRepository(integration: MediaServerIntegration, client: HttpClient): BaseMediaServerRepository {
        return when (integration.serverType) {
            MediaServerType.Plex -> {
                // The Plex callback stores a changed URL through updateIntegrationUrl, which also
                // updates cachedIntegrations so the DAO collector keeps this repository.
                PlexRepository(PlexClient(integration, client)) { url ->
                    updateIntegrationUrl(integration.serverType, url)
                }
            }
            MediaServerType.Jellyfin -> {
                // Jellyfin is served through the same EmbyClient as Emby, wrapped in its own
                // repository type.
                JellyfinRepository(EmbyClient(integration, client))
            }
            MediaServerType.Emby -> {
                EmbyRepository(EmbyClient(integration, client))
            }
        }
    }

    suspend fun saveIntegration(integration: MediaServerIntegration): Long {
        val id = dao.insert(integration)
        // Caching the copy with the database id lets it equal the row the DAO later emits, so the
        // collector does not rebuild the repository just added.
        val saved = integration.copy(id = id)
        val type = integration.serverType
        cachedIntegrations[type] = saved
        val repository = createRepository(saved)
        _repositories.update { it + (type to repository) }
        return id
    }

    suspend fun updateIntegrationUrl(type: MediaServerType, newUrl: String) {
        // Returns without writing when no row exists for the type or the URL is unchanged.
        val current = dao.getByType(type) ?: return
        if (current.url == newUrl) return
        val updated = current.copy(url = newUrl)
        dao.insert(updated)
        cachedIntegrations[type] = updated
    }

    fun getRepository(type: MediaServerType): BaseMediaServerRepository? {
        // Falls back to building from cachedIntegrations and storing the result, so a type with no
        // cached integration yields null.
        return _repositories.value[type] ?: run {
            val integration = cachedIntegrations[type] ?: return null
            createRepository(integration).also { repo ->
                _repositories.update { it + (type to repo) }
            }
        }
    }

    fun getOrCreateRepository(integration: MediaServerIntegration): BaseMediaServerRepository{
        val type = integration.serverType
        // The existing repository is reused only when it was built from an equal integration;
        // otherwise a new one replaces it and the cache is updated.
        return _repositories.value[type]
            ?.takeIf { cachedIntegrations[type] == integration }
            ?: createRepository(integration).also { repo ->
                cachedIntegrations[type] = integration
                _repositories.update { it + (type to repo) }
            }
    }

    suspend fun testConnection(integration: MediaServerIntegration): NetworkResult<*> {
        return try {
            // Uses its own client, closed in finally whatever the outcome, and never touches the
            // maps, so a test leaves the active repositories unchanged.
            val client = HttpClient { httpClientFactory.clientConfig(this, integration) }
            try {
                val repository = createRepository(integration, client)
                repository.getLibraries(false)
            } finally {
                client.close()
            }
        } catch (e: Exception) {
            // Any exception becomes an Error, with a fixed message when the exception has none.
            NetworkResult.Error(message = e.message ?: "Connection test failed", cause = e)
        }
    }

    suspend fun deleteIntegration(type: MediaServerType) {
        // Maps are cleared directly rather than waiting for the DAO collector, which later finds
        // the type absent and has nothing left to remove.
        dao.deleteByType(type)
        cachedIntegrations.remove(type)
        _repositories.update { it - type }
    }
}
