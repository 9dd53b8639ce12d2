/*
 * Builds an audiobook edit form. A scrollable area holds the title, a narrator editor and, when
 * the book has series, a series editor, and an update button sits below that area. The pending
 * narrator and series edits live in state holders owned by the caller, which the child editors
 * change. The button then calls onEdit with the audiobook as given, so the caller reads the edits
 * from those holders. While isEditing is true, the editors get the loading flag and the button is
 * disabled.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.arr.api.model.Audiobook

@Composable
fun ColumnScope.AudiobookContent(
    audiobook: Audiobook,
    series: List<BookSerie>,
    narrators: List<Narrator>,
    newNarrators: MutableState<List<String>>,
    deleteNarrators: MutableIntState,
    newSeries: MutableState<String>,
    deleteSeries: MutableState<Set<String>>,
    isEditing: Boolean,
    onEdit: (Audiobook) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Inside the outer Column, weight(1f) lets this area take the height left after the button
        // is measured. The button stays visible, and the fields scroll when they overflow.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null title shows as empty text. Long titles are cut to two lines with an ellipsis.
            Text(
                text = audiobook.title ?: "",
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.headlineMediumEmphasized
            )
            ContainerCard(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest),
                shape = MaterialTheme.shapes.large,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The caller's narrator holders are handed over as they are, so additions and
                // deletions made here are visible to the caller when onEdit runs.
                EditNarrators(
                    narrators = narrators,
                    narratorsToDelete = deleteNarrators,
                    narratorsToAdd = newNarrators,
                    isLoading = isEditing
                )
            }

            // When the book has no series, the series card is left out entirely, and newSeries and
            // deleteSeries cannot be changed from this screen.
            if (series.isNotEmpty()) {
                ContainerCard(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest),
                    shape = MaterialTheme.shapes.large,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    EditAudiobookSeries(
                        series = series,
                        isLoading = isEditing,
                        textField = newSeries,
                        seriesToDelete = deleteSeries,
                    )
                }
            }
        }
        // Disabling the button while isEditing is true blocks repeat submissions during a save.
        Button(
            onClick = { onEdit(audiobook) },
            enabled = !isEditing,
            modifier = Modifier.fillMaxWidth()
        ) {
            // While saving, a small spinner replaces the label.
            if (isEditing) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 2.dp
                )
            } else {
                Text(text = "Update audiobook")
            }

        }
    }
}
