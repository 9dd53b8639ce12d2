/*
 * Runs one of several library-screen actions on the shared view model, chosen by the byte classId
 * fixed at construction, so one class can serve as many no-argument callbacks. Each call reads the
 * view model's current selection, library and instance state at the moment it runs, not at
 * construction. Suspending work is launched in the view model's scope, so invoke returns at once
 * and the work is cancelled with the view model. Most instance actions quietly do nothing when no
 * instance, or an instance without an id, is selected.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaLibrary
import kotlinx.coroutines.launch

/**
 * Holds only the view model and the branch selector, so every invocation sees fresh state rather
 * than values captured when it was built.
 */
class UnifiedLibraryActions(
    private val model: UnifiedLibraryViewModel,
    private val classId: Byte
) : () -> Unit {

    override fun invoke() {
        // Several bytes map to the same call: 0, 2 and 3 refresh, and 4 and 5 leave selection
        // mode.
        when (classId) {
            0.toByte() -> {
                model.refreshSelected()
            }

            1.toByte() -> {
                // Reload the libraries of the selected media server, keeping the selected library
                val selectedMediaServer = model._selectedMediaServer.value
                // With no media server selected, this branch changes nothing, not even the
                // refreshing flag.
                if (selectedMediaServer != null) {
                    // The flag is raised before the launch, so the UI can show progress while the
                    // load is still queued.
                    model._mediaServerIsRefreshing.value = true
                    // Captured before launching, so the reload reselects the library that was open
                    // when the action was triggered.
                    val currentMsLibrary: UnifiedMediaLibrary? = model._selectedMediaServerLibrary.value
                    val msManager = model.mediaServerManager
                    if (msManager != null) {
                        model.viewModelScope.launch {
                            msManager.loadMediaServerLibrariesAndContents(
                                integration = selectedMediaServer,
                                manager = msManager,
                                isPaginatedRefresh = true,
                                model = model,
                                libraryToSelect = currentMsLibrary
                            )
                        }
                    }
                }
            }

            2.toByte() -> {
                model.refreshSelected()
            }

            3.toByte() -> {
                model.refreshSelected()
            }

            4.toByte() -> {
                model.selectionState.exitSelectionMode()
            }

            5.toByte() -> {
                model.selectionState.exitSelectionMode()
            }

            6.toByte() -> {
                val selectionState = model.selectionState
                // Acts as a toggle: if every item is selected it clears the selection, otherwise
                // it selects all loaded items.
                if (model.areAllItemsSelected()) {
                    selectionState.clearSelection()
                } else {
                    val libState = model.currentLibraryState.value
                    // If the library is still loading or failed, nothing is selected.
                    if (libState is ArrLibrary.Success) {
                        // Items without an id are dropped, so they can never be selected.
                        selectionState.selectAll(libState.items.mapNotNull { it.id })
                    }
                }
            }

            7.toByte() -> {
                model.viewModelScope.launch { model.batchDelete() }
            }

            8.toByte() -> {
                model.viewModelScope.launch { model.applyChartSortForMediaServer() }
            }

            9.toByte() -> {
                model.viewModelScope.launch { model.batchEditItems() }
            }

            10.toByte() -> {
                model.viewModelScope.launch { model.startRequestOnMediaServer() }
            }

            11.toByte() -> {
                model.selectMediaServerLibrary(null)
            }

            12.toByte() -> {
                val inst = model._selectedInstance.value
                inst?.id?.let { instanceId ->
                    model.viewModelScope.launch {
                        model.scheduleSearchMissing(instanceId)
                    }
                }
            }

            13.toByte() -> {
                val inst = model._selectedInstance.value
                inst?.id?.let { instanceId ->
                    model.viewModelScope.launch {
                        model.scheduleDownloadCheck(instanceId)
                    }
                }
            }

            14.toByte() -> {
                // Search all items of the current library on the selected instance
                val libState = model.currentLibraryState.value as? ArrLibrary.Success ?: return
                val inst = model._selectedInstance.value ?: return
                val repository = model.instanceManager.getArrRepository(inst.id) ?: return
                // For example, three loaded items with ids 4, null and 9 give the list [4, 9].
                val items = libState.items.mapNotNull { it.id }
                // An empty library, or one whose items all lack ids, launches no search.
                if (items.isNotEmpty()) {
                    model.viewModelScope.launch {
                        model.searchFiltered(items, model, inst, repository)
                    }
                }
            }

            15.toByte() -> {
                val inst = model._selectedInstance.value
                inst?.id?.let { instanceId ->
                    model.viewModelScope.launch {
                        model.scheduleManualDownloadImport(instanceId)
                    }
                }
            }

            else -> {
                // Every byte outside 0 to 15, negative values included, falls through to an RSS
                // sync.
                val inst = model._selectedInstance.value
                inst?.id?.let { instanceId ->
                    model.viewModelScope.launch {
                        model.scheduleRssSync(instanceId)
                    }
                }
            }
        }
    }
}
