/*
 * Two flows send a manual import command through an instance's library client and report
 * OperationStatus values. Each resolves a repository via instanceManager and ends with a single
 * Error if that fails; otherwise it emits InProgress, then Success or Error from the command. The
 * queue-item variant fixes the mode to "auto", while manualImportFromQueue takes the mode from its
 * caller.
 */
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

suspend fun ManualImportUseCase.invoke(
    queueItem: QueueItem,
    importFiles: List<ManualImportFile>
): Flow<OperationStatus> = flow {

    // A null instanceId emits Error and returns from the flow before InProgress is ever sent.
    val instanceId = queueItem.instanceId ?: run {
        return@flow emit(OperationStatus.Error(message = "Queue item is not linked to any instance"))
    }

    val repository = instanceManager.getArrRepository(instanceId) ?: run {
        return@flow emit(OperationStatus.Error(message = "Instance cannot be found"))
    }

    emit(OperationStatus.InProgress)

    // The mode is fixed here, and the caller's files are sent unchanged, with no id filling.
    val command = CommandPayload.ManualImport(
        files = importFiles,
        importMode = "auto"
    )

    // The error text prefers message and falls back to errors?.message, so it may still be null.
    repository.libraryRepository.client.command(command)
        .onSuccess { emit(OperationStatus.Success()) }
        .onError { _, message, errors ->
            val errorMsg = message ?: errors?.message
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

    // Null flat ids are filled from nested objects: seriesId null with series.id 7 gives seriesId
    // 7, while ids already set are kept.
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
            val errorMsg = message ?: errors?.message
            emit(OperationStatus.Error(message = errorMsg))
        }
}
