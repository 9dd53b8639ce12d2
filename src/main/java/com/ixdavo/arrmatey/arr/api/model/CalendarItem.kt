package com.ixdavo.arrmatey.arr.api.model

/**
 * A release that the calendar lists: an episode, movie, album, book or audiobook of an *arr
 * instance. [calendarId] is the item's own id, which the release alarms narrow to an Int.
 */
interface CalendarItem {
    val calendarId: Long
    val instanceId: Long?
}
