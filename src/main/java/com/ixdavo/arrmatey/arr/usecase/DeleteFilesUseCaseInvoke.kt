package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.client.BookshelfClient
import com.ixdavo.arrmatey.arr.api.client.LidarrClient
import com.ixdavo.arrmatey.arr.api.client.ListenarrClient
import com.ixdavo.arrmatey.arr.api.client.SonarrClient
import com.ixdavo.networking.NetworkResult

/** Deletes episode files from disk: one through its own call, several in one bulk request. */
suspend operator fun DeleteEpisodeFileUseCase.invoke(
    client: SonarrClient,
    episodeFileIds: List<Long>,
): NetworkResult<Unit> =
    if (episodeFileIds.size == 1) client.deleteEpisode(episodeFileIds.single()) else client.deleteEpisodes(episodeFileIds)

/** Deletes the track files of an album from disk. */
suspend operator fun DeleteAlbumFilesUseCase.invoke(
    client: LidarrClient,
    trackFileIds: List<Long>,
): NetworkResult<Unit> = client.deleteTrackFiles(trackFileIds)

/** Deletes book files from disk, one request each; the first failure stops and is returned. */
suspend operator fun DeleteBookFilesUseCase.invoke(
    client: BookshelfClient,
    bookFileIds: List<Long>,
): NetworkResult<Unit> {
    for (id in bookFileIds) {
        val result = client.deleteBookFile(id)
        if (result !is NetworkResult.Success) return result
    }
    return NetworkResult.Success(Unit)
}

suspend operator fun DeleteAudiobookFileUseCase.invoke(
    client: ListenarrClient,
    fileId: Long,
): NetworkResult<Unit> = client.deleteAudiobookFile(fileId)
