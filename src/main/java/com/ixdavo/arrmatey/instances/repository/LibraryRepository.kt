package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.client.BaseArrClient
import com.ixdavo.arrmatey.arr.api.client.SonarrClient
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.BlocklistItem
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.onError
import com.ixdavo.networking.onSuccess
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The library of one *arr instance as last loaded through its client, kept in memory for the
 * screens. Nothing is loaded until the first refresh; a failed refresh replaces the list with its
 * error.
 */
@Suppress("UNCHECKED_CAST")
open class LibraryRepository(
    @JvmField val client: BaseArrClient,
    @JvmField val logger: Logger,
    @JvmField val mokoStrings: MokoStrings,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val _library = MutableStateFlow<NetworkResult<List<ArrMedia>>?>(null)
    val library: StateFlow<NetworkResult<List<ArrMedia>>?> = _library.asStateFlow()

    // The instance's queue, history and blocklist (first pages), item histories by item id, and
    // the outcome of the last search, history and add calls.
    @JvmField
    val _activityTasks = MutableStateFlow<List<QueueItem>>(emptyList())
    val activityTasks: StateFlow<List<QueueItem>> = _activityTasks.asStateFlow()

    @JvmField
    val _history = MutableStateFlow<List<HistoryItem>>(emptyList())
    val history: StateFlow<List<HistoryItem>> = _history.asStateFlow()

    @JvmField
    val _blocklist = MutableStateFlow<List<BlocklistItem>>(emptyList())
    val blocklist: StateFlow<List<BlocklistItem>> = _blocklist.asStateFlow()

    @JvmField
    val _historyCache = MutableStateFlow<Map<Long, List<HistoryItem>>>(emptyMap())
    val historyCache: StateFlow<Map<Long, List<HistoryItem>>> = _historyCache.asStateFlow()

    @JvmField
    val _historyStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val historyStatus: StateFlow<OperationStatus> = _historyStatus.asStateFlow()

    @JvmField
    val _searchStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val searchStatus: StateFlow<OperationStatus> = _searchStatus.asStateFlow()

    @JvmField
    val _addItemStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val addItemStatus: StateFlow<OperationStatus> = _addItemStatus.asStateFlow()

    suspend fun refreshActivityTasks(): NetworkResult<*> =
        client.fetchActivityTasks(1, PAGE_SIZE).onSuccess { _activityTasks.value = it.records }

    /** Removes a task from the download queue; it leaves [activityTasks] once the service has dropped it. */
    suspend fun deleteActivityTask(id: Int, removeFromClient: Boolean, blocklist: Boolean, skipRedownload: Boolean): NetworkResult<Unit> =
        client.deleteActivityTask(id, removeFromClient, blocklist, skipRedownload).onSuccess { removeQueueItem(id) }

    suspend fun refreshHistory(page: Int, pageSize: Int): NetworkResult<*> =
        client.getHistory(page, pageSize).onSuccess { _history.value = it }

    suspend fun refreshBlocklist(page: Int, pageSize: Int): NetworkResult<*> =
        client.getBlocklist(page, pageSize).onSuccess { _blocklist.value = it.records }

    suspend fun deleteBlocklistItem(id: Long): NetworkResult<Unit> =
        client.deleteBlocklistItem(id).onSuccess { _blocklist.update { items -> items.filterNot { it.id == id } } }

    /** The history of one item (of one book of an author with [filterId]), kept in [historyCache]. */
    suspend fun getItemHistory(page: Int, pageSize: Int, itemId: Long, filterId: Long?): NetworkResult<List<HistoryItem>> =
        client.getItemHistory(page, pageSize, itemId, filterId)
            .onSuccess(GetItemHistorySuspendLambda(this, itemId, null, 0) as suspend (List<HistoryItem>) -> Unit)
            .onError(GetReleasesLambda4(this, null, 3) as suspend (Int?, String?, Throwable?) -> Unit)

    /** The history of a whole series, kept in [historyCache] under the series id. */
    suspend fun getSeriesHistory(itemId: Long): NetworkResult<List<HistoryItem>> =
        ((client as? SonarrClient)?.getSeriesHistory(itemId) ?: client.getItemHistory(1, PAGE_SIZE, itemId, null))
            .onSuccess(GetItemHistorySuspendLambda(this, itemId, null, 2) as suspend (List<HistoryItem>) -> Unit)
            .onError(GetReleasesLambda4(this, null, 4) as suspend (Int?, String?, Throwable?) -> Unit)

    suspend fun executeAutomaticSearch(id: Long): NetworkResult<Unit> = client.performAutomaticSearch(id)
        .onSuccess(ExecuteAutomaticSearchSuspendLambda(this, null) as suspend (Unit) -> Unit)
        .onError(GetReleasesLambda4(this, null, 2) as suspend (Int?, String?, Throwable?) -> Unit)

    /** Adds a looked-up item; it joins the library at once, and [searchOnAdd] starts its search. */
    suspend fun addItem(item: ArrMedia, searchOnAdd: Boolean): NetworkResult<ArrMedia> {
        _addItemStatus.value = OperationStatus.InProgress
        return client.addItemToLibrary(item)
            .onSuccess(AddResultHandler(this, searchOnAdd))
            .onError(GetReleasesLambda4(this, null, 6) as suspend (Int?, String?, Throwable?) -> Unit)
    }

    /** Deletes an item from the instance, its files too with [deleteFiles]; the library is loaded again. */
    suspend fun delete(id: Long, deleteFiles: Boolean, addExclusion: Boolean): NetworkResult<Unit> =
        client.delete(id, deleteFiles, addExclusion).onSuccess { AddResultFollowUp(this, 0).invoke(scope) }

    suspend fun refreshLibrary(): NetworkResult<List<ArrMedia>> {
        if (_library.value == null) _library.value = NetworkResult.Loading
        val result = client.getLibrary()
        if (result is NetworkResult.Error) logger.error(result.cause) { "Failed to load the library: ${result.message}" }
        _library.value = result
        return result
    }

    /** The full records of the items opened so far, by id. */
    @JvmField
    val _mediaDetailsCache = MutableStateFlow<Map<Long, ArrMedia>>(emptyMap())
    val mediaDetailsCache: StateFlow<Map<Long, ArrMedia>> = _mediaDetailsCache.asStateFlow()

    /** Outcome of the last monitoring change, and of the last edit. */
    @JvmField
    val _monitorStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val monitorStatus: StateFlow<OperationStatus> = _monitorStatus.asStateFlow()

    @JvmField
    val _editItemStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val editItemStatus: StateFlow<OperationStatus> = _editItemStatus.asStateFlow()

    /** Fetches an item's full record again and keeps it in the details cache. */
    suspend fun getMediaDetails(id: Long): NetworkResult<ArrMedia> =
        client.getDetail(id).onSuccess { media -> _mediaDetailsCache.update { it + (id to media) } }
            .onError(GetMediaDetailsErrorSuspendLambda(this, id, null) as suspend (Int?, String?, Throwable?) -> Unit)

    /** Puts the changed item in place of its old copy in the loaded library. */
    fun updateItemInLibraryCache(media: ArrMedia) {
        val items = (_library.value as? NetworkResult.Success)?.data ?: return
        _library.value = NetworkResult.Success(items.map { if (it.id == media.id) media else it })
    }

    /** Saves a changed item (its monitoring, say); the outcome goes to [monitorStatus]. */
    suspend fun updateMediaItem(item: ArrMedia) {
        _monitorStatus.value = OperationStatus.InProgress
        client.update(item)
            .onSuccess(UpdateMediaItemHandler(this))
            .onError { code, message, cause -> _monitorStatus.value = OperationStatus.Error(code, message, cause) }
    }

    /**
     * Sets which episodes of the series [ids] are monitored (the season pass: [SeriesMonitorType.None]
     * unmonitors them); the outcome goes to [monitorStatus] and the library is loaded again.
     */
    suspend fun updateMonitoring(ids: List<Long>, type: SeriesMonitorType): NetworkResult<Unit> {
        _monitorStatus.value = OperationStatus.InProgress
        return (client as SonarrClient).updateMonitoring(ids, type)
            .onSuccess(UpdateMonitoringHandler(this))
            .onSuccess { refreshLibrary() }
            .onError { code, message, cause -> _monitorStatus.value = OperationStatus.Error(code, message, cause) }
    }

    /** Saves an edited item, moving its files with [moveFiles]; the outcome goes to [editItemStatus] too. */
    suspend fun editMediaItem(item: ArrMedia, moveFiles: Boolean): NetworkResult<Unit> {
        _editItemStatus.value = OperationStatus.InProgress
        return client.edit(item, moveFiles)
            .onSuccess { EditMediaItemSuspendLambda(item, this, null).invokeSuspend(Result.success(Unit)) }
            .onError { code, message, cause -> _editItemStatus.value = OperationStatus.Error(code, message, cause) }
    }

    /** The releases of the last interactive search; null before one and after it is cleared. */
    @JvmField
    val _releases = MutableStateFlow<NetworkResult<List<ArrRelease>>?>(null)
    val releases: StateFlow<NetworkResult<List<ArrRelease>>?> = _releases.asStateFlow()

    suspend fun getReleases(params: ReleaseParams) {
        _releases.value = NetworkResult.Loading
        val result = client.getReleases(params)
        if (result is NetworkResult.Error) logger.error(result.cause) { "Failed to load releases: ${result.message}" }
        _releases.value = result
    }

    /** The items of the last lookup (the search for titles to add); null before one and after it is cleared. */
    @JvmField
    val _lookupResults = MutableStateFlow<NetworkResult<List<ArrMedia>>?>(null)
    val lookupResults: StateFlow<NetworkResult<List<ArrMedia>>?> = _lookupResults.asStateFlow()

    private companion object {
        const val PAGE_SIZE = 100
    }

    fun close() {
        scope.cancel()
        client.httpClient.close()
    }
}
