package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import com.ixdavo.arrmatey.ui.sheets.AddArtistSheetPreferenceLambda

/**
 * Ordinal 0 requires an ArrMediaViewModel and any other ordinal a UnifiedLibraryViewModel. A
 * mismatch fails the cast.
 */
private suspend fun ArrMediaDeleteMediaCoroutine(
    model: ViewModel,
    deleteFiles: Boolean,
    addImportExclusion: Boolean,
    mediaId: Long,
    ordinal: Int
) {
    when (ordinal) {
        0 -> {
            model as ArrMediaViewModel
            val currentRepository = model.currentRepository
            if (currentRepository != null) {
                // Both choices are saved before the delete runs, so they persist even if the
                // delete fails.
                model.safeSavePreference(AddArtistSheetPreferenceLambda(2,deleteFiles))
                model.safeSavePreference(AddArtistSheetPreferenceLambda(3,addImportExclusion))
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
                val arrRepository = model.instanceManager.getArrRepository(value.id)
                // Nothing is saved or deleted when the instance has no arr repository.
                if (arrRepository != null) {
                    // This branch uses different preference numbers and reports status through
                    // UnifiedLibraryStateCollector.
                    model.safeSavePreference(AddArtistSheetPreferenceLambda(13,deleteFiles))
                    model.safeSavePreference(AddArtistSheetPreferenceLambda(12,addImportExclusion))
                    model.deleteMediaUseCase(
                        arrRepository,
                        mediaId,
                        deleteFiles,
                        addImportExclusion
                    ).collect(UnifiedLibraryStateCollector(model, 2))
                }
            }
        }
    }
}
