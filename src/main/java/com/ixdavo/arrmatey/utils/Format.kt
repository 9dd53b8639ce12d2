package com.ixdavo.arrmatey.utils

import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import java.text.NumberFormat
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * This instant as local date and time in the system time zone, written with [pattern]
 * (java.time letters, e.g. "MMM d, yyyy") in the default locale.
 */
@OptIn(ExperimentalTime::class)
fun Instant.format(pattern: String): String =
    DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
        .format(java.time.Instant.ofEpochMilli(toEpochMilliseconds()).atZone(ZoneId.systemDefault()))

/**
 * This date written with [pattern] in the default locale.
 */
fun LocalDate.format(pattern: String): String =
    DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(toJavaLocalDate())

/**
 * A byte count in binary units with one decimal, e.g. 1536 -> "1.5 KB".
 */
fun Long.bytesAsFileSizeString(): String {
    val units = listOf("B", "KB", "MB", "GB", "TB", "PB")
    var size = toDouble()
    var unit = 0
    while (size >= 1024 && unit < units.lastIndex) {
        size /= 1024
        unit++
    }
    return if (unit == 0) "$this B" else String.format(Locale.US, "%.1f %s", size, units[unit])
}

/**
 * A whole number with comma thousands separators, e.g. 1234567 -> "1,234,567".
 */
fun Number.formatWithCommas(): String = NumberFormat.getIntegerInstance(Locale.US).format(toLong())

/**
 * A watch time in milliseconds as hours and minutes, e.g. "3h 25m", or minutes alone under an hour.
 */
fun Number.formatWatchTimeMs(): String {
    val minutes = toLong() / 60_000
    return if (minutes >= 60) "${minutes / 60}h ${minutes % 60}m" else "${minutes}m"
}
