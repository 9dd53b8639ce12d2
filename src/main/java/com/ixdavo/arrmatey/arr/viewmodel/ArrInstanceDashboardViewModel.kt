/*
 * Loads and shows the status of one instance and runs its menu commands. The init block first
 * reads the stored instance record and then runs the first load. refresh() runs the same load
 * again, with the refreshing flag set around it. load() gets the instance's API client and
 * requests the status first. It requests updates, disks and health only after the status succeeds,
 * and publishes a Success or Error state. Each menu action goes through runCommand, which
 * publishes only whether the command was accepted.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.ArrDiskSpace
import com.ixdavo.arrmatey.arr.api.model.ArrHealth
import com.ixdavo.arrmatey.arr.state.ArrDashboardState
import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.arr.usecase.ExecuteArrCommandUseCase
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.UpdateInfo
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetInstanceByIdUseCase
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.error_generic_title
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.networking.NetworkResult
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The dashboard of one *arr instance: the instance, its software status with the update it
 * offers, its disks and failing health checks, and the instance-wide commands of its menu (RSS
 * sync, missing search, library update, refresh of the monitored downloads).
 */
class ArrInstanceDashboardViewModel(
    @JvmField val instanceId: Long,
    private val getInstanceByIdUseCase: GetInstanceByIdUseCase,
    private val getArrInstanceRepositoryUseCase: GetArrInstanceRepositoryUseCase,
    private val executeArrCommandUseCase: ExecuteArrCommandUseCase,
    private val mokoStrings: MokoStrings,
    private val logger: Logger,
) : ViewModel() {

    /**
     * Holds Loading until the first load() from init ends; after that, load() sets Success or
     * Error, or Loading again if the client reports Loading.
     */
    private val _state = MutableStateFlow<ArrDashboardState>(ArrDashboardState.Loading)
    val state: StateFlow<ArrDashboardState> = _state.asStateFlow()

    private val _instance = MutableStateFlow<Instance?>(null)
    /**
     * Null until the lookup in init returns; refresh() never reads the record again.
     */
    val instance: StateFlow<Instance?> = _instance.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    /**
     * Only refresh() sets this flag, so the first load from init runs with it false.
     */
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /** The disks the instance reports and the health checks it fails, as of the last load. */
    private val _diskSpace = MutableStateFlow<List<ArrDiskSpace>>(emptyList())
    val diskSpace: StateFlow<List<ArrDiskSpace>> = _diskSpace.asStateFlow()

    private val _health = MutableStateFlow<List<ArrHealth>>(emptyList())
    val health: StateFlow<List<ArrHealth>> = _health.asStateFlow()

    /** Whether the last command was accepted; null before the first one. */
    private val _lastCommandResult = MutableStateFlow<Boolean?>(null)
    val lastCommandResult: StateFlow<Boolean?> = _lastCommandResult.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs before load() in the same coroutine, so the record is set before the first
            // dashboard result arrives.
            _instance.value = getInstanceByIdUseCase.instanceRepository.getInstanceById(instanceId)
            load()
        }
    }

    /** Loads the status and updates of the instance again, as a pull to refresh does. */
    fun refresh() {
        viewModelScope.launch {
            // load() suspends until all of its requests end, so the flag covers the whole reload.
            _isRefreshing.value = true
            load()
            _isRefreshing.value = false
        }
    }

    private suspend fun load() {
        // A missing repository, or one without a library repository, gives a null client, which
        // becomes the Unexpected error below.
        val client = getArrInstanceRepositoryUseCase.instanceManager.getArrRepository(instanceId)?.libraryRepository?.client
        if (client == null) {
            _state.value = ArrDashboardState.Error(
                HttpErrorType.Unexpected,
                "Instance $instanceId not found",
            )
            return
        }
        // The status request alone decides between Success and Error. The updates, disk and health
        // requests run one after another, and only after the status succeeds.
        _state.value = when (val status = client.getStatus()) {
            is NetworkResult.Success -> {
                // A failed updates request counts as no update, not as an error.
                val latest = (client.getUpdates() as? NetworkResult.Success)?.data?.firstOrNull { it.latest }
                // On a status error neither list is written, so both keep the values of the last
                // successful load.
                _diskSpace.value = (client.getDiskSpace() as? NetworkResult.Success)?.data.orEmpty()
                _health.value = (client.getHealth() as? NetworkResult.Success)?.data.orEmpty()
                // An update is offered only if the latest entry is not installed. For example,
                // running 4.0.1 with latest 4.0.2 not installed gives UpdateInfo(4.0.1, 4.0.2,
                // url); an installed or missing latest entry gives null.
                val update = latest?.takeIf { !it.installed }?.let { UpdateInfo(status.data.version, it.version, it.url) }
                ArrDashboardState.Success(overview = status.data, update = update)
            }
            is NetworkResult.Error -> {
                // If the error carries no message, the localized generic title is shown instead.
                logger.error(status.cause) { "Failed to load the dashboard of instance $instanceId: ${status.message}" }
                ArrDashboardState.Error(
                    status.errorType.toHttpError(),
                    status.message ?: mokoStrings.getString(MR.strings.error_generic_title),
                )
            }
            NetworkResult.Loading -> ArrDashboardState.Loading
        }
    }

    /**
     * Gets the instance id; the published result is true only for Success, so any Error or Loading
     * result reads as false.
     */
    private fun runCommand(command: suspend (Long) -> NetworkResult<Unit>) {
        viewModelScope.launch {
            // Reset first, so that two equal results in a row are both seen.
            _lastCommandResult.value = null
            _lastCommandResult.value = command(instanceId) is NetworkResult.Success
        }
    }

    /**
     * Each menu action passes one use-case method to runCommand; none of them reloads the
     * dashboard afterwards.
     */
    fun runRssSync() = runCommand(executeArrCommandUseCase::runRssSync)

    fun runRefreshMonitoredDownloads() = runCommand(executeArrCommandUseCase::refreshMonitoredDownloads)

    fun runMissingSearch() = runCommand(executeArrCommandUseCase::searchAllMissing)

    fun runUpdateLibrary() = runCommand(executeArrCommandUseCase::updateLibrary)
}
