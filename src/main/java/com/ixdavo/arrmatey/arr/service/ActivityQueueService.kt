package com.ixdavo.arrmatey.arr.service

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.BlocklistItem
import com.ixdavo.arrmatey.arr.api.model.BookshelfBlocklistItem
import com.ixdavo.arrmatey.arr.api.model.LidarrBlocklistItem
import com.ixdavo.arrmatey.arr.api.model.RadarrBlocklistItem
import com.ixdavo.arrmatey.arr.api.model.SonarrBlocklistItem
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.arr.api.model.WantedPage
import com.ixdavo.arrmatey.arr.api.client.BaseArrClient
import com.ixdavo.arrmatey.arr.viewmodel.groupByTask
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.repository.InstanceScopedRepository
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The activity of every *arr instance in one place: the download queue (polled while instances
 * are set), history, blocklist and the missing and cutoff-unmet lists, each merged over the
 * instances in their order. An instance whose call fails adds nothing to that poll's list.
 */
class ActivityQueueService(val instanceManager: InstanceManager) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The queue poll that runs while instances are set; cancelled when the app closes. */
    var pollingJob: Job? = null

    @JvmField val _allActivityTasks = MutableStateFlow<List<QueueItem>>(emptyList())
    val allActivityTasks: StateFlow<List<QueueItem>> = _allActivityTasks.asStateFlow()

    /** How many queue tasks (items of one download grouped) have an issue. */
    @JvmField val _tasksWithIssues = MutableStateFlow(0)
    val tasksWithIssues: StateFlow<Int> = _tasksWithIssues.asStateFlow()

    private val _history = MutableStateFlow<List<HistoryItem>>(emptyList())
    val history: StateFlow<List<HistoryItem>> = _history.asStateFlow()

    private val _blocklist = MutableStateFlow<List<BlocklistItem>>(emptyList())
    val blocklist: StateFlow<List<BlocklistItem>> = _blocklist.asStateFlow()

    private val _missing = MutableStateFlow<List<WantedMediaItem>>(emptyList())
    val missing: StateFlow<List<WantedMediaItem>> = _missing.asStateFlow()

    private val _cutoff = MutableStateFlow<List<WantedMediaItem>>(emptyList())
    val cutoff: StateFlow<List<WantedMediaItem>> = _cutoff.asStateFlow()

    @Volatile private var clients: List<BaseArrClient> = emptyList()

    /** Follows the instance manager's repositories: the *arr ones are polled from now on. */
    fun updateInstances(repositories: Map<Long, InstanceScopedRepository>) {
        clients = repositories.values.filterIsInstance<ArrInstanceRepository>().map { it.libraryRepository.client }
        pollingJob?.cancel()
        pollingJob = if (clients.isEmpty()) {
            _allActivityTasks.value = emptyList()
            _tasksWithIssues.value = 0
            null
        } else {
            scope.launch {
                while (isActive) {
                    pollActivityTasks()
                    delay(POLL_INTERVAL_MILLIS)
                }
            }
        }
    }

    suspend fun pollActivityTasks() {
        val tasks = collect { it.fetchActivityTasks(1, PAGE_SIZE) }.flatMap { it.records }
        _allActivityTasks.value = tasks
        _tasksWithIssues.value = tasks.groupByTask().count { it.hasIssue }
    }

    suspend fun pollHistory() {
        _history.value = collect { it.getHistory(1, PAGE_SIZE) }.flatten()
    }

    suspend fun pollBlocklist() {
        _blocklist.value = collect { client -> client.getBlocklist(1, PAGE_SIZE).map { page -> page.records.map { it.withInstance(client.instance) } } }.flatten()
    }

    /** A blocklist entry with the instance it came from, which its removal and the list's filter need. */
    private fun BlocklistItem.withInstance(instance: Instance): BlocklistItem = when (this) {
        is SonarrBlocklistItem -> copy(instanceId = instance.id, instanceName = instance.label, instanceType = instance.type)
        is RadarrBlocklistItem -> copy(instanceId = instance.id, instanceName = instance.label, instanceType = instance.type)
        is LidarrBlocklistItem -> copy(instanceId = instance.id, instanceName = instance.label, instanceType = instance.type)
        is BookshelfBlocklistItem -> copy(instanceId = instance.id, instanceName = instance.label, instanceType = instance.type)
    }

    suspend fun pollMissing() {
        _missing.value = collect { client -> client.getWantedMissing(1, PAGE_SIZE).map { client.wantedItems(it) } }.flatten()
    }

    suspend fun pollCutoff() {
        _cutoff.value = collect { client -> client.getWantedCutoff(1, PAGE_SIZE).map { client.wantedItems(it) } }.flatten()
    }

    /** The clients give a wanted page's records as their media (an episode as its series, titled with it): each with its instance. */
    private fun BaseArrClient.wantedItems(page: WantedPage): List<WantedMediaItem> = page.records.mapNotNull { record ->
        when (record) {
            is WantedMediaItem -> record
            is ArrMedia -> WantedMediaItem(record, instanceId = instance.id, instanceName = instance.label, instanceType = instance.type)
            else -> null
        }
    }

    /** Reloads everything at once, as a pull to refresh does. */
    suspend fun manualRefresh() = coroutineScope {
        launch { pollActivityTasks() }
        launch { pollHistory() }
        launch { pollBlocklist() }
        launch { pollMissing() }
        launch { pollCutoff() }
    }

    /** Drops a task the user removed, until the next poll tells again. */
    fun removeTaskLocally(id: Int, instanceId: Long?) {
        val remaining = _allActivityTasks.value.filterNot { it.id == id && (instanceId == null || it.instanceId == instanceId) }
        _allActivityTasks.value = remaining
        _tasksWithIssues.value = remaining.groupByTask().count { it.hasIssue }
    }

    private suspend fun <T> collect(call: suspend (BaseArrClient) -> NetworkResult<T>): List<T> = coroutineScope {
        clients.map { client -> async { (call(client) as? NetworkResult.Success)?.data } }.awaitAll().filterNotNull()
    }

    private companion object {
        const val PAGE_SIZE = 100
        const val POLL_INTERVAL_MILLIS = 10_000L
    }
}
