package com.ixdavo.arrmatey.arr.state

/**
 * The calendar's stored filter: the view mode, which kind of release it lists, whether only
 * downloaded ones show, whether countdowns and entity status show, and the calendar menu's
 * monitored, premiere and finale toggles (off unless set).
 */
data class CalendarFilterState(
    val viewMode: CalendarViewMode,
    val mediaType: ContentFilter,
    val downloaded: Boolean,
    val showCountdown: Boolean,
    val showEntityStatus: Boolean,
    val showMonitoredOnly: Boolean = false,
    val showPremiersOnly: Boolean = false,
    val showFinalesOnly: Boolean = false,
)
