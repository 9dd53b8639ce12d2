package com.ixdavo.arrmatey.viewmodel

import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes one part of the media details, chosen by [classId]:
 * 0 media details, 1 author books, 2 author book files, otherwise author series.
 */
internal class RefreshRequestLambda(
    private val repository: ArrInstanceRepository,
    private val effectiveId: Long?,
    private val classId: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null id throws NullPointerException.
        val itemId = effectiveId!!
        // Any classId besides 0, including unknown values, fetches the author's series; an instance
        // without books answers with an error.
        when(classId) {
            0.toByte() -> { repository.libraryRepository.getMediaDetails(itemId) }
            1.toByte() -> { repository.getAuthorBooks(itemId) }
            2.toByte() -> { repository.getAuthorBookFiles(itemId) }
            else -> { repository.getAuthorSeries(itemId) }
        }
    }
}
