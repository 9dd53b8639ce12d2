/*
 * Saves the chosen delete options as preferences, deletes the selected items on the current
 * repository, then leaves selection mode and refreshes the library.
 */
package com.ixdavo.arrmatey.arr.viewmodel

internal suspend fun ArrMediaViewModel.arrMediaDeleteSelectedSuspend(deleteFiles: Boolean, addExclusion: Boolean) {
    with(selectionState) {
        // With no current repository, nothing is saved or deleted.
        val repository = currentRepository ?: return
        safeSavePreference { it.copy(deleteDeleteFiles = deleteFiles) }
        safeSavePreference { it.copy(deleteAddExclusion = addExclusion) }
        arrMediaDeleteSelectedScope(
            selectedIds = selectedIds.value,
            repository = repository,
            deleteFiles = deleteFiles,
            addExclusion = addExclusion,
        )

        // Reached only after all deletes complete, since the scope call suspends until then.
        exitSelectionMode()
        repository.refreshLibrary()
    }
}
