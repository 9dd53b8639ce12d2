/*
 * Draws a month grid for the selected date's month, with navigation controls above it and the
 * chosen day's entries below it. The selected day lives in local state. That state is seeded from
 * CalendarState.selectedDate and overwritten whenever that value changes, while the arrows, the
 * Today button and day taps set it directly. The grid always shows the month of the selected day.
 * One grouping of entries by date feeds both the day markers and the list below, whose rows come
 * from CalendarEntryRow.
 */
package com.ixdavo.arrmatey.ui.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.state.CalendarState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.today
import com.ixdavo.arrmatey.ui.tabs.CalendarEntry
import com.ixdavo.arrmatey.utils.mokoString
import kotlin.time.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

/**
 * The calendar as a month: the days of the shown month in weeks (starting on Monday when
 * [startOnMonday]), each marked with its number of releases; a day tapped lists its releases
 * below. Today goes back to the current month ([CalendarState.selectedDate] follows it).
 */
@Composable
fun CalendarMonthView(
    calendarState: CalendarState,
    items: List<CalendarEntry>,
    onCalendarEntryClick: (Any?, CalendarEntry) -> Unit,
    onJumpToToday: () -> Unit,
    startOnMonday: Boolean?,
) {
    // Read on every composition in the system zone, so the bold "today" marker moves once the date
    // changes and the view recomposes.
    val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    // remember without a key keeps the local choice across recompositions, and the effect below
    // pulls in later changes. A null selectedDate never clears the local choice.
    val selected = remember { mutableStateOf(calendarState.selectedDate ?: today) }
    LaunchedEffect(calendarState.selectedDate) { calendarState.selectedDate?.let { selected.value = it } }
    val byDate = items.groupBy { it.date }
    // The first day of the shown month; every grid calculation counts from it.
    val first = LocalDate(selected.value.year, selected.value.month, 1)
    // dayOfWeek.ordinal runs from 0 for Monday to 6 for Sunday, which gives the number of leading
    // days taken from the previous month. Only false adds one, so null also counts as a Monday
    // start. Example: a month whose 1st is a Wednesday gets offset 2 for a Monday start and 3 for
    // a Sunday start. A month whose 1st is a Sunday gets 6 for a Monday start and (6+1)%7 = 0 for
    // a Sunday start.
    val offset = (first.dayOfWeek.ordinal + if (startOnMonday == false) 1 else 0) % 7
    // Six weeks of seven days cover any month at any offset. Weeks with no day of the shown month
    // are dropped, leaving 4 to 6 rows. Example: a 28-day February that starts on a Monday with a
    // Monday start fills exactly weeks 1 to 4, so weeks 5 and 6 fall wholly in March and are
    // removed.
    val days = (0 until 42).map { first.plus(DatePeriod(days = it - offset)) }.chunked(7)
        .filter { week -> week.any { it.month == first.month } }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            // Stepping from the 1st always lands on the 1st of the previous month, a day every
            // month has. The right arrow does the same for the next month.
            IconButton(onClick = { selected.value = first.minus(DatePeriod(months = 1)) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
            }
            // The title is the month constant's name lowercased, with its first letter raised,
            // plus the year: MARCH 2024 becomes "March 2024".
            Text("${first.month.name.lowercase().replaceFirstChar { it.uppercase() }} ${first.year}", style = MaterialTheme.typography.titleMedium)
            IconButton(onClick = { selected.value = first.plus(DatePeriod(months = 1)) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }
            // The weighted empty box takes the spare width and pushes the Today button to the end
            // of the row.
            Box(modifier = Modifier.weight(1f))
            // The local state is set here directly because, when selectedDate is already today,
            // the effect keyed on it would not run again and the grid would stay on another month.
            TextButton(onClick = { selected.value = today; onJumpToToday() }) { Text(mokoString(MR.strings.today)) }
        }
        for (week in days) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                for (day in week) {
                    // The number of entries on this day, or 0 when there are none.
                    val count = byDate[day]?.size ?: 0
                    // Days of the neighbouring months are drawn too, in the outline colour.
                    // Tapping one selects it, which moves the grid to that day's month.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.weight(1f).aspectRatio(0.9f).padding(2.dp)
                            .background(if (day == selected.value) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent, CircleShape)
                            .clickable { selected.value = day },
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                day.day.toString(),
                                color = if (day.month == first.month) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outline,
                                fontWeight = if (day == today) FontWeight.Bold else null,
                            )
                            // At most three dots are shown, so a day with five releases still
                            // shows three.
                            if (count > 0) Text("•".repeat(minOf(count, 3)), color = MaterialTheme.colorScheme.primary)
                        }
                    }
                }
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Lists the selected day's entries in the order they have in items; a day without
            // entries gives an empty list.
            items(byDate[selected.value].orEmpty()) { entry -> CalendarEntryRow(entry, onCalendarEntryClick) }
        }
    }
}
