package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.client.BaseArrClient
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.model.OperationStatus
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
open class LibraryRepository(
    @JvmField val client: BaseArrClient,
    @JvmField val logger: Logger,
    @JvmField val mokoStrings: MokoStrings,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val _library = MutableStateFlow<NetworkResult<List<ArrMedia>>?>(null)
    val library: StateFlow<NetworkResult<List<ArrMedia>>?> = _library.asStateFlow()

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

    fun close() {
        scope.cancel()
        client.httpClient.close()
    }
}
