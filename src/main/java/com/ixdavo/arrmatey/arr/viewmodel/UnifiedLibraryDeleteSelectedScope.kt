/*
 * Deletes each selected item through the given repository's library repository, one concurrent
 * child coroutine per id, sharing the same file and exclusion flags.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun unifiedLibraryDeleteSelectedScope(
    selectedIds: Set<Long>,
    repository: ArrInstanceRepository,
    deleteFiles: Boolean,
    addExclusion: Boolean,
) {
    // Suspends until all launched deletes finish; a failure in one cancels the rest and propagates
    // to the caller.
    coroutineScope {
        selectedIds.forEach { itemId ->
            launch {
                repository.libraryRepository.delete(itemId, deleteFiles, addExclusion)
            }
        }
    }
}
