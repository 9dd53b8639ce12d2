/*
 * Renders an album's summary line (release date, runtime and disk size, joined by bullets) above a
 * row of search, interactive-search and delete buttons. The caller supplies the state and
 * callbacks, and this code only derives display strings and wraps the callbacks in remembered
 * lambdas.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.LidarrTrack
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.tba
import com.ixdavo.arrmatey.utils.mokoString

import com.ixdavo.arrmatey.utils.bytesAsFileSizeString
import com.ixdavo.arrmatey.utils.format
import com.ixdavo.arrmatey.utils.formatMinutesAsRuntime

/**
 * Declaring seriesId nullable lets the header be used with no series; the value is passed to
 * onInteractiveSearch unchanged.
 */
@Composable
fun AlbumHeader(
    seriesId: Long?,
    album: ArrAlbum,
    tracks: List<LidarrTrack>,
    onSearchAlbum: (ArrAlbum) -> Unit,
    isSearching: (Long) -> Boolean,
    onDeleteFiles: () -> Unit,
    isDeletingFiles: Boolean,
    onInteractiveSearch: (Long?, ArrAlbum) -> Unit,
) {
    // With no release date, the localized TBA string is shown instead.
    val releaseDate = album.releaseDate?.format("MMM d, yyyy") ?: mokoString(MR.strings.tba)
    // Track durations are in milliseconds
    val runtime = remember(tracks) {
        (tracks.sumOf { it.duration } / 60000).formatMinutesAsRuntime()
    }
    // Stays null when the album has no statistics, and listOfNotNull then leaves it out of the
    // line.
    val size = album.statistics?.let { it.sizeOnDisk.bytesAsFileSizeString() }

    // Runtime uses integer division, so tracks totalling 150000 ms show as 2 minutes.
    Text(
        text = listOfNotNull(releaseDate, runtime, size).joinToString(" \u2022 "),
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )

    // Looked up by album id on each recomposition.
    val searching = isSearching(album.id)
    val modifier = Modifier.fillMaxWidth()
    // Arguments are positional, so their order must match ReleaseDownloadButtons' parameters. Each
    // lambda is rebuilt only when one of its remember keys changes.
    ReleaseDownloadButtons(
        remember(seriesId, onInteractiveSearch, album) {
            { onInteractiveSearch(seriesId, album) }
        },
        album.monitored,
        remember(onSearchAlbum, album) {
            { onSearchAlbum(album) }
        },
        isDeletingFiles,
        onDeleteFiles,
        modifier,
        searching,
    )
}
