/*
 * Keeps one cached list each of quality profiles, metadata profiles, root folders and tags for a
 * single client, and publishes them as read-only state flows that start empty. Each refresh method
 * fetches one list and hands it to the shared `store` step, which replaces the cached list only on
 * success. `refreshAllMetadata` runs all four fetches at the same time.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.client.BaseArrClient
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The quality and metadata profiles, root folders and tags of one *arr instance; a failed refresh keeps the last lists. */
class ArrMetadataRepository(private val client: BaseArrClient) {
    private val _qualityProfiles = MutableStateFlow<List<QualityProfile>>(emptyList())
    val qualityProfiles: StateFlow<List<QualityProfile>> = _qualityProfiles.asStateFlow()

    private val _metadataProfiles = MutableStateFlow<List<MetadataProfile>>(emptyList())
    val metadataProfiles: StateFlow<List<MetadataProfile>> = _metadataProfiles.asStateFlow()

    private val _rootFolders = MutableStateFlow<List<RootFolder>>(emptyList())
    val rootFolders: StateFlow<List<RootFolder>> = _rootFolders.asStateFlow()

    private val _tags = MutableStateFlow<List<Tag>>(emptyList())
    val tags: StateFlow<List<Tag>> = _tags.asStateFlow()

    /**
     * Returns Unit; the fetch result is not passed on, so callers learn of a failure only because
     * the list does not change.
     */
    suspend fun refreshQualityProfiles() = store(client.getQualityProfiles(), _qualityProfiles)

    suspend fun refreshMetadataProfiles() = store(client.getMetadataProfiles(), _metadataProfiles)

    suspend fun refreshRootFolders() = store(client.getRootFolders(), _rootFolders)

    suspend fun refreshTags() = store(client.getTags(), _tags)

    /** All four at once; returns when each has answered. */
    suspend fun refreshAllMetadata() = coroutineScope {
        // The four launches run concurrently as children of `coroutineScope`; if one throws, the
        // others are cancelled and the exception reaches the caller.
        launch { refreshQualityProfiles() }
        launch { refreshMetadataProfiles() }
        launch { refreshRootFolders() }
        launch { refreshTags() }
    }

    /**
     * Only a `Success` writes; any other result leaves the old list as it is, so three cached
     * profiles stay three after a failed refresh.
     */
    private fun <T> store(result: NetworkResult<List<T>>, into: MutableStateFlow<List<T>>) {
        if (result is NetworkResult.Success) into.value = result.data
    }
}
