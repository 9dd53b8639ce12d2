/*
 * Builds the calendar tab's screen from the calendar view model's state. It collects the calendar
 * state and the content filters with the lifecycle, then flattens the per-day items into one list
 * of entries. The bar and the CalendarTabContent body both read from that state. The bar's buttons
 * and the filter menu's callbacks go back to the same view model, and new state then flows back
 * into both parts.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.CalendarViewDay
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import coil3.disk.DiskLruCacheExternalSyntheticLambda0
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.state.CalendarFilterState
import com.ixdavo.arrmatey.arr.state.CalendarViewMode
import com.ixdavo.arrmatey.arr.viewmodel.CalendarViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.calendar
import com.ixdavo.arrmatey.shared.list_view
import com.ixdavo.arrmatey.shared.month
import com.ixdavo.arrmatey.ui.components.navigation.NavigationDrawerButton
import com.ixdavo.arrmatey.ui.menu.CalendarFilterMenu
import com.ixdavo.arrmatey.ui.tabs.CalendarEntry
import com.ixdavo.arrmatey.ui.tabs.CalendarTabContent
import com.ixdavo.arrmatey.ui.tabs.CalendarTabLambda12
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.viewmodel.koinViewModel

/**
 * The calendar tab's screen: its bar (the drawer button, the list/month switch on narrow layouts,
 * the filter menu) over the releases, which open through [onCalendarEntryClick]. Wide layouts show
 * the month and the list side by side, the list wider when [isExtraWide].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarHomeScreen(
    isWide: Boolean,
    isExtraWide: Boolean,
    onCalendarEntryClick: (Any?, CalendarEntry) -> Unit,
    viewModel: CalendarViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val calendarState = viewModel.calendarState.collectAsStateWithLifecycle()
    val contentFilters = viewModel.contentFilters.collectAsStateWithLifecycle()
    // remember keeps one derived state across recompositions. It recalculates only when
    // calendarState's value changes, not on every recomposition of the scaffold.
    val items = remember {
        derivedStateOf {
            // Each day's items become entries that carry their date, kept in the source order. For
            // example, a day with two items followed by a day with one gives three entries, the
            // first two with the first day's date.
            calendarState.value.items.flatMap { (date, dayItems) -> dayItems.map { CalendarEntry(date, it) } }
        }
    }
    // The scaffold's padding is handed to CalendarTabContent, which lays out the list and the
    // month inside it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(mokoString(MR.strings.calendar)) },
                navigationIcon = { NavigationDrawerButton() },
                actions = {
                    if (!isWide) {
                        // Shown only on narrow layouts. remember(viewModel) keeps the same click
                        // object across recompositions and builds a new one only when the view
                        // model changes.
                        IconButton(onClick = remember(viewModel) { CalendarTabLambda12(viewModel, 1) }) {
                            // The mode is read inside the button's content, so the icon and its
                            // description change as soon as the mode does.
                            val mode = calendarState.value.filterState.viewMode
                            // Named after the view it switches to.
                            Icon(
                                if (mode == CalendarViewMode.List) Icons.Filled.CalendarMonth else Icons.Filled.CalendarViewDay,
                                contentDescription = mokoString(if (mode == CalendarViewMode.List) MR.strings.month else MR.strings.list_view),
                            )
                        }
                    }
                    CalendarFilterMenu(
                        calendarState.value.filterState,
                        contentFilters.value,
                        { filter -> viewModel.safeSaveFilter { DiskLruCacheExternalSyntheticLambda0(filter, 23)(it) as CalendarFilterState } },
                        remember(viewModel) { CalendarTabLambda12(viewModel, 2) },
                        remember(viewModel) { CalendarTabLambda12(viewModel, 3) },
                        remember(viewModel) { CalendarTabLambda12(viewModel, 4) },
                        {},
                    )
                },
            )
        },
    ) { padding ->
        CalendarTabContent(padding, viewModel, calendarState, isWide, onCalendarEntryClick, isExtraWide, items)
    }
}
