/*
 * Reads every list from ActivityQueueService and narrows each one by a single shared ui state
 * through filtered, so a change to that state re-filters all lists at once. The queue is loaded
 * through ActivityQueueTasks at startup, on refresh and after removals; every other tab loads
 * through its own ListLoad, the first time it is selected or on pull to refresh. Removals, wanted
 * searches and blocklist deletions go to the instance's repository from instanceManager. A manual
 * import runs as loadFilesystem to browse, getManualImportFilesForFolder to scan a folder,
 * performManualImport to send the files, and importManualSelections to reload.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.client.getManualImportFilesRequest
import com.ixdavo.arrmatey.arr.api.model.BlocklistItem
import com.ixdavo.arrmatey.arr.api.model.CommandPayload
import com.ixdavo.arrmatey.arr.api.model.Movie
import com.ixdavo.arrmatey.arr.api.model.FilesystemItem
import com.ixdavo.arrmatey.arr.api.model.ManualImportFile
import com.ixdavo.arrmatey.arr.api.model.ManualImportMode
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.api.model.HistoryStateFilter
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.arr.service.ActivityQueueService
import com.ixdavo.arrmatey.arr.state.ActivityQueueUiState
import com.ixdavo.arrmatey.arr.state.ActivityTabSegment
import com.ixdavo.arrmatey.arr.usecase.DeleteQueueItemUseCase
import com.ixdavo.arrmatey.arr.usecase.ExecuteArrCommandUseCase
import com.ixdavo.arrmatey.arr.usecase.GetActivityTasksUseCase
import com.ixdavo.arrmatey.arr.usecase.manualImportFromQueue
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.ui.components.MultiSelectState
import com.ixdavo.arrmatey.ui.sheets.InteractiveImportFileItem
import com.ixdavo.networking.NetworkResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Activity tab: the download queue of every library manager (polled by the service while the
 * instances are followed), their history, blocklist and wanted lists, each filtered by the tab's
 * [ActivityQueueUiState]; removing queue items one by one or as a selection.
 */
class ActivityQueueViewModel(
    val activityQueueService: ActivityQueueService,
    private val getActivityTasksUseCase: GetActivityTasksUseCase,
    instanceRepository: InstanceRepository,
    val deleteQueueItemUseCase: DeleteQueueItemUseCase,
    val instanceManager: InstanceManager,
    val executeArrCommandUseCase: ExecuteArrCommandUseCase,
) : ViewModel() {

    /** Follow-up loads that a removal starts. */
    enum class ActivityQueueTask { RefreshQueue, ClearBlocklistItems, RefreshMissingItems }

    /**
     * The filter and tab state that every filtered list combines with; it is internal, so code of
     * the module outside the class can update it.
     */
    internal val _activityQueueUiState = MutableStateFlow(ActivityQueueUiState())
    val activityQueueUiState: StateFlow<ActivityQueueUiState> = _activityQueueUiState.asStateFlow()

    /**
     * Internal like the ui state, so the removal helpers that get this model can set it.
     */
    internal val _removeItemState = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val removeItemState: StateFlow<OperationStatus> = _removeItemState.asStateFlow()

    /**
     * Set once the service has a polling job and emits tasks, or after a manual refresh; it is
     * never set back to false.
     */
    private val _hasLoaded = MutableStateFlow(false)
    val hasLoaded: StateFlow<Boolean> = _hasLoaded.asStateFlow()

    /**
     * Read again only when the task list emits, so a job starting or stopping shows only at the
     * next emission.
     */
    val isPolling: StateFlow<Boolean> =
        activityQueueService.allActivityTasks.map { activityQueueService.pollingJob?.isActive == true }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Queue items are selected by [QueueItem.selectionKey]. */
    val selectionState = MultiSelectState<String>()

    /**
     * Only instances of the arr types. It starts empty until the database emits, and
     * searchAllWanted uses it when no missing instance is chosen.
     */
    val instances: StateFlow<List<Instance>> = instanceRepository.allInstances
        .map { all -> all.filter { it.type in InstanceType.arrs() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The filter gets the list, the state and null as its third argument, and must return a list
     * of T, since the result is cast unchecked. Eagerly keeps every list filtered even while no
     * screen collects it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> filtered(items: Flow<List<T>>, filter: Function3<List<*>, ActivityQueueUiState, Nothing?, Any?>): StateFlow<List<T>> =
        combine(items, _activityQueueUiState) { list, state -> filter(list, state, null) as List<T> }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Taken from the same service task list that deleteSelected reads unfiltered.
     */
    val queueItems: StateFlow<List<QueueItem>> =
        filtered(getActivityTasksUseCase.activityQueueService.allActivityTasks, ActivityQueueViewModelQueueItems1(this, 0))
    val missingItems: StateFlow<List<WantedMediaItem>> =
        filtered(activityQueueService.missing, ActivityQueueViewModelQueueItems1(this, 1))
    val historyItems: StateFlow<List<HistoryItem>> =
        filtered(activityQueueService.history, ActivityQueueViewModelHistoryItems1(0))
    val blocklistItems: StateFlow<List<BlocklistItem>> =
        filtered(activityQueueService.blocklist, ActivityQueueViewModelHistoryItems1(1))
    val cutoffUnmetItems: StateFlow<List<WantedMediaItem>> =
        filtered(activityQueueService.cutoff, ActivityQueueViewModelHistoryItems1(2))

    /** Recently downloaded: the history's import events, narrowed to the downloaded list's instance. */
    val downloadedItems: StateFlow<List<HistoryItem>> =
        combine(activityQueueService.history, _activityQueueUiState) { list, state ->
            @Suppress("UNCHECKED_CAST")
            ActivityQueueViewModelHistoryItems1(0)(
                list,
                state.copy(historyStateFilter = HistoryStateFilter.Imported, historyInstanceId = state.downloadedInstanceId),
                null,
            ) as List<HistoryItem>
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** One list's load: whether it runs now, and whether one has finished. */
    inner class ListLoad(private val load: suspend () -> Unit) {
        val isLoading = MutableStateFlow(false)
        val hasLoaded = MutableStateFlow(false)

        // Each call launches a new load, even while one is running, and the first to finish clears
        // isLoading. hasLoaded is set in finally, so a failed load still counts as loaded and
        // selectTab will not start it again; only refreshSegment does.
        fun run() {
            viewModelScope.launch {
                isLoading.value = true
                try {
                    load()
                } finally {
                    isLoading.value = false
                    hasLoaded.value = true
                }
            }
        }
    }

    /**
     * History and recently downloaded poll the same history. Separate ListLoads give each tab its
     * own flags, and loading either one also updates the other's list.
     */
    private val historyLoad = ListLoad { activityQueueService.pollHistory() }
    private val downloadedLoad = ListLoad { activityQueueService.pollHistory() }
    private val blocklistLoad = ListLoad { activityQueueService.pollBlocklist() }
    private val missingLoad = ListLoad { activityQueueService.pollMissing() }
    private val cutoffLoad = ListLoad { activityQueueService.pollCutoff() }

    val isHistoryLoading: StateFlow<Boolean> = historyLoad.isLoading.asStateFlow()
    val hasHistoryLoaded: StateFlow<Boolean> = historyLoad.hasLoaded.asStateFlow()
    val isDownloadedLoading: StateFlow<Boolean> = downloadedLoad.isLoading.asStateFlow()
    val hasDownloadedLoaded: StateFlow<Boolean> = downloadedLoad.hasLoaded.asStateFlow()
    val isBlocklistLoading: StateFlow<Boolean> = blocklistLoad.isLoading.asStateFlow()
    val hasBlocklistLoaded: StateFlow<Boolean> = blocklistLoad.hasLoaded.asStateFlow()
    val isMissingLoading: StateFlow<Boolean> = missingLoad.isLoading.asStateFlow()
    val hasMissingLoaded: StateFlow<Boolean> = missingLoad.hasLoaded.asStateFlow()
    val isCutoffLoading: StateFlow<Boolean> = cutoffLoad.isLoading.asStateFlow()
    val hasCutoffLoaded: StateFlow<Boolean> = cutoffLoad.hasLoaded.asStateFlow()

    init {
        viewModelScope.launch {
            // collectInstanceRepositories runs in this coroutine, so it starts only after get()
            // returns.
            instanceManager.get()
            ActivityQueueTasks(this@ActivityQueueViewModel).collectInstanceRepositories()
        }
        viewModelScope.launch {
            // The flag flips on the first task emission after a polling job exists.
            activityQueueService.allActivityTasks.collect { if (activityQueueService.pollingJob != null) _hasLoaded.value = true }
        }
    }

    /** Missing items sort by title. */
    internal fun missingSortKey(item: WantedMediaItem): String = item.title?.lowercase().orEmpty()

    fun refresh() {
        viewModelScope.launch {
            // Set after manualRefresh returns, so a manual refresh also ends the first-load state.
            ActivityQueueTasks(this@ActivityQueueViewModel).manualRefresh()
            _hasLoaded.value = true
        }
    }

    /** Shows [segment]; its list is read the first time it is shown. */
    fun selectTab(segment: ActivityTabSegment) {
        _activityQueueUiState.update { it.copy(selectedTab = segment) }
        // The Activity tab has no ListLoad and loads nothing here. hasLoaded turns true only when
        // a load ends, so selecting History twice during its first load starts a second load, and
        // selecting it afterwards starts none.
        loadOf(segment)?.takeUnless { it.hasLoaded.value }?.run()
    }

    /** Reads the list of [segment] again (the queue with every list, as a pull to refresh). */
    fun refreshSegment(segment: ActivityTabSegment) {
        // The Activity tab has no ListLoad, so its pull to refresh does the full manual refresh.
        loadOf(segment)?.run() ?: refresh()
    }

    private fun loadOf(segment: ActivityTabSegment): ListLoad? = when (segment) {
        ActivityTabSegment.Activity -> null
        ActivityTabSegment.History -> historyLoad
        ActivityTabSegment.Download -> downloadedLoad
        ActivityTabSegment.Block -> blocklistLoad
        ActivityTabSegment.Missing -> missingLoad
        ActivityTabSegment.Cutoff -> cutoffLoad
    }

    /**
     * Each change to the query re-runs every filtered list.
     */
    fun updateSearchQuery(query: String) = _activityQueueUiState.update { it.copy(searchQuery = query) }

    /**
     * These poll without a ListLoad, so the tabs' loading flags stay as they are.
     */
    internal suspend fun loadHistory() = activityQueueService.pollHistory()

    internal suspend fun loadBlocklist() = activityQueueService.pollBlocklist()

    internal suspend fun runActivityQueueTask(task: ActivityQueueTask) {
        // Each task gets a fresh ActivityQueueTasks over this model and runs one poll.
        val tasks = ActivityQueueTasks(this)
        when (task) {
            ActivityQueueTask.RefreshQueue -> tasks.pollActivityTasks()
            ActivityQueueTask.ClearBlocklistItems -> tasks.pollBlocklist()
            ActivityQueueTask.RefreshMissingItems -> tasks.pollMissing()
        }
    }

    fun areAllItemsSelected(): Boolean {
        // Compared with the filtered queue, so keys hidden by the search do not count; an empty
        // queue is never all selected.
        val keys = queueItems.value.map { it.selectionKey }
        return keys.isNotEmpty() && selectionState.selectedIds.value.containsAll(keys)
    }

    fun exitSelectionMode() = selectionState.exitSelectionMode()

    /** Removes one queue item; the statuses show as removeItemState. */
    fun deleteQueueItem(item: QueueItem, removeFromClient: Boolean, addToBlocklist: Boolean, skipRedownload: Boolean) {
        viewModelScope.launch {
            // coroutineScope keeps this launch going until every child that the removal starts has
            // finished.
            coroutineScope {
                ActivityQueueRemoveQueueItem(this@ActivityQueueViewModel, item, removeFromClient, addToBlocklist, skipRedownload)(this)
            }
        }
    }

    /** Removes every selected queue item, then leaves selection mode. */
    fun deleteSelected(removeFromClient: Boolean, addToBlocklist: Boolean, skipRedownload: Boolean) {
        val selected = selectionState.selectedIds.value
        // Read at call time from the unfiltered queue, so selected items that the search hides are
        // removed too, and keys that are no longer queued are dropped.
        val items = getActivityTasksUseCase.activityQueueService.allActivityTasks.value.filter { it.selectionKey in selected }
        viewModelScope.launch {
            RemoveQueueItemsBatch(this@ActivityQueueViewModel, items, addToBlocklist, removeFromClient, skipRedownload)(this)
        }
    }

    // ── Wanted lists and blocklist ───────────────────────────────────────────

    /** Searches one item of the missing or cutoff list (the search command of its instance's kind). */
    fun searchWantedItem(item: WantedMediaItem) {
        viewModelScope.launch { searchWanted(listOf(item)) }
    }

    /**
     * Searches the whole list shown: the missing search of each instance the missing list shows,
     * or every item of the cutoff list.
     */
    fun searchAllWanted(cutoff: Boolean) {
        viewModelScope.launch {
            if (cutoff) {
                searchWanted(cutoffUnmetItems.value)
            } else {
                // A chosen missing instance narrows the search to that instance; otherwise each
                // arr instance gets its own missing search, so three instances give three
                // commands.
                val ids = _activityQueueUiState.value.missingInstanceId?.let(::listOf) ?: instances.value.map { it.id }
                ids.forEach { executeArrCommandUseCase.searchAllMissing(it) }
            }
        }
    }

    /** One search command per instance for [items]: episodes, movies, albums or books by id. */
    private suspend fun searchWanted(items: List<WantedMediaItem>) {
        // Items with no instance id, or whose repository is missing, are skipped; two movies on
        // one Radarr instance and an episode on a Sonarr instance give two commands.
        items.groupBy { it.instanceId }.forEach { (instanceId, group) ->
            val repository = instanceId?.let { instanceManager.getArrRepository(it) } ?: return@forEach
            // An album's id comes first, then a book's, then the item's own id; items with none of
            // these are dropped.
            val ids = group.mapNotNull { (it.album?.id ?: it.book?.id ?: it.id)?.toInt() }
            val payload = when (repository.instance.type) {
                InstanceType.Sonarr -> CommandPayload.Episode(ids)
                InstanceType.Radarr -> Movie(ids)
                InstanceType.Lidarr -> CommandPayload.Album(ids)
                InstanceType.Bookshelf, InstanceType.Chaptarr -> CommandPayload.Book(ids)
                InstanceType.Kapowarr -> CommandPayload.Issue(ids)
                else -> return@forEach
            }
            // The result of the command is not read.
            repository.libraryRepository.client.command(payload)
        }
    }

    /** Removes an entry from its instance's blocklist, then reads the blocklist again. */
    fun removeBlocklistItem(item: BlocklistItem) {
        viewModelScope.launch {
            // A null instance or a missing repository skips the delete, but the blocklist is still
            // read again.
            item.instanceId?.let { instanceManager.getArrRepository(it) }?.libraryRepository?.deleteBlocklistItem(item.id)
            blocklistLoad.run()
        }
    }

    // ── Manual import of a folder ────────────────────────────────────────────

    private val _filesystemItems = MutableStateFlow<List<FilesystemItem>>(emptyList())
    val filesystemItems: StateFlow<List<FilesystemItem>> = _filesystemItems.asStateFlow()

    private val _isFilesystemLoading = MutableStateFlow(false)
    val isFilesystemLoading: StateFlow<Boolean> = _isFilesystemLoading.asStateFlow()

    private val _filesystemError = MutableStateFlow<String?>(null)
    val filesystemError: StateFlow<String?> = _filesystemError.asStateFlow()

    /**
     * Null when the instance has no arr repository.
     */
    private suspend fun arrClient(instanceId: Long) = instanceManager.getArrRepository(instanceId)?.libraryRepository?.client

    /** Lists the folders of [path] on the host of instance [instanceId] (its roots for an empty path). */
    suspend fun loadFilesystem(instanceId: Long, path: String) {
        _isFilesystemLoading.value = true
        // The error is cleared before each load. The folder list is replaced only on success, so
        // after an error the previous folders stay.
        _filesystemError.value = null
        try {
            when (val result = arrClient(instanceId)?.getFilesystem(path, includeFiles = false)) {
                null -> _filesystemError.value = "Instance not found"
                is NetworkResult.Success -> _filesystemItems.value =
                    result.data.directories.map { it.toFilesystemItem(result.data.parent, isDirectoryService = true) }
                is NetworkResult.Error -> _filesystemError.value = result.message ?: "Failed to load folders"
                // Loading leaves both the items and the error untouched.
                NetworkResult.Loading -> Unit
            }
        } finally {
            // Cleared in finally, so an exception does not leave the loading flag on.
            _isFilesystemLoading.value = false
        }
    }

    /** The files the service finds in [folderPath] for a manual import, matched to its items where it can. */
    suspend fun getManualImportFilesForFolder(instanceId: Long, folderPath: String, filterExisting: Boolean): Result<List<ManualImportFile>?> {
        val client = arrClient(instanceId) ?: return Result.failure(IllegalStateException("Instance not found"))
        // The flag is sent as the text true or false.
        val params = mutableMapOf("folder" to folderPath, "filterExistingFiles" to filterExisting.toString())
        return when (val result = client.getManualImportFilesRequest(client.endpointUrl("manualimport"), params)) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> Result.failure(IllegalStateException(result.message ?: "Failed to scan folder"))
            // Loading becomes a success with a null list, so callers must handle null separately
            // from an empty scan.
            NetworkResult.Loading -> Result.success(null)
        }
    }

    /** Imports the chosen files of a scanned folder with [mode] (the ManualImport command). */
    internal fun performManualImport(
        instance: Instance,
        mode: ManualImportMode,
        items: List<InteractiveImportFileItem>,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
    ) {
        viewModelScope.launch {
            // The item each file was mapped to goes as the id field of the instance's kind.
            val files = items.map { item ->
                val id = item.mappedMediaId
                // A null mapping keeps the file's own id; every type other than Sonarr, Radarr and
                // Lidarr gets the id as bookId.
                when (instance.type) {
                    InstanceType.Sonarr -> item.file.copy(seriesId = id ?: item.file.seriesId)
                    InstanceType.Radarr -> item.file.copy(movieId = id ?: item.file.movieId)
                    InstanceType.Lidarr -> item.file.copy(artistId = id ?: item.file.artistId)
                    else -> item.file.copy(bookId = id ?: item.file.bookId)
                }
            }
            // The mode is sent as its enum name in lower case; onSuccess or onError runs for each
            // matching status the flow emits.
            manualImportFromQueue(instance.id, files, mode.name.lowercase()).collect { status ->
                when (status) {
                    is OperationStatus.Success -> onSuccess()
                    is OperationStatus.Error -> onError(status.message ?: "Failed to import files")
                    else -> Unit
                }
            }
        }
    }

    /** After files of a folder are imported: the queue and its lists are read again. */
    fun importManualSelections() = refresh()
}

/** Removes each item through [RemoveQueueItemsAction], side by side, and returns when all are done. */
internal suspend fun List<QueueItem>.removeQueueItemsInScope(
    model: ActivityQueueViewModel,
    removeFromClient: Boolean,
    addToBlocklist: Boolean,
    skipRedownload: Boolean,
    hasError: Ref.BooleanRef,
    errorMessage: Ref.ObjectRef<String?>,
) = coroutineScope {
    // One child runs per item inside coroutineScope, so the call returns only when all are done.
    // Every child writes the same hasError and errorMessage refs, so the message left is the last
    // one written.
    forEach { item ->
        launch { RemoveQueueItemsAction(model, item, removeFromClient, addToBlocklist, skipRedownload, hasError, errorMessage)() }
    }
}
