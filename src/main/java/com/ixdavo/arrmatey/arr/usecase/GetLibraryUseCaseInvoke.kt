package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.CommandPayload
import com.ixdavo.arrmatey.arr.api.model.ManualImportFile
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.networking.onError
import com.ixdavo.networking.onSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

/**
 * Emits Error and stops if the instance is unknown. Otherwise it emits Loading only when no
 * library is cached, then a freshly filtered Loaded list on every change.
 */
suspend fun GetLibraryUseCase.invoke(
    instanceId: Long,
    filter: Flow<String>? = null
): Flow<ArrLibrary> = flow {
    val repository = instanceManager.getArrRepository(instanceId) ?: run {
        logger.error { "No repository available for instanceId: $instanceId" }
        return@flow emit(ArrLibrary.Error(HttpErrorType.Unexpected, "Instance not found"))
    }
    val instancePreferences = preferencesStoreRepository.getInstancePreferences(instanceId, SortBy.defaultFor(repository.instance.type))

    if (repository.library.value == null) {
        emit(ArrLibrary.Loading)
        // coroutineScope returns only after loadLibrary finishes, so combine starts on a populated
        // or failed library.
        coroutineScope { listOf(async { repository.loadLibrary() }) }
    }

    // Only these fields affect the list. Other preference updates are dropped so filtering and
    // sorting don't rerun.
    val sortAndListField = instancePreferences.observePreferences().distinctUntilChanged { old, new ->
        old.sort == new.sort &&
                old.ascending == new.ascending &&
                old.posterSize == new.posterSize &&
                old.showDetails == new.showDetails &&
                old.showProgress == new.showProgress &&
                old.showQualityProfile == new.showQualityProfile &&
                old.showSearchBar == new.showSearchBar &&
                old.filterQualityProfiles == new.filterQualityProfiles &&
                old.filterSeriesStatus == new.filterSeriesStatus &&
                old.filterMediaStatus == new.filterMediaStatus &&
                old.filterSeriesType == new.filterSeriesType
    }

    // Without a search flow, combine still needs one value to emit
    val search = filter ?: flowOf("")

    // Emits once every source has a value, and recomputes on Default whenever any of them changes.
    combine(
        repository.library,
        sortAndListField,
        repository.customFilters,
        search
    ) { library, sortAndList, customFilters, search ->
        when (library) {
            is ArrLibrary.Loaded -> {
                // Filtering and search act on raw items before mapping, and sorting runs last on
                // the media items.
                val filteredAndSorted = library.items
                    .filter(sortAndList, customFilters)
                    .search(search)
                    .toMediaItems()
                    .sort(sortAndList)
                    .toList()
                ArrLibrary.Loaded(filteredAndSorted)
            }
            else -> library
        }
    }.flowOn(Dispatchers.Default)
        .collect { emit(it) }
}

suspend fun ManualImportUseCase.invoke(
    queueItem: QueueItem,
    importFiles: List<ManualImportFile>
): Flow<OperationStatus> = flow {

    val instanceId = queueItem.instanceId ?: run {
        return@flow emit(OperationStatus.Error(message = "Queue item is not linked to any instance"))
    }

    val repository = instanceManager.getArrRepository(instanceId) ?: run {
        return@flow emit(OperationStatus.Error(message = "Instance cannot be found"))
    }

    emit(OperationStatus.InProgress)

    // Import mode is fixed to auto here, unlike in manualImportFromQueue.
    val command = CommandPayload.ManualImport(
        files = importFiles,
        importMode = "auto"
    )

    repository.libraryRepository.client.command(command)
        .onSuccess { emit(OperationStatus.Success()) }
        .onError { _, message, errors ->
            val errorMsg = errors?.joinToString(", ") ?: message
            emit(OperationStatus.Error(message = errorMsg))
        }
}

suspend fun ActivityQueueViewModel.manualImportFromQueue(
    instanceId: Long,
    importFiles: List<ManualImportFile>,
    importMode: String
) = flow {

    val repository = instanceManager.getArrRepository(instanceId) ?: run {
        return@flow emit(OperationStatus.Error(message = "Instance not found"))
    }

    emit(OperationStatus.InProgress)

    // Explicit ids win, and missing ones fall back to the nested series or movie.
    val payload = importFiles.map {
        it.copy(
            seriesId = it.seriesId ?: it.series?.id,
            episodeIds = it.getEffectiveEpisodeIds(),
            movieId = it.movieId ?: it.movie?.id
        )
    }

    val command = CommandPayload.ManualImport(files = payload, importMode = importMode)

    repository.libraryRepository.client.command(command)
        .onSuccess { emit(OperationStatus.Success()) }
        .onError { _, message, errors ->
            val errorMsg = errors?.joinToString(", ") ?: message
            emit(OperationStatus.Error(message = errorMsg))
        }
}
