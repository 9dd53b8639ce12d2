/*
 * Runs one of four view model jobs chosen by ordinal: track the selected Arr repository, track the
 * selected Bazarr repository, refresh the current library, or bulk-refresh the selected items.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.utils.MultiSelectStateMapCollector

internal suspend fun ArrMediaObserverCoroutine(model: ArrMediaViewModel, ordinal: Int) {
    when (ordinal) {
        // Values pass through MultiSelectStateMapCollector before ArrMediaStateCollector with
        // ordinal 0 stores them as currentRepository.
        0 -> model.selectedRepository.collect(
            MultiSelectStateMapCollector(
                ArrMediaStateCollector(
                    model,
                    0
                ), 16
            )
        )

        1 -> model.getBazarrInstanceRepositoryUseCase.observeSelected()
            .collect(ArrMediaStateCollector(model, 1))

        2 -> {
            val currentRepository = model.currentRepository
            if (currentRepository != null) {
                currentRepository.refreshLibrary()
            }
        }

        else -> {
            val selectionState = model.selectionState
            val currentRepository = model.currentRepository
            if (currentRepository != null) {
                // The selected ids are copied into a list before selection mode is exited below.
                val list = selectionState.selectedIds.value.toList()
                if (list.isNotEmpty()) {
                    model.performRefreshUseCase.bulkRefresh(list, model.getInstanceType(), currentRepository)
                }
                // Selection mode is exited even when nothing was selected, but stays on when there
                // is no current repository.
                selectionState.exitSelectionMode()
            }
        }
    }
}
