package com.ixdavo.arrmatey.arr.api.model

/** Episodes of one series that air together and stand in the calendar as one release. */
data class EpisodeGroup(val episodes: List<Episode>) : CalendarItem {
    override val calendarId: Long get() = episodes.first().calendarId
    override val instanceId: Long? get() = episodes.first().instanceId
    override val notificationScheduledTime get() = episodes.first().notificationScheduledTime
    override val notificationMessage get() = episodes.first().notificationMessage
}
