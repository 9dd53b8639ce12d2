package com.ixdavo.arrmatey.ui.calendar

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Checks if this instant falls on the provided local date in the system time zone.
 */
@OptIn(ExperimentalTime::class)
fun Instant.isEqual(date: LocalDate): Boolean {
    return toLocalDateTime(TimeZone.currentSystemDefault()).date == date
}

/**
 * Checks if this instant is today or later, measured in the system time zone.
 */
@OptIn(ExperimentalTime::class)
fun isTodayOrAfter(instant: Instant): Boolean {
    // Both dates use the zone read at call time, so "today" follows the current system zone.
    val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
    return instant.toLocalDateTime(TimeZone.currentSystemDefault()).date >= today
}
