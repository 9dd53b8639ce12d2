/*
 * Writes the values emitted by the view model's flows into the view model's state holders. In tab
 * mode it keeps the selected tab valid whenever the ordered tab list changes, and it prefers the
 * first Arr tab as the default. In instance mode it clears the search and the selection, then
 * refreshes metadata. Otherwise it stores the delete status. Each mode casts the value to the type
 * that mode expects.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.model.OperationStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by the view model's flows. [mode] 0 keeps the selected tab in line with the
 * tab list, 1 reacts to a newly selected instance, any other value stores the delete status.
 */
class UnifiedLibraryViewModelCollector(
    private val viewModel: UnifiedLibraryViewModel,
    private val mode: Int = 0
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val orderedTabs = value as List<UnifiedLibraryTabTarget>
                val currentSelected = viewModel._selectedTab.value
                val defaultArrTarget = orderedTabs.firstOrNull { it is UnifiedLibraryTabTarget.Arr }

                when {
                    // An empty list or a missing selection falls back to the first Arr tab, or
                    // else to the first tab; selection is cleared only when there are no tabs at
                    // all.
                    orderedTabs.isEmpty() || currentSelected == null -> {
                        val fallback = defaultArrTarget ?: orderedTabs.firstOrNull()
                        if (fallback != null) {
                            viewModel.selectTab(fallback, false)
                        } else {
                            viewModel._selectedTab.value = null
                            viewModel._selectedInstance.value = null
                            viewModel._selectedMediaServer.value = null
                        }
                    }
                    // The current tab still exists. While userHasSelectedTab is false, a
                    // media-server tab is swapped for an available Arr tab. Otherwise, the tab
                    // object with the same id replaces the current one when the two are not equal,
                    // so fresh data reaches the selection.
                    currentSelected.tabId in orderedTabs.map { it.tabId } -> {
                        if (!viewModel.userHasSelectedTab
                            && currentSelected is UnifiedLibraryTabTarget.MediaServer
                            && defaultArrTarget != null
                        ) {
                            viewModel.selectTab(defaultArrTarget, false)
                        } else {
                            val refreshedSelection = orderedTabs.firstOrNull { it.tabId == currentSelected.tabId }
                            if (refreshedSelection != null && refreshedSelection != currentSelected) {
                                viewModel.selectTab(refreshedSelection, false)
                            }
                        }
                    }
                    // The selected tab has left the list. Fall back to the first Arr tab, or to
                    // the first tab, which exists because the empty case was handled above.
                    defaultArrTarget != null -> {
                        viewModel.selectTab(defaultArrTarget, false)
                    }
                    else -> {
                        viewModel.selectTab(orderedTabs.first(), false)
                    }
                }
            }
            1 -> {
                val instance = value as Instance

                // Reset search when switching libraries
                viewModel._searchQuery.value = ""

                // Exit selection mode when instance changes
                viewModel.selectionState.exitSelectionMode()

                // Trigger metadata refresh
                val repository = viewModel.instanceManager.getArrRepository(instance.id)
                // Nothing is refreshed when the id has no repository or the repository has no
                // metadata repository.
                repository?.metadataRepository?.refreshAllMetadata()
            }
            else -> {
                // Checked cast: a value that is not an OperationStatus throws ClassCastException.
                viewModel._deleteStatus.value = value as OperationStatus
            }
        }
    }
}
