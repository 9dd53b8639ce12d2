package com.ixdavo.arrmatey.arr.state

/**
 * The calendar's stored filter: the view mode, which kind of release it lists, and the calendar
 * menu's monitored, premiere and finale toggles.
 */
data class CalendarFilterState(
    val viewMode: CalendarViewMode,
    val contentFilter: ContentFilter,
    val showMonitoredOnly: Boolean,
    val showPremiersOnly: Boolean,
    val showFinalesOnly: Boolean,
)
