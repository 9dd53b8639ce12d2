/*
 * Shows files in cards. FileCard wraps a ContainerCard in a SwipeToDismissCard whose red
 * background reveals a delete icon as the card slides left. ExtraFileCard is a plain card with no
 * swipe. Both cut the file name to two lines with an ellipsis and join the detail parts with a
 * bullet.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ExtraFile
import com.ixdavo.arrmatey.arr.api.model.Language
import com.ixdavo.arrmatey.arr.api.model.MediaFile
import com.ixdavo.arrmatey.utils.bytesAsFileSizeString

/**
 * A media file in a card (Kotlin form of FileCardKt.java): its name, then its quality, size and
 * languages. With [onDeleteFile], swiping the card from the end past 0.6 of its width calls it.
 */
@Composable
fun FileCard(file: MediaFile, modifier: Modifier = Modifier, onDeleteFile: (() -> Unit)? = null) {
    // Start-to-end swiping is always off. End-to-start swiping is on only when onDeleteFile is
    // given, so without it the card cannot be swiped at all.
    SwipeToDismissCard(
        modifier = modifier,
        swipeSensitivity = 0.6f,
        enableStartToEnd = false,
        enableEndToStart = onDeleteFile != null,
        onSwipeEndToStart = { onDeleteFile?.invoke() },
        shape = MaterialTheme.shapes.large,
        background = {
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.errorContainer), contentAlignment = Alignment.CenterEnd) {
                // The delete icon sits at the card's end with 24dp inset, on the side the swipe
                // uncovers.
                Icon(Icons.Default.Delete, contentDescription = null, tint = MaterialTheme.colorScheme.onErrorContainer, modifier = Modifier.padding(end = 24.dp))
            }
        },
    ) {
        ContainerCard(modifier = Modifier.fillMaxWidth()) {
            // A null relativePath shows as an empty line rather than being skipped.
            Text(file.relativePath.orEmpty(), style = MaterialTheme.typography.bodyMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // listOfNotNull drops a null quality label, and ifEmpty turns an empty language list
            // into null so it is dropped as well. Entries that are not Language are skipped. For
            // example, quality Q, size S and languages English and French give "Q • S • English,
            // French", while with no quality or languages only S remains.
            Text(
                listOfNotNull(
                    file.quality?.qualityLabel,
                    file.size.bytesAsFileSizeString(),
                    file.languages.orEmpty().mapNotNull { (it as? Language)?.name }.joinToString().ifEmpty { null },
                ).joinToString(" \u2022 "),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/** An extra file of a movie (subtitle, metadata...) in a card: its name and its type. */
@Composable
fun ExtraFileCard(file: ExtraFile) {
    ContainerCard(modifier = Modifier.fillMaxWidth()) {
        Text(file.relativePath.orEmpty(), style = MaterialTheme.typography.bodyMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
        // When both type and extension are null the list is empty and the second line is not
        // drawn. With only one of them set, it shows alone with no bullet.
        listOfNotNull(file.type, file.extension).takeIf { it.isNotEmpty() }?.let {
            Text(it.joinToString(" \u2022 "), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
