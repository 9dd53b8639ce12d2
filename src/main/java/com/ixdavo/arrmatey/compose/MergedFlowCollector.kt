/*
 * Routes values from many different flows into the state of the object that collects them, with
 * one collector class serving many owners. The constructor's classId picks a branch in emit, and
 * that branch casts both the owner and the emitted value to the types it expects. Most branches
 * write into the owner's private-looking state (underscore-named flows) or call one of its load or
 * refresh methods. The instance and download-client branches reconcile a freshly emitted list
 * against a cached map, then publish one new map. Operation status for manual import goes through
 * a second emit overload.
 */
package com.ixdavo.arrmatey.compose

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableIntState
import com.ixdavo.arrmatey.arr.api.client.logging.DynamicLogger
import com.ixdavo.arrmatey.arr.api.client.logging.LoggerLevel
import com.ixdavo.arrmatey.arr.service.ActivityQueueService
import com.ixdavo.arrmatey.arr.service.CalendarService
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.arr.viewmodel.AddInstanceViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ManualImportViewModel
import com.ixdavo.arrmatey.discover.viewmodel.UnifiedSearchViewModel
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientCommandState
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientSettingsViewModel
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadQueueViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.repository.load
import com.ixdavo.arrmatey.instances.repository.PlaybackMonitoringRepository
import com.ixdavo.arrmatey.instances.repository.TautulliRepository
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.monitoring.state.MonitoringHistoryState
import com.ixdavo.arrmatey.monitoring.state.MonitoringState
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringHistoryViewModel
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringViewModel
import com.ixdavo.arrmatey.tautulli.state.TautulliUsersState
import com.ixdavo.arrmatey.tautulli.viewmodel.TautulliStatsViewModel
import com.ixdavo.arrmatey.tautulli.viewmodel.TautulliUsersViewModel
import com.ixdavo.arrmatey.tracearr.state.TracearrActivityState
import com.ixdavo.arrmatey.tracearr.state.TracearrHistoryState
import com.ixdavo.arrmatey.tracearr.state.TracearrUserState
import com.ixdavo.arrmatey.tracearr.state.TracearrUsersState
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrActivityViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrHistoryViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrUserViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrUsersViewModel
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several owners; [classId] selects the owner type
 * and how each emitted value is handled.
 */
class MergedFlowCollector(val owner: Any, val classId: Byte) : FlowCollector<Any?> {
    /**
     * The cast of owner and of the value depend only on classId, so an id paired with the wrong
     * owner or value type fails with ClassCastException at the first cast.
     */
    override suspend fun emit(it: Any?) {
        when (classId) {
            0.toByte() -> {
                // Unchecked cast: the list's element type is not checked here, and the list is
                // stored as given in the dashboard's card order.
                var it = it as List<Nothing>
                val manager = owner as DashboardManager
                manager._cardsOrder.value = it
            }
            6.toByte() -> {
                it as Interaction
                 // Only a release fires the callback; a press on its own or a cancelled press does
                 // nothing.
                 if (it is PressInteraction.Release) {
                    val onPress = owner as Function0<*>
                    onPress()
                }
            }
            7.toByte() -> {
                // Counts active press and focus interactions: press or focus adds one, release,
                // unfocus or cancel subtracts one, so a focused then pressed element reads 2 and
                // drops to 1 on release. Other interaction types leave the count unchanged.
                val a = owner as MutableIntState
                val interaction = it as Interaction
                if (interaction is PressInteraction.Press) {
                    a.intValue++
                } else if (interaction is FocusInteraction.Focus) {
                    a.intValue++
                } else if (interaction is PressInteraction.Release) {
                    a.intValue--
                } else if (interaction is FocusInteraction.Unfocus) {
                    a.intValue--
                } else if (interaction is PressInteraction.Cancel) {
                    a.intValue--
                }
            }
            11.toByte() -> {
                val a = owner as DynamicLogger
                val loggerLevel = it as LoggerLevel
                // The logger stores the level's ktorValue, not the emitted level itself.
                a.currentLogLevel = loggerLevel.ktorValue
            }
            12.toByte() -> {
                val a = owner as ActivityQueueService
                // The emitted value is ignored; every emission triggers a manual refresh.
                a.manualRefresh()
            }
            13.toByte() -> {
                it as kotlin.collections.Map<*, *>
                val calendarService = owner as CalendarService
                val arrRepositories = it
                // The previous reload job is cancelled before a new one is started, so a reload
                // for an older map is not left running alongside the newer one.
                calendarService.reloadJob?.cancel()
                // Only values that are ArrInstanceRepository take part; other repository types in
                // the map are dropped before the empty check.
                val arrs = arrRepositories.values.filterIsInstance<ArrInstanceRepository>()
                if (arrs.isNotEmpty()) {
                    calendarService.reloadJob = calendarService.scope.launch { calendarService.fetch(arrs) }
                } else {
                    // With no arr repositories, items are cleared and the loaded flag reset, so
                    // the calendar reads as not yet loaded rather than loaded and empty.
                    calendarService._items.value = kotlin.collections.emptyMap()
                    calendarService._hasLoaded.value = false
                }
            }
            14.toByte() -> {
                val a = owner as ActivityQueueViewModel
                // The emitted value is ignored; any emission refreshes the activity queue.
                a.refresh()
            }
            15.toByte() -> {
                it as kotlin.collections.Map<*, *>
                val a = owner as AddInstanceViewModel
                val instanceRepositories = it
                // update applies copy as a read-modify-write on the state flow, keeping every
                // other UI field and replacing only speeds with the emitted map.
                a._uiState.update { it.copy(speeds = instanceRepositories) }
            }
            // Hands the value to the OperationStatus overload below, which treats the owner as a
            // ManualImportViewModel.
            16.toByte() -> emit(it as OperationStatus)
            17.toByte() -> {
                it as kotlin.collections.List<Nothing>
                val a = owner as UnifiedSearchViewModel
                // The result list replaces the search state whole, unchecked as to element type.
                a._searchState.value = it
            }
            18.toByte() -> {
                val manager = owner as DownloadClientManager
                val downloadClients = it as kotlin.collections.List<DownloadClient>
                val clientCache = manager.cachedClients
                // Ids in the new list form the set of clients to keep; any key in the current map
                // outside it is removed from both the API map and the client cache.
                val activeIds = downloadClients.mapTo(mutableSetOf()) { it.id }
                val currentMap = manager._downloadClientApis.value.toMutableMap()
                for (removedId in currentMap.keys - activeIds) {
                    currentMap.remove(removedId)
                    clientCache.remove(removedId)
                }

                for (client in downloadClients) {
                    val existingClient = clientCache[client.id]
                    // An API is rebuilt only for a client that is new or no longer equal to the
                    // cached one. When createApi returns null the map entry stays as it was, while
                    // the cache still records the client.
                    if (existingClient == null || existingClient != client) {
                        manager.createApi(client)?.let { currentMap[client.id] = it }
                        clientCache[client.id] = client
                    }
                }

                // The edited copy is published once, so collectors see a single change per emitted
                // list.
                manager._downloadClientApis.value = currentMap
            }
            19.toByte() -> {
                val a = owner as DownloadClientSettingsViewModel
                val operationStatus = it as OperationStatus
                // InProgress leaves the UI untouched; Success sets saved to true, while Error or
                // Idle set it to false, and all three clear saving.
                if (operationStatus !is OperationStatus.InProgress) {
                    a._uiState.update {
                        it.copy(
                            saved = operationStatus is OperationStatus.Success,
                            saving = false,
                        )
                    }
                }
            }
            20.toByte() -> {
                val a = owner as DownloadQueueViewModel
                val status = it as OperationStatus
                // Each status maps to one command state; Error carries the status code, message
                // and cause across unchanged.
                when (status) {
                    is OperationStatus.Idle -> a._commandState
                        .value = DownloadClientCommandState.Initial
                    is OperationStatus.InProgress -> a._commandState
                        .value = DownloadClientCommandState.Loading
                    is OperationStatus.Success -> {
                        a._commandState.value = DownloadClientCommandState.Success
                        // After a successful command the download queue is polled so the list
                        // reflects the change.
                        a.downloadQueueService.pollDownloadQueue()
                    }
                    is OperationStatus.Error -> a._commandState
                        .value =
                        DownloadClientCommandState.Error(
                            code = status.code,
                            message = status.message,
                            cause = status.cause,
                        )
                }
            }
            21.toByte() -> {
                it as kotlin.collections.List<Instance>
                val a = owner as InstanceManager
                val instances = it
                val servicesScope = a.scope
                val clientLogger = a.logger
                val httpClientFactory = a.httpClientFactory
                val logger = httpClientFactory.logger
                val json = httpClientFactory.json
                // Works on a mutable copy of the current map, published only at the end, so
                // observers never see a half-reconciled map.
                val currentMap = a._instanceRepositories.value.toMutableMap()
                val newInstanceIds = instances.map { it.id }.toSet()
                val instancesToRemove = currentMap.keys.toSet() - newInstanceIds
                // Repositories whose instance id is gone are removed and closed.
                instancesToRemove.forEach { id -> currentMap.remove(id)?.close() }
                instances.forEach { instance ->
                    val existingRepo = currentMap[instance.id]
                    if (existingRepo == null) {
                        try {
                            // Each repository gets its own Ktor client with JSON content
                            // negotiation, the factory's logger and the instance URL as default
                            // base for requests.
                            val client = HttpClient {
                                install(ContentNegotiation) { json(json) }
                                install(Logging) { this.logger = logger }
                                defaultRequest { url(instance.url) }
                            }
                            val newRepo = a.createScopedRepository(instance, client, a.logger)
                            currentMap[instance.id] = newRepo
                            // Loading is launched in the services scope and not awaited, so the
                            // map is published without waiting for any instance to load.
                            servicesScope.launch { newRepo.load() }
                        } catch (exception: Exception) {
                            // On failure the instance is logged and left out of the map, so it has
                            // no repository until a later list emits it again.
                            clientLogger.error(exception) {
                                "Failed to create repository for instance ${instance.id}"
                            }
                        }
                    } else {
                        // Only connection-relevant changes require a new client and repository
                        val instanceModified =
                            existingRepo.instance.type != instance.type ||
                                existingRepo.instance.url != instance.url ||
                                existingRepo.instance.apiKey != instance.apiKey ||
                                existingRepo.instance.noApiKeyRequired !=
                                instance.noApiKeyRequired ||
                                existingRepo.instance.enabled != instance.enabled ||
                                existingRepo.instance.slowInstance != instance.slowInstance ||
                                existingRepo.instance.customTimeout != instance.customTimeout ||
                                existingRepo.instance.headers != instance.headers ||
                                existingRepo.instance.localNetworkEnabled !=
                                instance.localNetworkEnabled ||
                                existingRepo.instance.localNetworkSsids !=
                                instance.localNetworkSsids ||
                                existingRepo.instance.localNetworkEndpoint !=
                                instance.localNetworkEndpoint ||
                                existingRepo.instance.seerrAuthType !=
                                instance.seerrAuthType ||
                                existingRepo.instance.sessionToken != instance.sessionToken
                        // A connection-relevant change closes the old repository first, then
                        // builds a new client and repository the same way as for a new instance.
                        if (instanceModified) {
                            try {
                                existingRepo.close()
                                val client = HttpClient {
                                    install(ContentNegotiation) { json(json) }
                                    install(Logging) { this.logger = logger }
                                    defaultRequest { url(instance.url) }
                                }
                                val newRepo =
                                    a.createScopedRepository(instance, client, a.logger)
                                currentMap[instance.id] = newRepo
                                servicesScope.launch { newRepo.load() }
                            } catch (exception: Exception) {
                                // If rebuilding fails the id is removed, so the map does not keep
                                // the repository that was just closed.
                                currentMap.remove(instance.id)
                                clientLogger.error(exception) {
                                    "Failed to recreate repository for instance ${instance.id}"
                                }
                            }
                        } else if (existingRepo.instance != instance) {
                            // Any other difference, one outside the fields compared above, is
                            // applied in place, keeping the existing repository and client.
                            existingRepo.instance = instance
                        }
                    }
                }

                // One publish per emitted list, after all removals, creations and in-place
                // updates.
                a._instanceRepositories.value = currentMap
            }
            22.toByte() -> {
                it as PlaybackMonitoringRepository?
                val a = owner as MonitoringHistoryViewModel
                val monitoringRepo = it
                // A null repository sets NoInstance and returns without loading; otherwise initial
                // history loads from the given repository.
                val repository = monitoringRepo ?: run {
                    a._state.value = MonitoringHistoryState.NoInstance
                    null
                } ?: return
                a.loadInitialHistory(repository)
            }
            23.toByte() -> {
                it as PlaybackMonitoringRepository?
                val a = owner as MonitoringViewModel
                val monitoringRepo = it
                val repository = monitoringRepo ?: run {
                    a._state.value = MonitoringState.NoInstance
                    null
                } ?: return
                // The loading indicator is shown only when the state is not already Success, so
                // refreshing keeps current data on screen.
                val showLoading = a._state.value !is MonitoringState.Success
                a.refreshData(repository, showLoading)
            }
            24.toByte() -> {
                it as TautulliRepository?
                val a = owner as TautulliStatsViewModel
                val tautulliRepo = it
                // A null repository returns without changing state, unlike the other repository
                // branches, which set NoInstance.
                val repository = tautulliRepo ?: return
                a.loadStats(repository, showLoadingState = true)
            }
            25.toByte() -> {
                it as TautulliRepository?
                val a = owner as TautulliUsersViewModel
                val repo = it
                // Non-null loads users with a loading state; null sets the raw state to
                // NoInstance.
                if (repo != null) {
                    a.loadUsers(repo, showLoadingState = true)
                } else {
                    a._rawState.value = TautulliUsersState.NoInstance
                }
            }
            26.toByte() -> {
                it as TracearrRepository?
                val a = owner as TracearrActivityViewModel
                val tracearrRepo = it
                // A null repository sets NoInstance and returns; otherwise activity loads for the
                // currently selected period.
                val repository = tracearrRepo ?: run {
                    a._state.value = TracearrActivityState.NoInstance
                    null
                } ?: return
                a.loadActivity(
                    repository = repository,
                    period = a._selectedPeriod.value,
                    showLoading = true,
                )
            }
            27.toByte() -> {
                it as TracearrRepository?
                val a = owner as TracearrHistoryViewModel
                val tracearrRepo = it
                // A null repository sets NoInstance and returns; otherwise history loads with the
                // loading indicator shown.
                val repository = tracearrRepo ?: run {
                    a._state.value = TracearrHistoryState.NoInstance
                    null
                } ?: return
                a.loadHistory(repository, showLoading = true)
            }
            28.toByte() -> {
                it as TracearrRepository?
                val a = owner as TracearrUserViewModel
                val tracearrRepo = it
                // A null repository sets NoInstance and returns; otherwise user data loads with
                // the loading indicator shown.
                val repository = tracearrRepo ?: run {
                    a._state.value = TracearrUserState.NoInstance
                    null
                } ?: return
                a.loadUserData(repository, showLoading = true)
            }
            else -> {
                // Catches every classId not matched above, treating the owner as a
                // TracearrUsersViewModel and the value as a nullable repository.
                it as TracearrRepository?
                val a = owner as TracearrUsersViewModel
                val tracearrRepo = it
                val repository = tracearrRepo ?: run {
                    a._rawState.value = TracearrUsersState.NoInstance
                    null
                } ?: return
                a.loadUsers(repository, showLoading = true)
            }
        }
    }

    /**
     * Maps an operation status onto the manual import view model's working, success and error
     * state.
     */
    suspend fun emit(status: OperationStatus) {
        val a = owner as ManualImportViewModel
        val service = a.activityQueueService
        val isWorking = a._isWorking
        when (status) {
            is OperationStatus.InProgress -> isWorking.value = true
            is OperationStatus.Success -> {
                isWorking.value = false
                a._importSuccess.value = true
                // On success the imported item's task is removed locally and the queue is then
                // refreshed manually.
                service.removeTaskLocally(a.item.id, null)
                service.manualRefresh()
            }
            is OperationStatus.Error -> {
                isWorking.value = false
                val e = status as OperationStatus.Error
                // A null error message falls back to the fixed text.
                a._error.value = e.message ?: "Failed to import files"
            }
            // Idle changes nothing, so the working flag keeps whatever value it had.
            OperationStatus.Idle -> Unit
        }
    }
}
