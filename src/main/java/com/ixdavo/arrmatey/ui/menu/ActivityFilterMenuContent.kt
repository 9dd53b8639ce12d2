/*
 * Renders the body of the activity tab's filter sheet, choosing its sections from the current
 * segment: every segment can show instance chips, queue adds sort controls and history adds state
 * chips. It holds no filter state of its own. Each current selection comes in as a parameter and
 * each tap goes out through a callback, so a chip only changes once the caller passes the new
 * value back in. The header holds a reset that runs onClear and then closes the sheet through the
 * shared showSheet state, and a per-segment clear that sends null instance ids, plus the All state
 * for history.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.HistoryStateFilter
import com.ixdavo.arrmatey.arr.state.ActivityTabSegment
import com.ixdavo.arrmatey.compose.utils.QueueSortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.clear_all
import com.ixdavo.arrmatey.shared.filter_by_state
import com.ixdavo.arrmatey.shared.filters
import com.ixdavo.arrmatey.shared.instances
import com.ixdavo.arrmatey.shared.reset
import com.ixdavo.arrmatey.shared.sort_by
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The opt-in is needed because FlowRow, used for every chip group below, is part of the
 * experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ColumnScope.ActivityFilterMenuContent(
    segment: ActivityTabSegment,
    items: List<Instance>,
    onClear: (() -> Unit)?,
    showSegmentAction: Boolean,
    onQueueInstanceSelected: (Long?) -> Unit,
    onHistoryInstanceSelected: (Long?) -> Unit,
    onHistoryStateSelected: (HistoryStateFilter) -> Unit,
    onBlacklistInstanceSelected: (Long?) -> Unit,
    onFeaturedInstanceSelected: (Long?) -> Unit,
    onCalendarInstanceSelected: (Long?) -> Unit,
    onRequestsInstanceSelected: (Long?) -> Unit,
    showSheet: MutableState<Boolean>,
    queueInstanceFilter: Long?,
    onSortOrderChange: (SortOrder) -> Unit,
    order: SortOrder,
    sortBy: QueueSortBy,
    onSortOptionSelected: (QueueSortBy) -> Unit,
    historyInstanceFilter: Long?,
    historyStateFilter: HistoryStateFilter,
    blacklistInstanceFilter: Long?,
    featuredInstanceFilter: Long?,
    calendarInstanceFilter: Long?,
    requestsInstanceFilter: Long?,
) {
    // Modifiers apply outermost first. The 24dp side padding, the 32dp bottom padding and the
    // navigation bar inset therefore wrap the scrolling viewport rather than scroll with the
    // content. The scroll state is remembered, so the position survives recomposition while the
    // sheet stays shown. Sections are spaced 20dp apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp)
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // SpaceBetween pins the title to the start and the action buttons to the end, whatever the
        // title's width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = mokoString(MR.strings.filters),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The reset button appears only when the caller supplies onClear. Its click runs
                // the caller's reset first and then writes false into showSheet, so the sheet
                // closes after the reset has been requested.
                onClear?.let { clear ->
                    OutlinedButton(
                        onClick = {
                            clear()
                            showSheet.value = false
                        },
                    ) { Text(mokoString(MR.strings.reset)) }
                }
                // Unlike reset, this action never touches showSheet, so the sheet stays open and
                // the user sees the chips below lose their selection. It clears only the filters
                // of the segment being shown; other segments keep theirs.
                if (showSegmentAction) {
                    TextButton(
                        onClick = {
                            // Resets the filters of the current segment only
                            when (segment) {
                                // Only the queue instance filter is cleared here. The queue's sort
                                // order and sort field are left as they are.
                                ActivityTabSegment.QUEUE -> onQueueInstanceSelected(null)
                                // History has two filters, instance and state, so both are reset
                                // together. Leaving out either call would leave that chip group
                                // still selected after a clear.
                                ActivityTabSegment.HISTORY -> {
                                    onHistoryInstanceSelected(null)
                                    // All is the value this code uses as the history state with no
                                    // narrowing, the same value a tap on the All chip below would
                                    // send.
                                    onHistoryStateSelected(HistoryStateFilter.All)
                                }
                                ActivityTabSegment.BLACKLIST -> onBlacklistInstanceSelected(null)
                                ActivityTabSegment.FEATURED -> onFeaturedInstanceSelected(null)
                                ActivityTabSegment.CALENDAR -> onCalendarInstanceSelected(null)
                                ActivityTabSegment.REQUESTS -> onRequestsInstanceSelected(null)
                            }
                        },
                    ) {
                        Text(mokoString(MR.strings.clear_all))
                    }
                }
            }
        }

        // The when lists all six segment values. QUEUE and HISTORY add a second section after the
        // instance chips; the other four show instance chips only.
        when (segment) {
            ActivityTabSegment.QUEUE -> {
                // The instance section is shown only for two or more instances. With zero or one,
                // say items of size 1, the block is skipped, but queueInstanceFilter still holds
                // whatever value the caller passes.
                if (items.size > 1) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(
                            text = mokoString(MR.strings.instances),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(0.dp),
                        ) {
                            // Each chip compares its own id to the current filter. At most one
                            // chip per distinct id matches, and a null filter matches no instance
                            // whose id is not null. A tap sends the chip's id even when it is
                            // already selected; any toggling off on a second tap would have to
                            // happen in the caller.
                            items.forEach { instance ->
                                FilterChip(
                                    selected = instance.id == queueInstanceFilter,
                                    onClick = { onQueueInstanceSelected(instance.id) },
                                    label = { Text(instance.label) },
                                )
                            }
                        }
                    }
                }
                // The sort section does not depend on the instance count, so it shows even when
                // the instance chips above are hidden.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = mokoString(MR.strings.sort_by),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // This chip is always drawn as selected because it acts as a toggle, not a
                        // choice. A tap sends the opposite order: Asc becomes Desc, and any other
                        // value becomes Asc. The label shows the enum constant's name as it
                        // stands.
                        FilterChip(
                            selected = true,
                            onClick = {
                                onSortOrderChange(if (order == SortOrder.Asc) SortOrder.Desc else SortOrder.Asc)
                            },
                            label = { Text(order.name) },
                            leadingIcon = {
                                Icon(
                                    imageVector = if (order == SortOrder.Asc) {
                                        // The up arrow shows only for Asc; any other order shows
                                        // the down arrow below.
                                        Icons.Default.KeyboardArrowUp
                                    } else {
                                        Icons.Default.KeyboardArrowDown
                                    },
                                    contentDescription = null,
                                )
                            },
                            shape = MaterialTheme.shapes.small,
                        )
                    }
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(0.dp),
                    ) {
                        // One chip is drawn per QueueSortBy entry, in declaration order. Only the
                        // entry equal to sortBy is selected. Labels are the raw enum names, not
                        // strings looked up through mokoString.
                        QueueSortBy.entries.forEach { option ->
                            FilterChip(
                                selected = option == sortBy,
                                onClick = { onSortOptionSelected(option) },
                                label = { Text(option.name) },
                            )
                        }
                    }
                }
            }
            // This mirrors the queue layout, but the instance chips read and write the history
            // instance filter instead.
            ActivityTabSegment.HISTORY -> {
                if (items.size > 1) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(
                            text = mokoString(MR.strings.instances),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(0.dp),
                        ) {
                            items.forEach { instance ->
                                FilterChip(
                                    selected = instance.id == historyInstanceFilter,
                                    onClick = { onHistoryInstanceSelected(instance.id) },
                                    label = { Text(instance.label) },
                                )
                            }
                        }
                    }
                }
                // The state section shows no matter how many instances there are, so a
                // single-instance setup can still filter history by state.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        text = mokoString(MR.strings.filter_by_state),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(0.dp),
                    ) {
                        // One chip is drawn per HistoryStateFilter entry, and the one equal to
                        // historyStateFilter is selected. A tap reports that entry, including All,
                        // which is also what the header's clear action sends.
                        HistoryStateFilter.entries.forEach { state ->
                            FilterChip(
                                selected = state == historyStateFilter,
                                onClick = { onHistoryStateSelected(state) },
                                label = { Text(state.name) },
                            )
                        }
                    }
                }
            }
            // Blacklist has only the instance chips. With fewer than two items, nothing shows
            // below the header row.
            ActivityTabSegment.BLACKLIST -> {
                if (items.size > 1) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(
                            text = mokoString(MR.strings.instances),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(0.dp),
                        ) {
                            items.forEach { instance ->
                                FilterChip(
                                    selected = instance.id == blacklistInstanceFilter,
                                    onClick = { onBlacklistInstanceSelected(instance.id) },
                                    label = { Text(instance.label) },
                                )
                            }
                        }
                    }
                }
            }
            // Featured works like blacklist: only instance chips, shown for two or more instances
            // and tied to featuredInstanceFilter.
            ActivityTabSegment.FEATURED -> {
                if (items.size > 1) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(
                            text = mokoString(MR.strings.instances),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(0.dp),
                        ) {
                            items.forEach { instance ->
                                FilterChip(
                                    selected = instance.id == featuredInstanceFilter,
                                    onClick = { onFeaturedInstanceSelected(instance.id) },
                                    label = { Text(instance.label) },
                                )
                            }
                        }
                    }
                }
            }
            // Calendar shows instance chips only, comparing each id to calendarInstanceFilter and
            // reporting taps through onCalendarInstanceSelected.
            ActivityTabSegment.CALENDAR -> {
                if (items.size > 1) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(
                            text = mokoString(MR.strings.instances),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(0.dp),
                        ) {
                            items.forEach { instance ->
                                FilterChip(
                                    selected = instance.id == calendarInstanceFilter,
                                    onClick = { onCalendarInstanceSelected(instance.id) },
                                    label = { Text(instance.label) },
                                )
                            }
                        }
                    }
                }
            }
            // Requests is the last branch. It uses the same instance chip layout, bound to
            // requestsInstanceFilter and onRequestsInstanceSelected, and hidden for fewer than two
            // instances.
            ActivityTabSegment.REQUESTS -> {
                if (items.size > 1) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(
                            text = mokoString(MR.strings.instances),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(0.dp),
                        ) {
                            items.forEach { instance ->
                                FilterChip(
                                    selected = instance.id == requestsInstanceFilter,
                                    onClick = { onRequestsInstanceSelected(instance.id) },
                                    label = { Text(instance.label) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
