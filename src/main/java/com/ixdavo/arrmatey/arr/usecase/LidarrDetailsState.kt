/*
 * Builds a MediaDetailsUiState.Success for one artist by picking that artist's entries out of maps
 * keyed by artist id, in either an album and track shape or a book file, series and book shape.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.state.MediaDetailsUiState

/**
 * A missing key gives an empty collection, so the result is always Success: if albums holds only
 * key 5 and artistId is 7, albums becomes emptyList().
 */
internal fun lidarrAlbumDetailsState(
    artist: ArrMedia,
    artistId: Long,
    albums: Map<Long, List<ArrMedia.ArrAlbum>>,
    tracks: Map<Long, Map<Long, List<ArrMedia.ArrTrack>>>,
    trackFiles: Map<Long, Map<Long, ArrMedia.ArrTrackFile>>,
) = MediaDetailsUiState.Success(
    media = artist,
    albums = albums[artistId] ?: emptyList(),
    tracks = tracks[artistId] ?: emptyMap(),
    trackFiles = trackFiles[artistId] ?: emptyMap(),
)

internal fun lidarrAuthorDetailsState(
    artist: ArrMedia,
    artistId: Long,
    bookFiles: Map<Long, List<ArrMedia.ArrBookFile>>,
    series: Map<Long, List<ArrMedia.ArrSeries>>,
    books: Map<Long, List<ArrMedia.ArrBook>>,
) = MediaDetailsUiState.Success(
    media = artist,
    bookFiles = bookFiles[artistId] ?: emptyList(),
    series = series[artistId] ?: emptyList(),
    books = books[artistId] ?: emptyList(),
)
