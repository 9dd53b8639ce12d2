/*
 * Turns repository data into a stream of MediaDetailsUiState for one media item. The Lidarr
 * emitters wait for three parallel loads, then combine three repository flows and pass on each
 * distinct state. The Radarr emitters make one request and, only if it succeeds, follow a
 * repository map through RadarrMovieFilesCollector. MediaDetailsFlow is a cold Flow that relays a
 * StateFlow through BazarrEpisodesCollector.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.state.MediaDetailsUiState
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.ixdavo.arrmatey.bazarr.usecase.BazarrEpisodesCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal suspend fun FlowCollector<MediaDetailsUiState>.emitLidarrAlbumDetails(
    repository: ArrInstanceRepository,
    artistId: Long,
    artist: ArrMedia,
) {
    // coroutineScope returns only after all three launched loads finish, so combine starts after
    // the fetch; if a load throws, the exception propagates and nothing is emitted.
    loadLidarrDetailsScope(repository, artistId, base = 0)
    // combine waits for a first value from each of the three flows, and distinctUntilChanged drops
    // any state equal to the one before it.
    combine(
        repository.artistAlbums,
        repository.artistTracks,
        repository.artistTrackFiles,
    ) { albums, tracks, trackFiles ->
        lidarrAlbumDetailsState(artist, artistId, albums, tracks, trackFiles)
    }
        .distinctUntilChanged()
        .collect(this)
}

internal suspend fun FlowCollector<MediaDetailsUiState>.emitLidarrAuthorDetails(
    repository: ArrInstanceRepository,
    artistId: Long,
    artist: ArrMedia,
) {
    loadLidarrDetailsScope(repository, artistId, base = 3)
    combine(
        repository.authorBookFiles,
        repository.authorSeries,
        repository.authorBooks,
    ) { bookFiles, series, books ->
        lidarrAuthorDetailsState(artist, artistId, bookFiles, series, books)
    }
        .distinctUntilChanged()
        .collect(this)
}

internal suspend fun FlowCollector<MediaDetailsUiState>.emitRadarrMovieDetails(
    repository: ArrInstanceRepository,
    artistId: Long,
    artist: ArrMedia,
) {
    // The result is used only to choose the branch; the files themselves are read from
    // repository.movieExtraFiles.
    when (repository.getMovieExtraFiles(artistId)) {
        is NetworkResult.Success<*> -> {
            repository.movieExtraFiles
                .map { files -> files[artistId] }
                .distinctUntilChanged()
                .collect(RadarrMovieFilesCollector(this, artist, 0))
        }

        else -> {
            // Any non-Success result emits a single state holding only the media, and no later
            // updates follow.
            emit(MediaDetailsUiState.Success(media = artist))
        }
    }
}

internal suspend fun FlowCollector<MediaDetailsUiState>.emitRadarrEpisodeDetails(
    repository: ArrInstanceRepository,
    artistId: Long,
    artist: ArrMedia,
) {
    when (repository.getEpisodes(artistId)) {
        is NetworkResult.Success<*> -> {
            repository.episodes
                .map { files -> files[artistId] }
                .distinctUntilChanged()
                .collect(RadarrMovieFilesCollector(this, artist, 1))
        }

        else -> {
            emit(MediaDetailsUiState.Success(media = artist))
        }
    }
}

class MediaDetailsFlow(
    private val flow: StateFlow<Any?>,
    private val movieId: Long,
    private val classId: Byte
) : Flow<Any?> {
    /**
     * Every collect subscribes to the StateFlow again; a StateFlow never completes, so this call
     * ends only by cancellation.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // classId 0 maps Radarr details, any other value maps Sonarr details
        if (classId == 0.toByte()) {
            flow.collect(
                BazarrEpisodesCollector(
                    collector,
                    movieId,
                    1.toByte()
                )
            )
        } else {
            flow.collect(
                BazarrEpisodesCollector(
                    collector,
                    movieId,
                    2.toByte()
                )
            )
        }
    }
}
