package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.arr.api.model.CalendarItem
import kotlinx.datetime.LocalDate

/** A release on the dashboard's calendar cards, with the local date it comes out. */
data class DashboardCalendarItem(
    val item: CalendarItem,
    val downloadDate: LocalDate,
)
