package com.ixdavo.arrmatey.arr.api.model

import dev.icerock.moko.resources.StringResource
import kotlin.time.Instant

/**
 * A release that the calendar lists: an episode, movie, album, book or audiobook of an *arr
 * instance. [calendarId] is the item's own id, which the release alarms narrow to an Int. The
 * release alarm rings at [notificationScheduledTime] (none without one) with [notificationMessage];
 * [notificationReleaseType] names the kind of release where the item has several.
 */
interface CalendarItem {
    val calendarId: Long
    val instanceId: Long?
    val notificationScheduledTime: Instant?
    val notificationMessage: String?
    val notificationReleaseType: StringResource? get() = null
}
