/*
 * Shows a movie's file section as a vertical column: search and download buttons first, then a
 * card for the main movie file if one exists, then a card for each extra file, and a centred
 * notice when there are no files at all. All state comes from the caller, and every action is
 * passed back through its callbacks.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ExtraFile
import com.ixdavo.arrmatey.arr.api.model.MovieFile
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.no_files
import com.ixdavo.arrmatey.utils.mokoString

@Composable
fun MovieFileView(
    movie: ArrMovie,
    extraFiles: List<ExtraFile>,
    downloadIds: Set<Long>,
    onDownloadClick: () -> Unit,
    onDeleteFile: () -> Unit,
    onSearchClick: (ArrMovie) -> Unit,
    modifier: Modifier
) {
    // Copied into a local so the null checks below smart-cast the property once.
    val movieFile = movie.movieFile
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Both searches are enabled only for monitored movies, and the busy state shows while the
        // movie's id is in downloadIds.
        ReleaseDownloadButtons(
            onInteractiveSearchClick = { onSearchClick(movie) },
            enabled = movie.monitored,
            onAutoSearchClick = onDownloadClick,
            isDownloading = downloadIds.contains(movie.id),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp)
        )

        if (movieFile != null) {
            FileCard(
                file = movieFile,
                onDeleteFile = onDeleteFile
            )
        }

        // Each extra file emits its own card, in list order.
        extraFiles.map { extraFile ->
            ExtraFileCard(file = extraFile)
        }

        // Shown only when both the main file and the extras are absent.
        if (movieFile == null && extraFiles.isEmpty()) {
            Text(
                text = mokoString(MR.strings.no_files),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
        }
    }
}
