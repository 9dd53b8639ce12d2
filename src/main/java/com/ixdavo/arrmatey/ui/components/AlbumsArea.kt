/*
 * Renders an artist's albums as a vertical list of cards. Each card keeps its own expanded flag,
 * and tapping the card flips it; when expanded, the card shows an album header and the album's
 * sorted tracks, each paired with its file. Track and file data come in as maps keyed by album id,
 * and album actions leave through the callbacks. The only state held here is the per-album
 * expansion and its icon animation.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.LidarrTrack
import com.ixdavo.arrmatey.arr.api.model.LidarrTrackFile

/**
 * Shows each album as a tappable card that expands to list its tracks. Tracks and track files are
 * looked up by album id, and the albums being searched are read from searchIds.
 */
@Composable
fun AlbumsArea(
    artist: Arrtist,
    albums: List<ArrAlbum>,
    albumTracks: Map<Long, List<LidarrTrack>>,
    albumTrackFiles: Map<Long, List<LidarrTrackFile>>,
    searchIds: Set<Long>,
    onAlbumOpen: (ArrAlbum) -> Unit,
    onAlbumEdit: (ArrAlbum) -> Unit,
    onAlbumDelete: (ArrAlbum) -> Unit,
    onAlbumSearch: (ArrAlbum) -> Unit,
    isDeleting: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Keying by album id ties the remembered expansion and animation state to the album rather
        // than to its position in the list. Without it, removing or reordering albums would move
        // an open state onto a different album.
        albums.forEach { album -> key(album.id) {
            // Each album starts collapsed. rememberSaveable keeps the flag across configuration
            // changes and recreation.
            var expanded by rememberSaveable { mutableStateOf(false) }
            // Drives the chevron rotation passed to AlbumListItem, which is 0 degrees when
            // collapsed and 180 when expanded, animated over 200 ms.
            val iconRotation by animateFloatAsState(
                targetValue = if (expanded) 180f else 0f,
                animationSpec = tween(durationMillis = 200),
                label = "iconRotation"
            )
            Column(
                modifier = Modifier.padding(vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ContainerCard(
                    modifier = Modifier.clickable {
                        expanded = !expanded
                    },
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                    shape = MaterialTheme.shapes.large,
                    content = {
                        AlbumListItem(
                            album = album,
                            iconRotation = iconRotation,
                            onEdit = { onAlbumEdit(album) },
                            onOpen = { onAlbumOpen(album) }
                        )
                    }
                )
                // The content is composed only while it is shown or animating, so tracks are
                // sorted and files matched only for expanded albums.
                AnimatedVisibility(
                    visible = expanded,
                    enter = expandVertically(),
                    exit = shrinkVertically()
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // An album id missing from the map yields an empty list, which shows the
                        // header and no rows. The sort reruns on every recomposition of this
                        // block.
                        val tracks = albumTracks[album.id]?.sortedWith(TrackNumericSorter).orEmpty()
                        val trackFiles = albumTrackFiles[album.id].orEmpty()
                        Spacer(
                            modifier = Modifier.height(6.dp)
                        )
                        // The artist id is passed as seriesId. A search spinner shows for any
                        // album whose id is in searchIds. Interactive search ignores its first
                        // argument and opens the album it receives.
                        AlbumHeader(
                            seriesId = artist.id,
                            album = album,
                            tracks = tracks,
                            onSearchAlbum = onAlbumSearch,
                            isSearching = { id -> id in searchIds },
                            onDeleteFiles = { onAlbumDelete(album) },
                            isDeletingFiles = isDeleting,
                            onInteractiveSearch = { _, it -> onAlbumOpen(it) }
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // With three tracks, only indexes 0 and 1 get a divider, so dividers
                        // appear between rows and never after the last one.
                        tracks.forEachIndexed { index, track ->
                            val trackFile = if (track.hasFile) {
                                // Only tracks with hasFile search for a file: trackFileId 42
                                // matches the file with id 42. Each search scans the whole list.
                                trackFiles.firstOrNull { track.trackFileId == it.id }
                            } else {
                                // A track without hasFile gets no file, even if it carries a
                                // trackFileId.
                                null
                            }
                            TrackRow(
                                track = track,
                                file = trackFile
                            )
                            if (index < tracks.size - 1) {
                                HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
                            }
                        }
                    }
                }

            }
        } }
    }
}
