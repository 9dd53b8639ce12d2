/*
 * Deletes one media item for one of two view models, chosen by ordinal: 0 treats model as an
 * ArrMediaViewModel, and any other value treats it as a UnifiedLibraryViewModel. Each branch first
 * saves the two delete choices as preferences, then runs deleteMediaUseCase and hands every
 * emitted status to a collector built with ordinal 2.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel

internal suspend fun ArrMediaDeleteMediaCoroutine(
    model: ViewModel,
    deleteFiles: Boolean,
    addImportExclusion: Boolean,
    mediaId: Long,
    ordinal: Int
) {
    when (ordinal) {
        0 -> {
            // A mismatch between ordinal and the model's real type throws ClassCastException here.
            model as ArrMediaViewModel
            val currentRepository = model.currentRepository
            // With no current repository, nothing is saved or deleted and no status is emitted.
            if (currentRepository != null) {
                model.safeSavePreference { it.copy(deleteDeleteFiles = deleteFiles) }
                model.safeSavePreference { it.copy(deleteAddExclusion = addImportExclusion) }
                // Ordinal 2 makes ArrMediaStateCollector write each emitted OperationStatus into
                // _deleteStatus.
                model.deleteMediaUseCase(
                    currentRepository,
                    mediaId,
                    deleteFiles,
                    addImportExclusion
                )
                    .collect(ArrMediaStateCollector(model, 2))
            }
        }

        else -> {
            model as UnifiedLibraryViewModel
            val value = model._selectedInstance.value
            if (value != null) {
                // The repository is looked up by the selected instance's id, and a null result
                // skips the whole delete without any status.
                val arrRepository = model.instanceManager.getArrRepository(value.id)
                if (arrRepository != null) {
                    // This branch uses different preference numbers and reports status through
                    // UnifiedLibraryViewModelCollector.
                    model.safeSavePreference { copy(deleteDeleteFiles = deleteFiles) }
                    model.safeSavePreference { copy(deleteAddExclusion = addImportExclusion) }
                    model.deleteMediaUseCase(
                        arrRepository,
                        mediaId,
                        deleteFiles,
                        addImportExclusion
                    ).collect(UnifiedLibraryViewModelCollector(model, 2))
                }
            }
        }
    }
}
