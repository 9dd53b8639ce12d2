/*
 * Saves an edited media item through the instance's library repository, and for audiobooks saved
 * with moveFiles set, also moves their files when the base path changed. The old audiobook is read
 * from the details cache before the edit call, so its previous base path is still available for
 * comparison afterwards. A failed move becomes the returned result; otherwise the edit's own
 * result is returned.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.onError
import com.ixdavo.networking.onSuccess

class UpdateMediaUseCase {
    suspend fun edit(
        media: ArrMedia,
        moveFiles: Boolean,
        arrInstanceRepository: ArrInstanceRepository,
    ) : NetworkResult<Unit> {
        // Media without an id skips the cache lookup and the move step and goes straight to
        // editMediaItem.
        val mediaId = media.id ?: return arrInstanceRepository.libraryRepository.editMediaItem(media, moveFiles)
        val previousMedia = if(media is Audiobook && moveFiles) {
            arrInstanceRepository.libraryRepository.mediaDetailsCache.value[mediaId] as? Audiobook
        } else null

        // A failed file move is the edit's outcome, though the edit itself was saved.
        var moveError: NetworkResult.Error? = null
        return arrInstanceRepository.libraryRepository.editMediaItem(media, moveFiles).onSuccess {
            if(media is Audiobook && moveFiles) {
                val previousBasePath = previousMedia?.basePath
                val newBasePath = media.basePath
                // Example: old /books/A and new /books/B trigger a move; equal paths, or a null
                // path (including a cache miss), skip it.
                if (previousBasePath != null && newBasePath != null && previousBasePath != newBasePath) {
                    arrInstanceRepository.moveAudiobookFiles(mediaId, previousBasePath, newBasePath).onSuccess {
                        // After a successful move, the details for this id are fetched again.
                        arrInstanceRepository.libraryRepository.getMediaDetails(mediaId)
                    }.onError { moveError = it }
                }
            }
        }.onError { code, message, throwable ->
            println("$code - $message - ${throwable?.printStackTrace()}")
        }.let { moveError ?: it }
    }
}
