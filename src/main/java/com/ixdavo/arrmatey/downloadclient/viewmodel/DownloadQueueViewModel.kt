/*
 * Builds the Downloads tab's queue by combining the service's merged queue with the filter, the
 * search text and the stored sort. It also sends pause, resume and delete commands to each client
 * through the use cases. Reads start whenever the manager's set of client APIs emits and on
 * demand, and isRefreshing and hasLoaded follow each read. Each command's statuses are collected
 * in viewModelScope, and selection lives in a MultiSelectState keyed by download id. Sort choices
 * are written to the preferences data store and come back through sortState.
 */
package com.ixdavo.arrmatey.downloadclient.viewmodel

import androidx.compose.material3.SnackbarHostState
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.compose.MergedFlowCollector
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.downloadclient.model.DownloadItem
import com.ixdavo.arrmatey.downloadclient.model.DownloadItemStatus
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.downloadclient.service.DownloadQueueService
import com.ixdavo.arrmatey.datastore.DOWNLOAD_CLIENT_SORT_BY
import com.ixdavo.arrmatey.datastore.DOWNLOAD_CLIENT_SORT_ORDER
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientCommandState
import com.ixdavo.arrmatey.downloadclient.state.DownloadQueueCommand
import com.ixdavo.arrmatey.downloadclient.state.DownloadQueueBundle
import com.ixdavo.arrmatey.downloadclient.state.DownloadQueueFilterState
import com.ixdavo.arrmatey.downloadclient.usecase.DeleteDownloadUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.PauseDownloadUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.ResumeDownloadUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.UpdateDownloadClientPreferencesUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveDownloadClientPreferencesUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.ui.components.MultiSelectState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The Downloads tab: the queue of every active download client, filtered and searched, and the
 * pause, resume and delete commands sent to a client.
 */
@Suppress("unused")
class DownloadQueueViewModel(
    private val downloadClientRepository: DownloadClientRepository,
    val downloadQueueService: DownloadQueueService,
    private val pauseDownloadUseCase: PauseDownloadUseCase,
    private val resumeDownloadUseCase: ResumeDownloadUseCase,
    private val deleteDownloadUseCase: DeleteDownloadUseCase,
    private val updateDownloadClientPreferencesUseCase: UpdateDownloadClientPreferencesUseCase,
    observeDownloadClientPreferencesUseCase: ObserveDownloadClientPreferencesUseCase,
) : ViewModel() {

    /**
     * An empty set lifts that criterion. A download passes the tag filter when any one of its tags
     * is chosen: tags {a, b} pass with selectedTags {b, c}.
     */
    internal val _filterState = MutableStateFlow(DownloadQueueFilterState())
    val filterState: StateFlow<DownloadQueueFilterState> = _filterState.asStateFlow()

    /**
     * Kept as typed. A blank query matches every download; otherwise the trimmed text must occur
     * in the title, ignoring case, so " ubu " matches "Ubuntu ISO".
     */
    private val searchQuery = MutableStateFlow("")

    /**
     * Title ascending holds until both preference flows have emitted. Eagerly keeps the pair
     * current even with no collector, so the queue always has a sort to apply.
     */
    val sortState: StateFlow<Pair<SortBy, SortOrder>> = combine(
        observeDownloadClientPreferencesUseCase.preferencesStore.downloadClientSortBy,
        observeDownloadClientPreferencesUseCase.preferencesStore.downloadClientSortOrder,
    ) { by, order -> by to order }.stateIn(viewModelScope, SharingStarted.Eagerly, SortBy.Title to SortOrder.Asc)

    /** Downloads are selected by [DownloadItem.id]. */
    val selectionState = MultiSelectState<String>()

    /** The queue as the tab shows it: only the clients, statuses and tags chosen, matching the search. */
    val downloadQueueState: StateFlow<DownloadQueueBundle> =
        combine(downloadQueueService.downloadQueue, _filterState, searchQuery, sortState) { bundle, filter, query, sort ->
            bundle.copy(
                queueItems = bundle.queueItems.sortedFor(sort).filter { item ->
                    (filter.clientIds.isEmpty() || item.downloadClient.id in filter.clientIds) &&
                        (filter.selectedStatuses.isEmpty() || item.status in filter.selectedStatuses) &&
                        (filter.selectedTags.isEmpty() || item.tags.any { it in filter.selectedTags }) &&
                        (query.isBlank() || item.title.contains(query.trim(), ignoreCase = true))
                },
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, DownloadQueueBundle())

    /**
     * Starts null, meaning there is no command status to report.
     */
    internal val _commandState = MutableStateFlow<DownloadClientCommandState?>(null)
    val commandState: StateFlow<DownloadClientCommandState?> = _commandState.asStateFlow()

    /**
     * Only reads with showProgress raise this flag, and every read lowers it in its finally block.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * Private and only ever set to true, so after the first successful read it stays true even if
     * later reads fail.
     */
    private val _hasLoaded = MutableStateFlow(false)
    val hasLoaded: StateFlow<Boolean> = _hasLoaded.asStateFlow()

    /**
     * shouldShowErrorScreen checks this against the unfiltered service queue, so filters or a
     * search that hide every row never lead to the error screen.
     */
    val errorMessage: StateFlow<String?> = downloadQueueService.lastError

    init {
        // Read again whenever the active clients change (the first value is the clients at start).
        viewModelScope.launch {
            // collect suspends for the life of viewModelScope. Each emission launches a separate
            // read, which can run beside a read still in flight.
            downloadQueueService.downloadClientManager.downloadClientApis.collect { fetchItems(showProgress = true) }
        }
    }

    /** Reads the queue of every client again; [showProgress] shows the refresh indicator meanwhile. */
    fun fetchItems(showProgress: Boolean = false) {
        viewModelScope.launch {
            if (showProgress) _isRefreshing.value = true
            try {
                // If the poll throws, hasLoaded is not set, but the finally block still runs.
                downloadQueueService.pollDownloadQueue()
                _hasLoaded.value = true
            } finally {
                // Lowered in finally, so a throw or a cancellation cannot leave the indicator on.
                _isRefreshing.value = false
            }
        }
    }

    /**
     * onRefresh shows the indicator during the read, while refresh reads without it.
     */
    fun onRefresh() = fetchItems(showProgress = true)

    fun refresh() = fetchItems()

    fun search(text: String) {
        // The queue is only re-filtered from the data already held; nothing is fetched.
        searchQuery.value = text
    }

    /** An error screen shows once a load finished with a failed client and nothing to list. */
    fun shouldShowErrorScreen(hasLoaded: Boolean): Boolean =
        hasLoaded && errorMessage.value != null && downloadQueueService.downloadQueue.value.queueItems.isEmpty()

    /**
     * This is false before the first load finishes, even for an empty list, so callers can tell
     * "not loaded yet" from "truly empty".
     */
    fun listIsEmpty(hasLoaded: Boolean, items: List<DownloadItem>): Boolean = hasLoaded && items.isEmpty()

    fun clearFiltersAndSort() {
        // Only the filters and the search are reset; the stored sort preference is left as it is.
        _filterState.value = DownloadQueueFilterState()
        searchQuery.value = ""
    }

    /** Pauses a running download and resumes a paused one. */
    fun toggleItem(item: DownloadItem) {
        // Commands address a download by its hash, while selection keys on its id.
        val ids = listOf(item.hash)
        // Only the two paused statuses lead to a resume; any other status is sent a pause.
        val paused = item.status == DownloadItemStatus.DownloadingPaused || item.status == DownloadItemStatus.UploadingPaused
        runCommand(if (paused) resumeDownloadUseCase(item.downloadClient.id, ids) else pauseDownloadUseCase(item.downloadClient.id, ids))
    }

    fun removeFromQueue(item: DownloadItem, removeFromClient: Boolean) {
        // removeFromClient becomes the deleteFiles flag of the delete use case.
        runCommand(deleteDownloadUseCase(item.downloadClient.id, listOf(item.hash), removeFromClient))
    }

    /** Publishes each status of a command; after a success the queue is read again. */
    private fun runCommand(statuses: Flow<OperationStatus>) {
        viewModelScope.launch {
            // Each command is collected in its own coroutine, so commands for different clients
            // run side by side.
            statuses.collect(MergedFlowCollector(this@DownloadQueueViewModel, 20))
        }
    }

    fun setSort(sortBy: SortBy, sortOrder: SortOrder) {
        viewModelScope.launch {
            // Both keys are written in one edit transaction, stored as enum names. Renaming a
            // SortBy or SortOrder constant therefore changes what is stored.
            updateDownloadClientPreferencesUseCase.preferencesStore.dataStore.edit {
                it[DOWNLOAD_CLIENT_SORT_BY] = sortBy.name
                it[DOWNLOAD_CLIENT_SORT_ORDER] = sortOrder.name
            }
        }
    }

    fun setFilter(filter: DownloadQueueFilterState) {
        // Replaces the whole state at once, including the row display toggles.
        _filterState.value = filter
    }

    /** Clears the filters and the search, then reads the queue again. */
    fun clearFiltersAndSortWithNotify() {
        clearFiltersAndSort()
        // The reread shows the refresh indicator.
        fetchItems(showProgress = true)
    }

    /** Sends [command] for [items], once per client. */
    fun onCommandClick(command: DownloadQueueCommand, items: List<DownloadItem>) {
        viewModelScope.launch {
            // Items A and C from client 1 and B from client 2 give two commands: client 1 gets
            // [A.hash, C.hash] and client 2 gets [B.hash]. An empty list sends nothing.
            items.groupBy { it.downloadClient.id }.forEach { (clientId, group) ->
                val ids = group.map { it.hash }
                runCommand(
                    when (command) {
                        DownloadQueueCommand.Pause -> pauseDownloadUseCase(clientId, ids)
                        DownloadQueueCommand.Resume -> resumeDownloadUseCase(clientId, ids)
                        // Whether files are deleted is read from the stored preference at the
                        // moment the command is sent, once for each client group.
                        DownloadQueueCommand.Delete -> deleteDownloadUseCase(
                            clientId, ids, updateDownloadClientPreferencesUseCase.preferencesStore.downloadDeleteFiles.first(),
                        )
                    },
                )
            }
        }
    }

    /** A failed command shows its message; a finished one ends the selection it was sent for. */
    suspend fun handleCommand(
        state: DownloadClientCommandState,
        snackbarHostState: SnackbarHostState,
        errorText: String,
        isSelecting: Boolean,
        selectedId: String?,
    ) {
        // With errorText "Failed" and message "timeout" the snackbar reads "Failed: timeout", and
        // a null message shows "Failed" alone. showSnackbar suspends until the snackbar is gone.
        when (state) {
            is DownloadClientCommandState.Error -> snackbarHostState.showSnackbar(state.message?.let { "$errorText: $it" } ?: errorText)
            // Success clears the selection only while selection mode is on or an id is selected,
            // and every other state is ignored.
            DownloadClientCommandState.Success -> if (isSelecting || selectedId != null) clearSelection()
            else -> Unit
        }
    }

    /** Starts selecting with the download [id] chosen. */
    fun setSelectedItem(id: String) {
        // The id is put into the selection before selection mode is entered.
        selectionState.selectAll(listOf(id))
        selectionState.enterSelectionMode()
    }

    fun toggleSelectionForItem(item: DownloadItem) = selectionState.toggle(item.id)

    fun clearSelection() = selectionState.exitSelectionMode()

    /** Selects every listed download, or none when all are already selected. */
    fun selectAll() {
        // Works on the filtered, searched list, so downloads hidden by the filters or the search
        // are never added.
        if (areAllItemsSelected()) selectionState.clearSelection()
        else selectionState.selectAll(downloadQueueState.value.queueItems.map { it.id })
    }

    fun areAllItemsSelected(): Boolean {
        val ids = downloadQueueState.value.queueItems.map { it.id }
        // An empty list never counts as all selected. Selected ids that are not in the list do not
        // stop this from being true.
        return ids.isNotEmpty() && selectionState.selectedIds.value.containsAll(ids)
    }
}

/**
 * Sorting runs before filtering in downloadQueueState, and the filter keeps this order. sortedBy
 * is stable, so downloads with equal keys keep the service's order.
 */
private fun List<DownloadItem>.sortedFor(sort: Pair<SortBy, SortOrder>): List<DownloadItem> {
    // Any SortBy value not named below keeps the list in the service's order.
    val sorted = when (sort.first) {
        // Downloads without addedAt sort as 0, so they come first in ascending order and last in
        // descending order.
        SortBy.Added -> sortedBy { it.addedAt ?: 0L }
        SortBy.FileSize -> sortedBy { it.sizeBytes }
        // Name and Title both compare lowercased titles, so "beta" sorts before "Charlie",
        // although plain string order puts uppercase letters first.
        SortBy.Name, SortBy.Title -> sortedBy { it.title.lowercase() }
        else -> this
    }
    // Desc reverses the finished list, so equal keys also swap places, and an unsorted list for
    // other SortBy values comes out reversed.
    return if (sort.second == SortOrder.Desc) sorted.reversed() else sorted
}
