package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.client.RadarrClient
import com.ixdavo.networking.NetworkResult

/** Deletes one file of a movie from disk; the movie stays in the library. */
class DeleteMovieFileUseCase {
    suspend operator fun invoke(client: RadarrClient, movieFileId: Long): NetworkResult<Unit> =
        client.deleteMovieFile(movieFileId)
}
