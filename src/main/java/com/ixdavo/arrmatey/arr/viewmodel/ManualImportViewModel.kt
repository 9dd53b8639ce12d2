package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.client.getManualImportFilesRequest
import com.ixdavo.arrmatey.arr.api.model.ManualImportFile
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.service.ActivityQueueService
import com.ixdavo.arrmatey.arr.usecase.ManualImportUseCase
import com.ixdavo.arrmatey.arr.usecase.invoke
import com.ixdavo.arrmatey.compose.MergedFlowCollector
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The manual import of one download of the activity queue: the files its service found for it,
 * which of them are chosen, and the import of the chosen ones.
 */
class ManualImportViewModel(
    @JvmField val item: QueueItem,
    @JvmField val activityQueueService: ActivityQueueService,
    private val manualImportUseCase: ManualImportUseCase,
) : ViewModel() {

    private val _files = MutableStateFlow<List<ManualImportFile>>(emptyList())
    val files: StateFlow<List<ManualImportFile>> = _files.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    @JvmField val _isWorking = MutableStateFlow(false)
    val isWorking: StateFlow<Boolean> = _isWorking.asStateFlow()

    @JvmField val _importSuccess = MutableStateFlow(false)
    val importSuccess: StateFlow<Boolean> = _importSuccess.asStateFlow()

    @JvmField val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    /** The stable ids of the chosen files; every file the service found and does not reject is chosen at first. */
    @JvmField val _selectedIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedIds: StateFlow<Set<String>> = _selectedIds.asStateFlow()

    init {
        viewModelScope.launch { loadFiles() }
    }

    private suspend fun loadFiles() {
        val client = item.instanceId?.let { activityQueueService.instanceManager.getArrRepository(it) }
            ?.libraryRepository?.client
        if (client == null) {
            _error.value = "Instance not found"
        } else {
            val params = mutableMapOf("filterExistingFiles" to "true")
            item.downloadId?.let { params["downloadId"] = it }
            when (val result = client.getManualImportFilesRequest(client.endpointUrl("manualimport"), params)) {
                is NetworkResult.Success -> {
                    _files.value = result.data
                    _selectedIds.value = result.data.filter { it.rejections.isEmpty() }.map { it.getStableId() }.toSet()
                }
                is NetworkResult.Error -> _error.value = result.message ?: "Failed to load files"
                else -> Unit
            }
        }
        _isLoading.value = false
    }

    /** Chooses or drops [file]; a file the service rejects can't be chosen. */
    fun toggleSelection(file: ManualImportFile) {
        if (file.rejections.isNotEmpty()) return
        val id = file.getStableId()
        _selectedIds.value = if (id in _selectedIds.value) _selectedIds.value - id else _selectedIds.value + id
    }

    /** Imports the chosen files, then drops the download from the queue and reloads the queue. */
    fun import() {
        val chosen = _files.value.filter { it.getStableId() in _selectedIds.value }
        viewModelScope.launch {
            manualImportUseCase.invoke(item, chosen).collect(MergedFlowCollector(this@ManualImportViewModel, 16))
        }
    }
}
