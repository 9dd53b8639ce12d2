/*
 * Shows a modal bottom sheet for interactive import. The caller passes the scanned files of one
 * folder. The user ticks which ones to import and may remap each file to another media item or,
 * for Sonarr, to other episodes. Then the import starts through the view model.
 * InteractiveImportSheet only wraps InteractiveImportContent in a fully expanded sheet. The
 * content keeps every edit in one remembered list of InteractiveImportFileItem values, and each
 * change assigns a new list rather than changing the old one, so Compose sees the change and
 * redraws. Two nullable state holders decide which picker dialog is open, and
 * InteractiveImportFileRow draws each entry and reports clicks back through callbacks.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ManualImportFile
import com.ixdavo.arrmatey.arr.api.model.ManualImportMode
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.ContainerCard
import com.ixdavo.arrmatey.utils.mokoPlural
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.shared.interactive_import
import com.ixdavo.arrmatey.shared.interactive_import_scanned_description
import com.ixdavo.arrmatey.shared.select_episode
import com.ixdavo.arrmatey.shared.select_media
import com.ixdavo.arrmatey.shared.selected_count

/**
 * Hosts the import content in a ModalBottomSheet with two separate exits. Dismissing the sheet
 * itself, by swipe or scrim tap, calls onDismiss. The content's own onDismiss, which fires only
 * after a successful import, is wired to onImportResult. A caller can therefore tell a cancelled
 * sheet from a finished import.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InteractiveImportSheet(
    instance: Instance?,
    folderPath: String,
    itemType: ManualImportMode,
    files: List<ManualImportFile>,
    onDismiss: () -> Unit,
    onImportResult: () -> Unit,
    viewModel: ActivityQueueViewModel
) {
    // Opens straight to full height instead of stopping at a half-expanded state first.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState
    ) {
        InteractiveImportContent(
            instance = instance,
            folderPath = folderPath,
            mode = itemType,
            files = files,
            onDismiss = onImportResult,
            viewModel = viewModel
        )
    }
}

/**
 * Holds the per-file editing state and the import action, and can be used without the sheet
 * through modifier. The files argument is read only when the state is first remembered, because
 * remember has no keys. Later changes to files are therefore not shown while this composable stays
 * in composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InteractiveImportContent(
    instance: Instance?,
    folderPath: String,
    mode: ManualImportMode,
    files: List<ManualImportFile>,
    onDismiss: () -> Unit,
    viewModel: ActivityQueueViewModel,
    modifier: Modifier = Modifier,
) {
    // Every file starts unselected. Its media id is the first non-null of the file's series id,
    // its embedded series id, its movie id, its embedded movie id, its artist id and its book id.
    // For example, a file with seriesId null and series.id 12 maps to 12, and a file with only
    // artistId 5 maps to 5.
    val fileItems = remember {
        mutableStateOf(
            files.map { file ->
                val mappedMediaId = file.seriesId
                    ?: file.series?.id
                    ?: file.movieId
                    ?: file.movie?.id
                    ?: file.artistId
                    ?: file.bookId

                // Only an embedded series or movie supplies a title. A file mapped by artist or
                // book id starts with a null title, which its row shows as an empty line until a
                // media is picked.
                val mappedMediaTitle = file.series?.title
                    ?: file.movie?.title

                // The media and episode callbacks find the entry to update by this id, so if two
                // files share an id, both are changed together.
                InteractiveImportFileItem(
                    id = file.getStableId(),
                    file = file,
                    isSelected = false,
                    mappedMediaId = mappedMediaId,
                    mappedMediaTitle = mappedMediaTitle
                )
            }
        )
    }

    // Non-null means the media picker is open for that entry. The value is the entry as it was at
    // the moment of the click, and the picker reads its current media id from that copy.
    val itemForMediaSelection = remember { mutableStateOf<InteractiveImportFileItem?>(null) }
    // Non-null means the episode picker is meant for that entry. It is cleared only when the
    // dialog returns episodes or is dismissed.
    val itemForEpisodeSelection = remember { mutableStateOf<InteractiveImportFileItem?>(null) }
    // True from the moment an import is requested until either callback runs. While true, the
    // button is disabled and shows a spinner instead of its label.
    val isImporting = remember { mutableStateOf(false) }
    // Set from the view model's error callback. It is cleared when a new import starts or when the
    // error card's close button is tapped, and null hides the card.
    val errorMessage = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(instance?.id) {
        if (instance == null) return@LaunchedEffect
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Header
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the two icon buttons keep their width, while a long title is cut
            // with an ellipsis.
            Text(
                text = mokoString(MR.strings.interactive_import),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )

            // The two buttons replace every entry with a copy whose flag is cleared or set. They
            // keep each entry's mapping and episode edits.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Deselect all files
                IconButton(
                    onClick = {
                        fileItems.value = fileItems.value.map { it.copy(isSelected = false) }
                    },
                    content = `ComposableSingletons$InteractiveImportSheetKt`.`_lambda$_2100367172` as @Composable () -> Unit,
                )

                // Select all files
                IconButton(
                    onClick = {
                        fileItems.value = fileItems.value.map { it.copy(isSelected = true) }
                    },
                    content = `ComposableSingletons$InteractiveImportSheetKt`.`lambda$1960184901` as @Composable () -> Unit,
                )
            }
        }

        // Scanned content summary
        ContainerCard(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
            shape = MaterialTheme.shapes.medium,
            paddingValues = PaddingValues(horizontal = 14.dp, vertical = 10.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.primary
                )

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = folderPath,
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // Counts all scanned entries, not just the selected ones. The selected count
                    // is shown next to the import button.
                    Text(
                        text = mokoString(
                            MR.strings.interactive_import_scanned_description,
                            fileItems.value.size
                        ),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }

        // Error summary
        errorMessage.value?.let {
            // Drawn only while errorMessage holds text, showing that text.
            ContainerCard(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
                shape = MaterialTheme.shapes.medium,
                paddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = it,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onErrorContainer
                    )

                    // Only hides the message. It does not retry the import.
                    IconButton(
                        onClick = { errorMessage.value = null },
                        modifier = Modifier.size(24.dp),
                        content = `ComposableSingletons$InteractiveImportSheetKt`.`lambda$1847430709` as @Composable () -> Unit,
                    )
                }
            }
        }

        // File list
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The toggle replaces the entry at this row's index with a copy of the row's item,
            // with the flag flipped. The other entries are left as they are. The media and episode
            // buttons only record the item, which opens the matching dialog below.
            itemsIndexed(fileItems.value) { index, item ->
                InteractiveImportFileRow(
                    item = item,
                    instanceType = instance?.type,
                    onToggleSelection = {
                        val updated = fileItems.value.toMutableList()
                        updated[index] = item.copy(isSelected = !item.isSelected)
                        fileItems.value = updated
                    },
                    onSelectMedia = {
                        itemForMediaSelection.value = item
                    },
                    onSelectEpisodes = {
                        itemForEpisodeSelection.value = item
                    }
                )
            }
        }

        // Status/Finish button
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Recounted from the list on each recomposition. For example, three of five entries
            // ticked gives 3, which feeds both the plural label and the button's enabled check.
            val selectedCount = fileItems.value.count { it.isSelected }
            Text(
                text = mokoPlural(MR.plurals.selected_count, selectedCount),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            // With a null instance the click does nothing. Only the selected entries are sent, and
            // any remapped media ids and episode edits travel inside those entries.
            Button(
                onClick = {
                    instance?.let { currentInstance ->
                        isImporting.value = true
                        // Clears an earlier failure, so an old message is not shown beside the
                        // spinner of a new attempt.
                        errorMessage.value = null
                        // Both callbacks reset isImporting. On success the content closes through
                        // onDismiss; on failure it stays open with the message in the error card.
                        viewModel.performManualImport(
                            instance = currentInstance,
                            mode = mode,
                            items = fileItems.value.filter { it.isSelected },
                            onSuccess = {
                                isImporting.value = false
                                onDismiss()
                            },
                            onError = { message ->
                                isImporting.value = false
                                errorMessage.value = message
                            }
                        )
                    }
                },
                enabled = selectedCount > 0 && !isImporting.value
            ) {
                // Label and spinner swap while importing. The button is disabled at the same time,
                // so a second import cannot start during the first.
                if (isImporting.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(mokoString(MR.strings.interactive_import))
                }
            }
        }
    }

    // Media selection dialog
    itemForMediaSelection.value?.let { item ->
        SelectMediaDialog(
            instance = instance,
            currentMediaId = item.mappedMediaId,
            onMediaSelected = { media ->
                fileItems.value = fileItems.value.map {
                    // Only the matching entry gets the chosen media's id and title, and its
                    // selection and file are kept. Episode ids already stored in the file are not
                    // reset by picking another media.
                    if (it.id == item.id) it.copy(mappedMediaId = media.id, mappedMediaTitle = media.title) else it
                }
                itemForMediaSelection.value = null
            },
            onDismiss = { itemForMediaSelection.value = null },
            viewModel = viewModel
        )
    }

    // Episode selection dialog
    itemForEpisodeSelection.value?.let { item ->
        val file = item.file
        // The current mapping comes first. For example, after remapping a file from series 12 to
        // series 40, the picker lists the episodes of series 40. The file's own series ids are the
        // fallback.
        val seriesId = item.mappedMediaId ?: file.seriesId ?: file.series?.id

        // If either id is missing, no dialog is drawn. This check also lets instance.id be used
        // below without a null check.
        if (seriesId != null && instance?.id != null) {
            // The season comes from the file, or else from its first listed episode. It stays null
            // if neither has one.
            val seasonNumber = file.seasonNumber
                ?: file.episodes.firstOrNull()?.seasonNumber
            // Passed to the dialog as currentEpisodeIds, taken from the file as it stands now,
            // including any earlier edit.
            val currentEpisodeIds = file.getEffectiveEpisodeIds()

            SelectEpisodeDialog(
                instanceId = instance.id,
                seriesId = seriesId,
                seriesTitle = item.mappedMediaTitle ?: file.series?.title,
                seasonNumber = seasonNumber,
                currentEpisodeIds = currentEpisodeIds,
                onEpisodesSelected = { season, episodeIds ->
                    fileItems.value = fileItems.value.map {
                        // Writes the chosen season and episode ids into a copy of the file, so the
                        // file sent on import carries them. The mapped media id and title are left
                        // as they were.
                        if (it.id == item.id) it.copy(file = it.file.copy(seasonNumber = season, episodeIds = episodeIds)) else it
                    }
                    itemForEpisodeSelection.value = null
                },
                onDismiss = { itemForEpisodeSelection.value = null },
                viewModel = viewModel
            )
        }
    }
}

/**
 * Draws one entry as a card holding a checkbox, the file label, the mapped title, any rejection
 * reasons and edit buttons chosen by instance type. It keeps no state of its own, and every change
 * goes back through the three callbacks.
 */
@Composable
internal fun InteractiveImportFileRow(
    item: InteractiveImportFileItem,
    instanceType: InstanceType?,
    onToggleSelection: () -> Unit,
    onSelectMedia: () -> Unit,
    onSelectEpisodes: () -> Unit,
    modifier: Modifier = Modifier
) {
    val isSelected = item.isSelected
    val selectMediaLabel = mokoString(MR.strings.select_media)
    val selectEpisodeLabel = mokoString(MR.strings.select_episode)

    ContainerCard(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) {
                MaterialTheme.colorScheme.surfaceContainerHighest
            } else {
                MaterialTheme.colorScheme.surfaceContainerHigh
            }
        ),
        shape = MaterialTheme.shapes.medium,
        border = if (isSelected) {
            // Selected rows get the higher container tone and a half-transparent primary border.
            // Unselected rows get the lower tone and no border.
            BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.5f))
        } else {
            null
        },
        paddingValues = PaddingValues(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox's new value is ignored, and the callback flips the flag itself. This
            // gives the same result because the checkbox always shows the entry's current flag.
            Checkbox(
                checked = item.isSelected,
                onCheckedChange = { onToggleSelection() }
            )

            // The file, the item it is mapped to, and the service's reasons where it rejects it.
            Column(modifier = Modifier.weight(1f)) {
                // Uses the relative path, or else the name, or else the full path.
                Text(
                    text = item.file.relativePath ?: item.file.name ?: item.file.path,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Shows an empty line while no media title is known.
                Text(
                    text = item.mappedMediaTitle.orEmpty(),
                    style = MaterialTheme.typography.labelMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Rejections without a reason are dropped. Each remaining reason gets its own line
                // in the error colour, and a file with no rejections adds no lines.
                item.file.rejections.mapNotNull { it.reason }.forEach {
                    Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
                }
            }

            // Episode selection only applies to series
            when (instanceType) {
                InstanceType.Sonarr -> {
                    IconButton(onClick = onSelectMedia) {
                        Icon(
                            imageVector = Icons.Outlined.Edit,
                            contentDescription = selectMediaLabel
                        )
                    }
                    IconButton(onClick = onSelectEpisodes) {
                        Icon(
                            imageVector = Icons.Outlined.MoreVert,
                            contentDescription = selectEpisodeLabel
                        )
                    }
                }
                // These types get only the media picker. A null type, or any other type, gets no
                // buttons, so its mapping cannot be changed from the row.
                InstanceType.Radarr,
                InstanceType.Lidarr,
                InstanceType.Bookshelf,
                InstanceType.Chaptarr -> {
                    IconButton(onClick = onSelectMedia) {
                        Icon(
                            imageVector = Icons.Outlined.Edit,
                            contentDescription = selectMediaLabel
                        )
                    }
                }
                else -> {}
            }
        }
    }
}
