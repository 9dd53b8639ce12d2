package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.arr.api.model.CalendarItem
import com.ixdavo.arrmatey.datastore.PreferenceDefaults
import kotlinx.datetime.LocalDate

/**
 * What the calendar tab shows: the releases by date that pass the filter, the dates of the list
 * view (those with releases, from its first date up to the days it shows so far), the date the
 * month view goes to, the stored filter, and whether a load runs and whether one has finished.
 */
data class CalendarState(
    val items: Map<LocalDate, List<CalendarItem>> = emptyMap(),
    val dates: List<LocalDate> = emptyList(),
    val selectedDate: LocalDate? = null,
    val filterState: CalendarFilterState = CalendarFilterState(
        viewMode = PreferenceDefaults.CALENDAR_VIEW_MODE,
        contentFilter = PreferenceDefaults.CALENDAR_CONTENT_FILTER,
        showMonitoredOnly = false,
        showPremiersOnly = false,
        showFinalesOnly = false,
    ),
    val isLoading: Boolean = false,
    val hasLoaded: Boolean = false,
)
