/*
 * Shows a tune icon button that opens a modal bottom sheet of filter chips for the activity
 * screen's current segment. Every filter value lives in the caller and arrives as a value plus a
 * change callback. The only state kept here is whether the sheet is open. The segment's ordinal
 * picks which instance id and callback drive both the badge count and the instance chip row.
 * Ordinal 0 adds rows for queue sort field and sort order, and ordinal 1 adds a row for the
 * history state filter.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Tune
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.HistoryStateFilter
import com.ixdavo.arrmatey.arr.state.ActivityTabSegment
import com.ixdavo.arrmatey.compose.utils.QueueSortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.all
import com.ixdavo.arrmatey.ui.components.FilterChipLabel
import com.ixdavo.arrmatey.utils.mokoString

/**
 * Segments are matched by ordinal 0 to 5, so the order of ActivityTabSegment entries must line up
 * with the queue, history, and third to sixth parameter groups. An ordinal above 5 throws
 * NoWhenBranchMatchedException in both when blocks. When one of the nullable callbacks is null,
 * tapping its chips does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityFilterMenu(
    instances: List<Instance>,
    segment: ActivityTabSegment,
    queueInstanceId: Long?,
    onQueueInstanceChange: (Long?) -> Unit,
    queueSortBy: QueueSortBy,
    onQueueSortByChange: (QueueSortBy) -> Unit,
    queueSortOrder: SortOrder,
    onQueueSortOrderChange: (SortOrder) -> Unit,
    historyInstanceId: Long?,
    onHistoryInstanceChange: (Long?) -> Unit,
    historyFilter: HistoryStateFilter,
    onHistoryFilterChange: (HistoryStateFilter) -> Unit,
    thirdSegmentInstanceId: Long?,
    onThirdSegmentInstanceChange: ((Long?) -> Unit)?,
    fourthSegmentInstanceId: Long?,
    onFourthSegmentInstanceChange: ((Long?) -> Unit)?,
    fifthSegmentInstanceId: Long?,
    onFifthSegmentInstanceChange: ((Long?) -> Unit)?,
    sixthSegmentInstanceId: Long?,
    onSixthSegmentInstanceChange: ((Long?) -> Unit)?,
    onClose: (() -> Unit)?,
) {
    // Plain remember, not rememberSaveable, so the open or closed flag resets to closed whenever
    // this composable leaves composition.
    val showSheet = remember { mutableStateOf(false) }

    // Number of filters that differ from their defaults for the current segment
    val activeCount =
        when (segment.ordinal) {
            // Queue sort field and sort order are never counted, so changing only those leaves the
            // badge hidden.
            0 -> if (queueInstanceId != null) 1 else 0
            // The history segment can reach 2: for example, with historyInstanceId = 3 and a
            // filter other than All, the count is 1 + 1 = 2.
            1 ->
                (if (historyInstanceId != null) 1 else 0) +
                    (if (historyFilter != HistoryStateFilter.All) 1 else 0)
            // Segments 2 to 5 have only an instance filter, so their count is 0 or 1.
            2 -> if (thirdSegmentInstanceId != null) 1 else 0
            3 -> if (fourthSegmentInstanceId != null) 1 else 0
            4 -> if (fifthSegmentInstanceId != null) 1 else 0
            5 -> if (sixthSegmentInstanceId != null) 1 else 0
            else -> throw NoWhenBranchMatchedException()
        }
    // This one flag drives both the badge and the icon tint, so the two always agree.
    val active = activeCount > 0

    Box(contentAlignment = Alignment.TopStart) {
        IconButton(onClick = { showSheet.value = true }) {
            BadgedBox(
                badge = {
                    if (active) {
                        // The badge is composed only when active, so a count of 0 is never drawn.
                        Badge {
                            Text(activeCount.toString())
                        }
                    }
                },
            ) {
                // The tint switches to the primary color while any filter for this segment differs
                // from its default. Otherwise it inherits the surrounding content color.
                Icon(
                    Icons.Rounded.Tune,
                    contentDescription = null,
                    tint = if (active) MaterialTheme.colorScheme.primary else LocalContentColor.current,
                )
            }
        }

        // The sheet is composed only while the flag is true. Swipe or scrim dismissal goes through
        // onDismissRequest, which hides the sheet without calling onClose.
        if (showSheet.value) {
            // Setting skipPartiallyExpanded to true makes the sheet open straight to full height
            // instead of stopping half-way.
            ModalBottomSheet(
                onDismissRequest = { showSheet.value = false },
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
            ) {
                // Because some branches pair a nullable callback, the destructured callback is
                // inferred as nullable. That is why the chips below call it with ?.invoke.
                val (selectedInstanceId, onInstanceChange) =
                    when (segment.ordinal) {
                        0 -> queueInstanceId to onQueueInstanceChange
                        1 -> historyInstanceId to onHistoryInstanceChange
                        2 -> thirdSegmentInstanceId to onThirdSegmentInstanceChange
                        3 -> fourthSegmentInstanceId to onFourthSegmentInstanceChange
                        4 -> fifthSegmentInstanceId to onFifthSegmentInstanceChange
                        5 -> sixthSegmentInstanceId to onSixthSegmentInstanceChange
                        else -> throw NoWhenBranchMatchedException()
                    }

                // The bottom padding keeps the last chip row clear of the sheet's lower edge.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        // The sheet is hidden first, then the optional onClose is called. Only
                        // this button notifies the caller of closing.
                        IconButton(onClick = {
                            showSheet.value = false
                            onClose?.invoke()
                        }) {
                            Icon(Icons.Rounded.Close, contentDescription = null)
                        }
                    }

                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // A null instance id means "all instances". This chip sets null and shows
                        // instances.size as its count.
                        val allSelected = selectedInstanceId == null
                        FilterChip(
                            selected = allSelected,
                            onClick = { onInstanceChange?.invoke(null) },
                            label = {
                                FilterChipLabel(
                                    mokoString(MR.strings.all),
                                    instances.size,
                                    allSelected,
                                    if (allSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainerHighest,
                                    if (allSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            },
                        )
                        // Each instance chip is selected when its id equals the stored id. An id
                        // that matches no listed instance leaves every chip, including All,
                        // unselected. Tapping an already selected chip sends the same id again
                        // rather than clearing it.
                        instances.forEach { instance ->
                            FilterChip(
                                selected = selectedInstanceId == instance.id,
                                onClick = { onInstanceChange?.invoke(instance.id) },
                                label = { Text(instance.label) },
                            )
                        }
                    }

                    // The queue segment gets two extra rows: sort field, then sort order.
                    if (segment.ordinal == 0) {
                        Row(
                            modifier = Modifier.horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Chip labels are the raw enum entry names, so renaming an entry
                            // changes the visible text. There is one chip per entry, in
                            // declaration order.
                            QueueSortBy.entries.forEach { sortBy ->
                                FilterChip(
                                    selected = queueSortBy == sortBy,
                                    onClick = { onQueueSortByChange(sortBy) },
                                    label = { Text(sortBy.name) },
                                )
                            }
                        }
                        // Sort order gets its own row so it can be changed independently of the
                        // sort field.
                        Row(
                            modifier = Modifier.horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Exactly one of these chips is selected, the one equal to
                            // queueSortOrder.
                            SortOrder.entries.forEach { sortOrder ->
                                FilterChip(
                                    selected = queueSortOrder == sortOrder,
                                    onClick = { onQueueSortOrderChange(sortOrder) },
                                    label = { Text(sortOrder.name) },
                                )
                            }
                        }
                    }

                    // The history state row appears only for the history segment. Picking All here
                    // drops that filter's contribution to the badge count.
                    if (segment.ordinal == 1) {
                        Row(
                            modifier = Modifier.horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // As with sorting, labels come from entry names, and every
                            // HistoryStateFilter entry gets a chip.
                            HistoryStateFilter.entries.forEach { stateFilter ->
                                FilterChip(
                                    selected = historyFilter == stateFilter,
                                    onClick = { onHistoryFilterChange(stateFilter) },
                                    label = { Text(stateFilter.name) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
