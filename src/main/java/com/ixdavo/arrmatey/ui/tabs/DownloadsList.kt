package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.downloadclient.model.DownloadItem
import com.ixdavo.arrmatey.downloadclient.model.DownloadItemStatus
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientCommandState
import com.ixdavo.arrmatey.downloadclient.state.DownloadQueueBundle
import com.ixdavo.arrmatey.downloadclient.state.DownloadQueueCommand
import com.ixdavo.arrmatey.downloadclient.state.DownloadQueueFilterState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.downloading
import com.ixdavo.arrmatey.shared.error_generic_title
import com.ixdavo.arrmatey.shared.pause
import com.ixdavo.arrmatey.shared.paused
import com.ixdavo.arrmatey.shared.reset
import com.ixdavo.arrmatey.shared.resume
import com.ixdavo.arrmatey.shared.sort
import com.ixdavo.arrmatey.shared.filter
import com.ixdavo.arrmatey.ui.components.ErrorView
import com.ixdavo.arrmatey.utils.bytesAsFileSizeString
import com.ixdavo.arrmatey.utils.mokoString
import dev.icerock.moko.resources.desc.StringDesc

/** Which downloads of the Downloads tab are selected, and whether the tab is selecting. */
data class DownloadsSelectionState(
    val selectedIds: Set<String>,
    val isSelectionMode: Boolean,
)

/** The sort keys the download queue offers. */
private val downloadSortKeys = listOf(SortBy.Name, SortBy.Added, SortBy.FileSize)

/** The statuses the download queue can be narrowed to. */
private val downloadFilterStatuses = listOf(DownloadItemStatus.Downloading, DownloadItemStatus.DownloadingPaused)

/**
 * The sort and filter menus of the Downloads tab's bar. Choosing the current sort key again flips
 * its order; the filter narrows the queue to statuses and tags.
 */
@Composable
fun SortAndFilterRow(
    sortState: Pair<SortBy, SortOrder>,
    filterState: DownloadQueueFilterState,
    onSortChange: (SortBy, SortOrder) -> Unit,
    onFilterChange: (DownloadQueueFilterState) -> Unit,
    onResetClick: () -> Unit,
    allAvailableTags: List<String>,
) {
    var sortOpen by remember { mutableStateOf(false) }
    var filterOpen by remember { mutableStateOf(false) }
    Row {
        Box {
            IconButton(onClick = { sortOpen = true }) {
                Icon(Icons.Default.Sort, contentDescription = mokoString(MR.strings.sort))
            }
            DropdownMenu(expanded = sortOpen, onDismissRequest = { sortOpen = false }) {
                for (key in downloadSortKeys) {
                    val selected = key == sortState.first
                    DropdownMenuItem(
                        text = { Text(mokoString(key.resource)) },
                        trailingIcon = {
                            if (selected) {
                                Icon(if (sortState.second == SortOrder.Asc) Icons.Default.ArrowUpward else Icons.Default.ArrowDownward, null)
                            }
                        },
                        onClick = {
                            val order = when {
                                !selected -> SortOrder.Asc
                                sortState.second == SortOrder.Asc -> SortOrder.Desc
                                else -> SortOrder.Asc
                            }
                            onSortChange(key, order)
                            sortOpen = false
                        },
                    )
                }
            }
        }
        Box {
            IconButton(onClick = { filterOpen = true }) {
                Icon(Icons.Default.FilterList, contentDescription = mokoString(MR.strings.filter))
            }
            DropdownMenu(expanded = filterOpen, onDismissRequest = { filterOpen = false }) {
                for (status in downloadFilterStatuses) {
                    val checked = status in filterState.selectedStatuses
                    DropdownMenuItem(
                        text = { Text(mokoString(if (status == DownloadItemStatus.Downloading) MR.strings.downloading else MR.strings.paused)) },
                        leadingIcon = { Checkbox(checked = checked, onCheckedChange = null) },
                        onClick = {
                            val statuses = if (checked) filterState.selectedStatuses - status else filterState.selectedStatuses + status
                            onFilterChange(filterState.copy(selectedStatuses = statuses))
                        },
                    )
                }
                for (tag in allAvailableTags) {
                    val checked = tag in filterState.selectedTags
                    DropdownMenuItem(
                        text = { Text(tag) },
                        leadingIcon = { Checkbox(checked = checked, onCheckedChange = null) },
                        onClick = {
                            val tags = if (checked) filterState.selectedTags - tag else filterState.selectedTags + tag
                            onFilterChange(filterState.copy(selectedTags = tags))
                        },
                    )
                }
                DropdownMenuItem(
                    text = { Text(mokoString(MR.strings.reset)) },
                    onClick = {
                        onResetClick()
                        filterOpen = false
                    },
                )
            }
        }
    }
}

/** The queue could not be read: the clients' error and a retry. */
@Composable
fun ErrorScreen(modifier: Modifier = Modifier, onAction: () -> Unit) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ErrorView(
            errorType = HttpErrorType.Network,
            message = mokoString(MR.strings.error_generic_title),
            onBack = {},
            onRetry = onAction,
        )
    }
}

/** Nothing to list: [title], and a button for [onSecondaryAction]. */
@Composable
fun EmptyScreen(
    title: StringDesc,
    secondaryActionText: StringDesc,
    onSecondaryAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Column(
        modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title.toString(context), style = MaterialTheme.typography.titleMedium)
        TextButton(onClick = onSecondaryAction) { Text(secondaryActionText.toString(context)) }
    }
}

/**
 * The downloads of every client: title, progress, speeds and status, with pause or resume and
 * delete. A tap opens the download (or toggles it while selecting); a long press starts selecting.
 */
@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DownloadsList(
    downloadsState: DownloadQueueBundle,
    listState: LazyListState,
    selectionState: DownloadsSelectionState,
    swipeSensitivityThreshold: Float,
    onViewDetailsClick: (DownloadItem) -> Unit,
    onCommandClick: (DownloadQueueCommand, List<DownloadItem>) -> Unit,
    commandState: DownloadClientCommandState?,
    filterState: DownloadQueueFilterState,
    onSearch: (String) -> Unit,
    onSortChange: (SortBy, SortOrder) -> Unit,
    onFilterChange: (DownloadQueueFilterState) -> Unit,
    onResetClick: () -> Unit,
    errorMessage: String?,
    selectedId: String?,
    isSelecting: Boolean,
    onVisible: (String) -> Unit,
    onLongPress: (String) -> Unit,
    onItemClick: (DownloadItem) -> Unit,
) {
    val multiClient = downloadsState.queueItems.map { it.downloadClient.id }.distinct().size > 1
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(downloadsState.queueItems, key = { it.id }) { item ->
            DownloadItemCard(
                item = item,
                selected = selectionState.isSelectionMode && item.id in selectionState.selectedIds,
                isSelectionMode = selectionState.isSelectionMode,
                filterState = filterState,
                showClient = multiClient,
                onClick = { onItemClick(item) },
                onLongPress = { onLongPress(item.id) },
                onCommandClick = { command -> onCommandClick(command, listOf(item)) },
            )
        }
    }
}

/** One download: title, progress, speeds and status, with pause or resume and delete. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DownloadItemCard(
    item: DownloadItem,
    selected: Boolean,
    isSelectionMode: Boolean,
    filterState: DownloadQueueFilterState,
    showClient: Boolean,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    onCommandClick: (DownloadQueueCommand) -> Unit,
) {
    val paused = item.status == DownloadItemStatus.DownloadingPaused || item.status == DownloadItemStatus.UploadingPaused
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = onLongPress, onClick = onClick),
        colors = CardDefaults.cardColors(
            containerColor = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerHigh,
        ),
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(item.title, style = MaterialTheme.typography.titleSmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
                LinearProgressIndicator(progress = { item.progress.toFloat().coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
                val details = buildList {
                    add("${(item.progress * 100).toInt()}%")
                    add("↓ ${item.downloadSpeed.bytesAsFileSizeString()}/s")
                    add("↑ ${item.uploadSpeed.bytesAsFileSizeString()}/s")
                    if (filterState.showStatus) add(item.status.name)
                    if (filterState.showCategory) item.category?.takeIf { it.isNotBlank() }?.let { add(it) }
                    if (filterState.showTags) addAll(item.tags)
                    if (showClient) add(item.downloadClient.label)
                }
                Text(details.joinToString(" · "), style = MaterialTheme.typography.bodySmall)
            }
            if (!isSelectionMode) {
                IconButton(onClick = { onCommandClick(if (paused) DownloadQueueCommand.Resume else DownloadQueueCommand.Pause) }) {
                    Icon(
                        if (paused) Icons.Default.PlayArrow else Icons.Default.Pause,
                        contentDescription = mokoString(if (paused) MR.strings.resume else MR.strings.pause),
                    )
                }
                IconButton(onClick = { onCommandClick(DownloadQueueCommand.Delete) }) {
                    Icon(Icons.Default.Delete, contentDescription = mokoString(MR.strings.delete))
                }
            }
        }
    }
}
