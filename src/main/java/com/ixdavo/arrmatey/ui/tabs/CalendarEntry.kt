package com.ixdavo.arrmatey.ui.tabs

import com.ixdavo.arrmatey.arr.api.model.CalendarItem
import kotlinx.datetime.LocalDate

/** One release of the calendar on one of its dates (a movie stands on each of its release dates). */
data class CalendarEntry(val date: LocalDate, val item: CalendarItem)
