/*
 * Adapts a flow of optional file lists into MediaDetailsUiState updates, wrapping each received
 * list, null included, in a Success that carries the fixed media item.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.state.MediaDetailsUiState
import kotlinx.coroutines.flow.FlowCollector

// kind 0 emits the files as movie files, any other kind as episode files.
internal class RadarrMovieFilesCollector(
    private val collector: FlowCollector<MediaDetailsUiState>,
    private val movie: ArrMedia,
    private val kind: Int,
) : FlowCollector<List<ArrMedia.ArrFile>?> {
    override suspend fun emit(value: List<ArrMedia.ArrFile>?) {
        // Each emit builds a new Success holding only media and one file field; the other fields
        // keep the defaults of the Success constructor.
        when (kind) {
            0 -> collector.emit(
                MediaDetailsUiState.Success(
                    media = movie,
                    movieFiles = value,
                ),
            )

            else -> collector.emit(
                MediaDetailsUiState.Success(
                    media = movie,
                    episodeFiles = value,
                ),
            )
        }
    }
}
