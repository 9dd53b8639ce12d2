package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.client.SonarrClient
import com.ixdavo.networking.NetworkResult

/** Deletes from disk the files of every episode of one season of a series, in one bulk request. */
class DeleteSeasonFilesUseCase {
    suspend operator fun invoke(client: SonarrClient, seriesId: Long, seasonNumber: Int): NetworkResult<Unit> {
        val episodes = client.getEpisodes(seriesId, includeEpisodeFile = false, includeImages = false)
        if (episodes !is NetworkResult.Success) return episodes.map { }
        val fileIds = episodes.data.filter { it.seasonNumber == seasonNumber && it.episodeFileId > 0 }.map { it.episodeFileId }
        // A season with no files on disk has nothing to delete.
        return if (fileIds.isEmpty()) NetworkResult.Success(Unit) else client.deleteEpisodes(fileIds)
    }
}
