/*
 * Fetches the server's libraries through the manager's repository and publishes them to the view
 * model. It then loads contents for the target library if it is still present, or for every
 * library in parallel. A failed fetch sets an error message, and the loading and refreshing flags
 * are cleared however it ends.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaLibrary
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun loadMediaServerLibrariesAndContents(manager: MediaServerManager, integration: MediaServerIntegration, isRefresh: Boolean, model: UnifiedLibraryViewModel,
                                                targetLibrary: UnifiedMediaLibrary? = null) {
    val repository = manager.getOrCreateRepository(integration)
    val hasCachedLibraries = repository.hasCachedLibraries()

    // The full loading indicator shows only on a first load with nothing cached; refreshes and
    // cached loads skip it.
    if (!isRefresh && !hasCachedLibraries) {
        model._mediaServerIsLoading.value = true
    }

    try {
        when (val result = repository.getLibraries(isRefresh)) {
            is NetworkResult.Success -> {
                model._mediaServerLibraries.value = result.data
                // The target is kept only if the fetched list still holds a library with the same
                // id, so a stale selection becomes null.
                val validLibrary = targetLibrary?.takeIf { lib ->
                    result.data?.any { it.id == lib.id } == true
                }
                model._selectedMediaServerLibrary.value = validLibrary
                model.selectedLibraryByServer[integration.id] = validLibrary

                if (validLibrary != null) {
                    model.loadMediaServerContentsInternal(repository, validLibrary, isRefresh)
                } else {
                    // coroutineScope returns only after every per-library load finishes; if one
                    // throws, the others are cancelled.
                    coroutineScope {
                        result.data.map { library ->
                            async { model.loadMediaServerContentsInternal(repository, library, isRefresh) }
                        }.awaitAll()
                    }
                }
            }

            is NetworkResult.Error -> {
                model._errorMessage.value = result.message ?: "Failed to load libraries"
            }

            NetworkResult.Loading -> {}
        }
    } finally {
        // This runs even when a load throws, so neither flag stays set.
        model._mediaServerIsLoading.value = false
        model._mediaServerIsRefreshing.value = false
    }
}
