package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.automatic
import com.ixdavo.arrmatey.shared.delete_files
import com.ixdavo.arrmatey.shared.interactive
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The search buttons of an item's files (Kotlin form of ReleaseDownloadButtonsKt.java's compact overload): with
 * [onDeleteClick], first a delete button in the error colours, disabled while [isDeleting]; then an
 * interactive search and an automatic search of equal width, the automatic one usable only when
 * [enabled] and showing its progress while [isDownloading].
 */
@Composable
fun ReleaseDownloadButtons(
    onInteractiveSearchClick: () -> Unit,
    enabled: Boolean,
    onAutoSearchClick: () -> Unit,
    isDeleting: Boolean = false,
    onDeleteClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    isDownloading: Boolean = false,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        if (onDeleteClick != null) {
            FilledIconButton(
                onClick = onDeleteClick,
                enabled = !isDeleting,
                shape = MaterialTheme.shapes.medium,
                colors = IconButtonDefaults.filledIconButtonColors(
                    containerColor = MaterialTheme.colorScheme.errorContainer,
                    contentColor = MaterialTheme.colorScheme.onErrorContainer,
                ),
            ) {
                if (isDeleting) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Icon(Icons.Default.Delete, contentDescription = mokoString(MR.strings.delete_files))
                }
            }
        }
        Button(onClick = onInteractiveSearchClick, modifier = Modifier.weight(1f)) {
            Text(mokoString(MR.strings.interactive))
        }
        Button(onClick = onAutoSearchClick, modifier = Modifier.weight(1f), enabled = enabled && !isDownloading) {
            if (isDownloading) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
                Text(mokoString(MR.strings.automatic))
            }
        }
    }
}

/** The short form (ReleaseDownloadButtonsKt.java's third overload): the two searches without a delete button. */
@Composable
fun ReleaseDownloadButtons(
    onInteractiveSearchClick: () -> Unit,
    enabled: Boolean,
    onAutoSearchClick: () -> Unit,
    modifier: Modifier = Modifier,
    isDownloading: Boolean = false,
) = ReleaseDownloadButtons(onInteractiveSearchClick, enabled, onAutoSearchClick, false, null, modifier, isDownloading)
