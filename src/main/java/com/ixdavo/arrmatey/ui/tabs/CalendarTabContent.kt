/*
 * Renders the calendar tab from a CalendarState held in Compose State. On a first load with
 * nothing cached it shows a large loading indicator. Otherwise it shows a pull-to-refresh
 * container with the calendar content. Wide layouts place a month view and a list view side by
 * side, while narrow layouts show only the one picked by the filter state's view mode. Refresh,
 * jump-to-today and list-reset actions go to the CalendarViewModel, and entry taps go to the
 * caller's callback.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.state.CalendarState
import com.ixdavo.arrmatey.arr.state.CalendarViewMode
import com.ixdavo.arrmatey.arr.viewmodel.CalendarViewModel
import com.ixdavo.arrmatey.ui.calendar.CalendarListView
import com.ixdavo.arrmatey.ui.calendar.CalendarMonthView
import com.ixdavo.arrmatey.shared.refresh

/**
 * Reads calendarState.value and items.value inside its body, so it recomposes when either State
 * changes. The views draw their entries from items, while calendarState.items only decides whether
 * to show the spinner or the content.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
internal fun CalendarTabContent(
    values: PaddingValues,
    viewModel: CalendarViewModel,
    calendarState: State<CalendarState>,
    isWide: Boolean,
    onCalendarEntryClick: (Any?, CalendarEntry) -> Unit,
    isExtraWide: Boolean,
    items: State<List<CalendarEntry>>,
) {
    Box(
        modifier = Modifier.fillMaxSize().padding(values),
        contentAlignment = Alignment.Center,
    ) {
        // All three conditions must hold: not yet loaded, loading, and no cached items. A later
        // refresh after a successful load has hasLoaded true, so it skips this branch and shows
        // the pull-to-refresh indicator over the existing content instead.
        if (!calendarState.value.hasLoaded
            && calendarState.value.isLoading
            && calendarState.value.items.isEmpty()
        ) {
            // The indicator has a fixed size and is centred by the surrounding Box's
            // contentAlignment.
            LoadingIndicator(modifier = Modifier.size(96.dp))
        } else {
            PullToRefreshBox(
                isRefreshing = calendarState.value.isLoading,
                onRefresh = remember(viewModel) { viewModel::refresh },
                modifier = Modifier.fillMaxSize(),
            ) {
                // If nothing has loaded and no items exist, for example when a load ended without
                // setting hasLoaded, the box stays empty but can still be pulled to retry.
                if (calendarState.value.hasLoaded || calendarState.value.items.isNotEmpty()) {
                    if (isWide) {
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // With weight 1f, the month pane shares the row's width with the list
                            // pane after the divider is taken out.
                            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                                CalendarMonthView(
                                    calendarState = calendarState.value,
                                    items = items.value,
                                    onCalendarEntryClick = onCalendarEntryClick,
                                    onJumpToToday = remember(viewModel) { viewModel::jumpToToday },
                                    null,
                                )
                            }
                            // The divider's horizontal padding separates the two panes.
                            VerticalDivider(
                                modifier = Modifier.padding(horizontal = 8.dp),
                            )
                            // The list pane gets extra room on extra wide layouts
                            Box(modifier = Modifier.weight(
                                if (isExtraWide) {
                                    // With weights 1 and 1.25, the list pane gets 1.25/2.25, about
                                    // 56% of the space left after the divider. Otherwise the split
                                    // is even.
                                    1.25f
                                } else {
                                    1f
                                }
                            ), contentAlignment = Alignment.TopStart) {
                                CalendarListView(
                                    calendarState = calendarState.value,
                                    items = items.value,
                                    onCalendarEntryClick = onCalendarEntryClick,
                                    onResetListView = remember(viewModel) { viewModel::resetListView },
                                )
                            }
                        }
                    } else {
                        // On narrow layouts only one view is composed, chosen by the filter
                        // state's view mode. Changing that mode swaps the views rather than
                        // showing both.
                        when (calendarState.value.filterState.viewMode) {
                            CalendarViewMode.List -> {
                                CalendarListView(
                                    calendarState = calendarState.value,
                                    items = items.value,
                                    onCalendarEntryClick = onCalendarEntryClick,
                                    onResetListView = remember(viewModel) { viewModel::resetListView },
                                )
                            }
                            CalendarViewMode.Month -> {
                                CalendarMonthView(
                                    calendarState = calendarState.value,
                                    items = items.value,
                                    onCalendarEntryClick = onCalendarEntryClick,
                                    onJumpToToday = remember(viewModel) { viewModel::jumpToToday },
                                    null,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
