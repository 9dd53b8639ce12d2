/*
 * Lays out an audiobook's file section: a row of search buttons on top, then one card per file,
 * then a placeholder line when there are no files. The button state comes from the audiobook and
 * from the set of ids currently being searched. The click handlers are passed up to the caller.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.AudiobookFile
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.no_files
import com.ixdavo.arrmatey.utils.mokoString

@Composable
fun AudiobookFileCard(
    file: AudiobookFile,
    modifier: Modifier = Modifier
) {
    // Each card spans the full width and shows only the file's path as text.
    ContainerCard(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
        shape = MaterialTheme.shapes.large
    ) {
        Text(text = file.path)
    }
}

/**
 * Shows the interactive and automatic searches, then one card per file, or a placeholder line when
 * there are no files.
 */
@Composable
fun AudiobookFileView(
    audiobook: Audiobook,
    searchingAudiobooks: Set<Long>,
    onAutomaticSearch: () -> Unit,
    onInteractiveSearch: (Long?, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val files = audiobook.files
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Interactive search reports the audiobook id and its monitored flag upward. That lambda
        // is remembered per audiobook and callback. enabled is the monitored flag, and
        // isDownloading is true while the id is in searchingAudiobooks; for example, id 42 with
        // the set {42} is shown as downloading.
        ReleaseDownloadButtons(
            onInteractiveSearchClick = remember(audiobook, onInteractiveSearch) {
                { onInteractiveSearch(audiobook.id, audiobook.monitored) }
            },
            enabled = audiobook.monitored,
            onAutoSearchClick = onAutomaticSearch,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            isDownloading = audiobook.id in searchingAudiobooks
        )
        files.forEach { file ->
            AudiobookFileCard(file = file)
        }
        // This check runs after the loop, so an empty list draws no cards and only this centered
        // no_files line.
        if (files.isEmpty()) {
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
