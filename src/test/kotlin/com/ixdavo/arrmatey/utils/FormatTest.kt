/*
 * Checks the date, size, count and watch-time formatting extensions. The default time zone and
 * locale are pinned to New York and US English before each test and restored afterwards, so
 * outputs do not depend on the machine.
 */
package com.ixdavo.arrmatey.utils

import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale
import java.util.TimeZone
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
class FormatTest {
    /**
     * The machine's defaults, kept so restore can put them back after each test.
     */
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before
    fun fixZoneAndLocale() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    @Test
    fun datesAreWrittenInTheSystemZoneWithTheCallersPattern() {
        // 02:30 UTC on 6 March is still 5 March in New York.
        val instant = Instant.parse("2024-03-06T02:30:00Z")
        assertEquals("Mar 5, 2024", instant.format("MMM d, yyyy"))
        // New York is five hours behind UTC at this point, so 02:30 becomes 21:30 on the previous
        // day.
        assertEquals("2024-03-05-21:30", instant.format("yyyy-MM-dd-HH:mm"))
        // A LocalDate has no zone to convert from, and dd pads the day to two digits.
        assertEquals("Mar 08, 2026", LocalDate(2026, 3, 8).format("MMM dd, yyyy"))
    }

    @Test
    fun sizesCountsAndWatchTimes() {
        // Below 1024 the size stays in bytes, with no decimal; from 1024 up it is divided by 1024
        // per unit and shown with one decimal, so 1536 gives 1.5 KB and 5 × 1024³ gives 5.0 GB.
        assertEquals("512 B", 512L.bytesAsFileSizeString())
        assertEquals("1.5 KB", 1536L.bytesAsFileSizeString())
        assertEquals("5.0 GB", (5L * 1024 * 1024 * 1024).bytesAsFileSizeString())
        assertEquals("1,234,567", 1234567L.formatWithCommas())
        assertEquals("3h 25m", (3 * 3_600_000L + 25 * 60_000L).formatWatchTimeMs())
        // 59 minutes 59 seconds gives 59m: seconds are dropped, and no hour part shows under an
        // hour.
        assertEquals("59m", (59 * 60_000L + 59_000L).formatWatchTimeMs())
    }
}
