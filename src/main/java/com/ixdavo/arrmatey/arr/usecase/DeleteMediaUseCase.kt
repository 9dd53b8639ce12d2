package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Deletes an item from the library, with its files or without; the library is reloaded after. */
class DeleteMediaUseCase {
    operator fun invoke(
        repository: ArrInstanceRepository,
        mediaId: Long,
        deleteFiles: Boolean,
        addImportExclusion: Boolean,
    ): Flow<OperationStatus> = flow {
        emit(OperationStatus.InProgress)
        val result = repository.libraryRepository.client.delete(mediaId, deleteFiles, addImportExclusion)
        if (result is NetworkResult.Success) repository.refreshLibrary()
        emit(result.toOperationStatus())
    }
}

/** Success, or the error with its code, message and cause. */
internal fun NetworkResult<*>.toOperationStatus(): OperationStatus = when (this) {
    is NetworkResult.Success -> OperationStatus.Success()
    is NetworkResult.Error -> OperationStatus.Error(code, message, cause)
    NetworkResult.Loading -> OperationStatus.InProgress
}
