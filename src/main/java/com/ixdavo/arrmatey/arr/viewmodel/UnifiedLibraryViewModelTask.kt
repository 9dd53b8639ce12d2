/*
 * Runs one of two coroutine jobs for the view model: following the selected instance, or
 * refreshing the selected items in bulk.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * Background work of the view model. [mode] 0 follows the selected instance,
 * any other value refreshes the selected items in bulk.
 */
class UnifiedLibraryViewModelTask(
    private val viewModel: UnifiedLibraryViewModel,
    private val mode: Int,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // Skips null selections and passes each non-null instance to the collector in
                // instance mode, which resets the search and the selection and refreshes metadata.
                viewModel._selectedInstance.filterNotNull().collect(UnifiedLibraryViewModelCollector(viewModel, 1))
            }
            else -> {
                // Returns early when no instance is selected or it has no arr repository;
                // selection mode is then left unchanged.
                val instance = viewModel._selectedInstance.value ?: return
                val repository = viewModel.instanceManager.getArrRepository(instance.id) ?: return
                val selectedItems = viewModel.selectionState.selectedIds.value.toList()
                // The bulk refresh runs only with at least one selected id, but selection mode is
                // exited either way, after the refresh returns.
                if (selectedItems.isNotEmpty()) {
                    viewModel.performRefreshUseCase.bulkRefresh(selectedItems, instance.type, repository)
                }
                viewModel.selectionState.exitSelectionMode()
            }
        }
    }
}
