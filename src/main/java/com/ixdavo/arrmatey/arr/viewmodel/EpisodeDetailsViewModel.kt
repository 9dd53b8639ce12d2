/*
 * Holds one episode's screen state in StateFlows and changes it only through a Sonarr client,
 * which is looked up by instance id on every action. Construction starts the history load.
 * Deleting the file and toggling monitoring replace the stored episode, with a changed copy or
 * with the server's reply, so later calls read the newest file and monitor state. deleteEpisode
 * suspends in the caller's scope, while history, search and monitor calls launch in
 * viewModelScope.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.client.SonarrClient
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.usecase.DeleteEpisodeFileUseCase
import com.ixdavo.arrmatey.arr.usecase.GetEpisodeHistoryUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformAutomaticSearchUseCase
import com.ixdavo.arrmatey.arr.usecase.invoke
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetPlaybackMonitoringRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetTautulliInstanceRepositoryUseCase
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.error_deleting_item
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.viewmodel.details.UnifiedMediaDetailsTracearrHandler
import com.ixdavo.networking.NetworkResult
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * One episode of a series on a series instance ([instanceId]): the episode as last loaded, its
 * history, and the delete of its file, the automatic search and the monitor switch.
 */
class EpisodeDetailsViewModel(
    @JvmField val instanceId: Long,
    episode: Episode,
    private val getArrInstanceRepositoryUseCase: GetArrInstanceRepositoryUseCase,
    private val getEpisodeHistoryUseCase: GetEpisodeHistoryUseCase,
    private val deleteEpisodeFileUseCase: DeleteEpisodeFileUseCase,
    private val performAutomaticSearchUseCase: PerformAutomaticSearchUseCase,
    private val mokoStrings: MokoStrings,
    private val logger: Logger,
    // The next five are kept for the episode's watch history from the playback monitors and the
    // media servers, whose handler is not built yet.
    private val defaultPreferencesStore: DefaultPreferencesStore,
    private val instanceManager: InstanceManager,
    private val getTautulliInstanceRepositoryUseCase: GetTautulliInstanceRepositoryUseCase?,
    private val getPlaybackMonitoringRepositoryUseCase: GetPlaybackMonitoringRepositoryUseCase,
    private val mediaServerManager: MediaServerManager?,
    @JvmField val series: ArrSeries?,
) : ViewModel() {

    /**
     * The constructor's episode is only the starting value; every action reads _episode.value,
     * which delete and toggleMonitor overwrite.
     */
    private val _episode = MutableStateFlow(episode)
    val episode: StateFlow<Episode> = _episode.asStateFlow()

    /**
     * Starts as Loading because init launches the first load at once; a later loadHistory call
     * does not set Loading again before its result lands.
     */
    private val _history = MutableStateFlow<NetworkResult<List<HistoryItem>>>(NetworkResult.Loading)
    val history: StateFlow<NetworkResult<List<HistoryItem>>> = _history.asStateFlow()

    /**
     * Idle until deleteEpisode runs; nothing in this class sets it back to Idle.
     */
    private val _deleteStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val deleteStatus: StateFlow<OperationStatus> = _deleteStatus.asStateFlow()

    private val _searchStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val searchStatus: StateFlow<OperationStatus> = _searchStatus.asStateFlow()

    /** The episode's Tracearr stats; its window is chosen by the stats card. */
    val tracearrHandler = UnifiedMediaDetailsTracearrHandler(viewModelScope)

    /**
     * Runs after the property initializers above, so the flows exist before the first load writes
     * to them.
     */
    init {
        loadHistory()
    }

    /**
     * Not cached, so a removed instance gives null, and so does a client that is not a
     * SonarrClient, since the safe cast yields null instead of throwing.
     */
    private fun client(): SonarrClient? =
        getArrInstanceRepositoryUseCase.instanceManager.getArrRepository(instanceId)?.libraryRepository?.client as? SonarrClient

    fun loadHistory() {
        viewModelScope.launch {
            // The episode id is read when the coroutine runs; a null client becomes an Error
            // naming the instance, e.g. "Instance 3 not found".
            _history.value = client()?.let { getEpisodeHistoryUseCase(it, _episode.value.id) }
                ?: NetworkResult.Error(message = "Instance $instanceId not found")
        }
    }

    /** Deletes the file of the episode from disk; the episode stays, without its file. */
    suspend fun deleteEpisode() {
        // One snapshot supplies both the file id sent and the copy written back.
        val current = _episode.value
        val client = client()
        // Without a client or a file, the generic localized delete error is set and no request is
        // made.
        if (client == null || !current.hasFile) {
            _deleteStatus.value = OperationStatus.Error(message = mokoStrings.getString(MR.strings.error_deleting_item))
            return
        }
        // InProgress holds for the whole suspended call and is replaced by the mapped result.
        _deleteStatus.value = OperationStatus.InProgress
        _deleteStatus.value = when (val result = deleteEpisodeFileUseCase(client, listOf(current.episodeFileId))) {
            is NetworkResult.Success -> {
                // Clearing hasFile makes a second deleteEpisode stop at the check above instead of
                // sending file id 0.
                _episode.value = current.copy(hasFile = false, episodeFileId = 0)
                OperationStatus.Success()
            }
            is NetworkResult.Error -> {
                logger.error(result.cause) { "Failed to delete the file of episode ${current.id}: ${result.message}" }
                // The server's message is preferred and the localized text covers a null one; code
                // and cause are passed through.
                OperationStatus.Error(result.code, result.message ?: mokoStrings.getString(MR.strings.error_deleting_item), result.cause)
            }
            // Mapping Loading keeps the when exhaustive over NetworkResult.
            NetworkResult.Loading -> OperationStatus.InProgress
        }
    }

    /** Starts the automatic search for the episode. */
    fun search() {
        // With no repository the call returns without touching searchStatus.
        val repository = getArrInstanceRepositoryUseCase.instanceManager.getArrRepository(instanceId) ?: return
        val current = _episode.value
        viewModelScope.launch {
            _searchStatus.value = OperationStatus.InProgress
            // The series id is sent with this episode's id; an Error keeps its code, message and
            // cause, and any result that is neither Success nor Error resets the status to Idle.
            _searchStatus.value = when (val result = performAutomaticSearchUseCase(current.seriesId, InstanceType.Sonarr, repository, episodeId = current.id)) {
                is NetworkResult.Success<*> -> OperationStatus.Success()
                is NetworkResult.Error -> OperationStatus.Error(result.code, result.message, result.cause)
                else -> OperationStatus.Idle
            }
        }
    }

    /** Switches the monitoring of the episode on or off. */
    fun toggleMonitor() {
        // With no client, no request is made and nothing changes.
        val client = client() ?: return
        val current = _episode.value
        viewModelScope.launch {
            // A copy with monitored flipped is sent; on success the stored episode becomes the
            // server's returned episode, not the local copy, and on error it stays as it was and
            // only a log line is written.
            when (val result = client.updateEpisode(current.copy(monitored = !current.monitored))) {
                is NetworkResult.Success -> _episode.value = result.data
                is NetworkResult.Error -> logger.error(result.cause) { "Failed to change the monitoring of episode ${current.id}: ${result.message}" }
                // Loading leaves the state unchanged.
                NetworkResult.Loading -> Unit
            }
        }
    }
}
