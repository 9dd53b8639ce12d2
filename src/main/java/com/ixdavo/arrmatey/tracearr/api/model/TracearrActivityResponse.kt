package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/**
 * The activity of a period: plays per day and server, the peak of concurrent streams per day, plays
 * by weekday (0 = Sunday) and by hour of the day, plays per platform and the playback decisions.
 */
@Serializable
data class TracearrActivityResponse(
    val period: String? = null,
    val range: TracearrActivityRange? = null,
    val plays: List<TracearrActivityPlay> = emptyList(),
    val concurrent: List<Concurrent> = emptyList(),
    val byDayOfWeek: List<DayOfWeek> = emptyList(),
    val byHourOfDay: List<HourOfDay> = emptyList(),
    val platforms: List<Platform> = emptyList(),
    val quality: Quality = Quality(),
) {
    /** The most streams that played at once on [date]. */
    @Serializable
    data class Concurrent(val date: String? = null, val count: Int = 0)

    @Serializable
    data class DayOfWeek(val day: Int = 0, val count: Int = 0)

    @Serializable
    data class HourOfDay(val hour: Int = 0, val count: Int = 0)

    @Serializable
    data class Platform(val platform: String? = null, val count: Int = 0)

    /** The plays by playback decision. */
    @Serializable
    data class Quality(val directPlay: Int = 0, val directStream: Int = 0, val transcode: Int = 0)
}
