/*
 * Deletes every selected item through the repository's library repository, launching one child
 * coroutine per id so the deletes run concurrently with the same flags.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun arrMediaDeleteSelectedScope(
    selectedIds: Set<Long>,
    repository: ArrInstanceRepository,
    deleteFiles: Boolean,
    addExclusion: Boolean,
) {
    // Suspends until every launched delete finishes; if one throws, the siblings are cancelled and
    // the error reaches the caller.
    coroutineScope {
        selectedIds.forEach { itemId ->
            launch {
                repository.libraryRepository.delete(itemId, deleteFiles, addExclusion)
            }
        }
    }
}
