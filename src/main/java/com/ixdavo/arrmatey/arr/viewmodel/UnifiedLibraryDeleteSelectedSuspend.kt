/*
 * Deletes the selected items on the selected instance's repository after saving both delete
 * options in one preference update, then exits selection mode and refreshes the library.
 */
package com.ixdavo.arrmatey.arr.viewmodel

internal suspend fun UnifiedLibraryViewModel.unifiedLibraryDeleteSelectedSuspend(deleteFiles: Boolean, addExclusion: Boolean) {
    with(selectionState) {
        val instance = _selectedInstance.value ?: return
        // Returns silently when no instance is selected or the instance manager has no repository
        // for its id, so no preferences are saved.
        val repository = instanceManager.getArrRepository(instance.id) ?: return

        safeSavePreference { copy(deleteDeleteFiles = deleteFiles, deleteAddExclusion = addExclusion) }

        unifiedLibraryDeleteSelectedScope(
            selectedIds = selectedIds.value,
            repository = repository,
            deleteFiles = deleteFiles,
            addExclusion = addExclusion,
        )

        // Runs only once every delete has completed, because the scope call suspends until then.
        exitSelectionMode()
        repository.refreshLibrary()
    }
}
