/*
 * Renders one album row with a summary line under its title and three trailing controls. The row
 * keeps no state: the monitoring flag, the arrow's angle and both actions come from the caller.
 * The bookmark icon therefore changes only after the caller passes an album with a new monitored
 * value.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.ManageSearch
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.interactive
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.unmonitored
import com.ixdavo.arrmatey.utils.format
import com.ixdavo.arrmatey.utils.mokoString

/**
 * One album of an artist's details: its title, release year and type with its track files of its
 * tracks, the monitoring bookmark ([onEdit] switches it), the album's release search ([onOpen]) and
 * the expand arrow, turned by [iconRotation] degrees.
 */
@Composable
fun AlbumListItem(
    album: ArrAlbum,
    iconRotation: Float,
    onEdit: () -> Unit,
    onOpen: () -> Unit,
) {
    // statistics may be null; in that case the track count is left out of the summary.
    val statistics = album.statistics
    // Null parts of the summary are dropped and the rest are joined with bullets. Example: "1999 •
    // Album • 10/12", or just "Album" when there is neither a release date nor statistics.
    ListItem(
        headlineContent = { Text(album.title) },
        supportingContent = {
            Text(
                listOfNotNull(
                    album.releaseDate?.format("yyyy"),
                    album.albumType,
                    statistics?.let { "${it.trackFileCount}/${it.totalTrackCount}" },
                ).joinToString(" \u2022 "),
            )
        },
        trailingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Both the icon and its spoken description follow album.monitored.
                IconButton(onClick = onEdit) {
                    Icon(
                        if (album.monitored) Icons.Default.Bookmark else Icons.Default.BookmarkBorder,
                        contentDescription = mokoString(if (album.monitored) MR.strings.monitored else MR.strings.unmonitored),
                    )
                }
                // The search button is announced with the "interactive" string.
                IconButton(onClick = onOpen) {
                    Icon(Icons.Default.ManageSearch, contentDescription = mokoString(MR.strings.interactive))
                }
                // The arrow is a plain icon, not a button, so the caller must handle expanding. A
                // rotation of 180 makes it point up.
                Icon(Icons.Default.ExpandMore, contentDescription = null, modifier = Modifier.rotate(iconRotation))
            }
        },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}
