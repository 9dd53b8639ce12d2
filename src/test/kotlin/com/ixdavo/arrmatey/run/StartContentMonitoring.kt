package com.ixdavo.arrmatey.run

import com.ixdavo.arrmatey.stubs.services.TautulliStub
import com.ixdavo.arrmatey.stubs.services.TracearrStub
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The start's content: the playback monitors' activity, history, users and violations. */
fun fillMonitoring(stubs: Map<String, Any>) {
    val now = Instant.now()
    // Truncating to the UTC day and adding hours pins each play to a fixed clock time. For
    // example, daysAgo(2) read at any moment of day D gives 20:00 UTC on day D−2.
    fun daysAgo(days: Long, hour: Long = 20) = now.truncatedTo(ChronoUnit.DAYS).minus(days, ChronoUnit.DAYS).plus(hour, ChronoUnit.HOURS)

    val tautulli = stubs.getValue("tautulli") as TautulliStub
    // Only carol is added here, with id 3; the sessions and plays also name alice and bob.
    tautulli.users += TautulliStub.User(3, "carol", "Carol")
    // view_offset 2721600 is 42% of duration 6480000 (6480000 × 0.42), matching progress_percent.
    tautulli.sessions["s1"] = TautulliStub.Session("s1", "alice", 1, "Paper Moons", "movie", buildJsonObject {
        put("friendly_name", "Alice"); put("year", "2021"); put("player", "Living Room TV"); put("platform", "Roku")
        put("progress_percent", "42"); put("duration", "6480000"); put("view_offset", "2721600")
        put("transcode_decision", "direct play"); put("video_decision", "direct play"); put("audio_decision", "direct play")
        put("video_codec", "h264"); put("video_resolution", "1080"); put("audio_codec", "eac3"); put("audio_channels", "6")
        put("ip_address", "192.0.2.20"); put("location", "lan"); put("bandwidth", "12000"); put("container", "mkv")
    })
    // 2025000 of 2700000 is 75%; the 4k hevc source is sent as 720 h264 while the audio is copied.
    tautulli.sessions["s2"] = TautulliStub.Session("s2", "bob", 2, "Harbour Lights - Low Tide", "episode", buildJsonObject {
        put("title", "Low Tide"); put("grandparent_title", "Harbour Lights"); put("parent_media_index", "1"); put("media_index", "3")
        put("player", "Bob's Phone"); put("platform", "Android"); put("progress_percent", "75"); put("duration", "2700000"); put("view_offset", "2025000")
        put("transcode_decision", "transcode"); put("video_decision", "transcode"); put("audio_decision", "copy")
        put("video_codec", "hevc"); put("stream_video_codec", "h264"); put("video_resolution", "4k"); put("stream_video_resolution", "720")
        put("audio_codec", "aac"); put("audio_channels", "2"); put("ip_address", "198.51.100.40"); put("location", "wan"); put("bandwidth", "4000")
    })
    // A missing show makes the play a movie of 6480 seconds, otherwise an episode of 2700. These
    // are the session durations in seconds, and the time is daysAgo(days) as epoch seconds.
    fun play(id: Long, user: String, title: String, days: Long, show: String? = null, season: Int? = null, episode: Int? = null, player: String = "Living Room TV") =
        TautulliStub.Play(id, user, title, if (show == null) "movie" else "episode", player, "192.0.2.20", if (show == null) 6480 else 2700,
            show, season, episode, daysAgo(days).epochSecond)
    tautulli.history += listOf(
        play(1, "alice", "Paper Moons", 6),
        play(2, "bob", "Paper Moons", 4, player = "Bob's Phone"),
        play(3, "alice", "Arrival Day", 5, "Harbour Lights", 1, 1),
        play(4, "alice", "The Pier", 3, "Harbour Lights", 1, 2),
        play(5, "carol", "Arrival Day", 2, "Harbour Lights", 1, 1, player = "Carol's Laptop"),
        play(6, "carol", "Glass Orchard", 1, player = "Carol's Laptop"),
        play(7, "bob", "Last Stop", 1, "Northern Line", 1, 1, player = "Bob's Phone"),
    )

    val tracearr = stubs.getValue("tracearr") as TracearrStub
    tracearr.users += listOf(TracearrStub.User("u1", "alice"), TracearrStub.User("u2", "bob"), TracearrStub.User("u3", "carol"))
    // This mirrors Tautulli's s1 with the same progress and duration in milliseconds, but as JSON
    // numbers.
    tracearr.streams += TracearrStub.Stream("u1", "Paper Moons", "movie", buildJsonObject {
        put("year", 2021); put("progressMs", 2_721_600); put("totalDurationMs", 6_480_000)
        put("platform", "Roku"); put("device", "Living Room TV"); put("geoCity", "Leeds"); put("geoCountry", "United Kingdom")
        put("videoDecision", "directplay"); put("audioDecision", "directplay"); put("sourceVideoCodec", "h264"); put("streamVideoCodec", "h264")
        put("sourceAudioCodec", "eac3"); put("sourceAudioChannels", 6)
    })
    // This mirrors Tautulli's s2: the episode transcoded from hevc to h264, with audio copied.
    tracearr.streams += TracearrStub.Stream("u2", "Low Tide", "episode", buildJsonObject {
        put("grandparentTitle", "Harbour Lights"); put("showTitle", "Harbour Lights"); put("seasonNumber", 1); put("episodeNumber", 3)
        put("progressMs", 2_025_000); put("totalDurationMs", 2_700_000)
        put("platform", "Android"); put("device", "Bob's Phone"); put("geoCity", "York"); put("geoCountry", "United Kingdom")
        put("videoDecision", "transcode"); put("audioDecision", "copy"); put("sourceVideoCodec", "hevc"); put("streamVideoCodec", "h264")
        put("sourceAudioCodec", "aac"); put("sourceAudioChannels", 2)
        put("transcodeInfo", buildJsonObject { put("sourceContainer", "mkv"); put("streamContainer", "mpegts") })
        put("subtitleInfo", buildJsonObject { put("languageName", "English"); put("code", "eng") })
    })
    // minutes × 60_000 gives milliseconds; 108 minutes is 6_480_000, the movie session's length.
    // The decision is transcode only for Android, directplay for every other platform.
    fun tplay(id: String, user: String, ref: String, title: String, days: Long, minutes: Long, genre: String, platform: String) =
        TracearrStub.Play(id, user, ref, title, minutes * 60_000, genre, daysAgo(days), platform, if (platform == "Android") "transcode" else "directplay")
    // The refs tmdb:920001 and tvdb:810001 carry the same ids that fillMediaServers gives Paper
    // Moons and Harbour Lights on Plex and Jellyfin.
    tracearr.history += listOf(
        tplay("p1", "u1", "tmdb:920001", "Paper Moons", 6, 108, "Drama", "Roku"),
        tplay("p2", "u2", "tmdb:920001", "Paper Moons", 4, 108, "Drama", "Android"),
        tplay("p3", "u1", "tvdb:810001", "Harbour Lights", 5, 45, "Mystery", "Roku"),
        tplay("p4", "u1", "tvdb:810001", "Harbour Lights", 3, 45, "Mystery", "Roku"),
        tplay("p5", "u3", "tvdb:810001", "Harbour Lights", 2, 45, "Mystery", "Web"),
        tplay("p6", "u3", "tmdb:920002", "Glass Orchard", 1, 97, "Romance", "Web"),
        tplay("p7", "u2", "tvdb:810002", "Northern Line", 1, 50, "Thriller", "Android"),
    )
    // Violations name their users by the ids added above, u2 twice and u3 once.
    tracearr.violations += listOf(
        TracearrStub.Violation("v1", "u2", "Concurrent streams", "warning"),
        TracearrStub.Violation("v2", "u3", "Impossible travel", "high"),
        TracearrStub.Violation("v3", "u2", "Too many devices", "low"),
    )
}
