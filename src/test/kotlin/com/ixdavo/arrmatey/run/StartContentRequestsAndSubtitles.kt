package com.ixdavo.arrmatey.run

import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.long
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.stubs.services.BazarrStub
import com.ixdavo.arrmatey.stubs.services.SeerrStub

/** The start's content: the request service (its catalogue, requests and issues) and the subtitle service (its series, movies and subtitles). */
fun fillRequestsAndSubtitles(stubs: Map<String, Any>) {
    val seerr = stubs.getValue("requests") as SeerrStub
    val bazarr = stubs.getValue("bazarr") as BazarrStub
    val library = stubs.getValue("series") as SeriesServiceStub
    // The series' TMDB ids as the series library gives them.
    val harbourLights = library.library[1]?.long("tmdbId") ?: 930001
    val northernLine = library.library[2]?.long("tmdbId") ?: 930002

    // The request service: the libraries' titles (Glass Orchard not yet asked for) and three of the lookup catalogues' that no library holds yet.
    seerr.catalogue += listOf(
        SeerrStub.Title(920001, "movie", "Paper Moons", date = "2019-09-20"),
        SeerrStub.Title(920002, "movie", "Glass Orchard", date = "2023-05-12"),
        SeerrStub.Title(harbourLights, "tv", "Harbour Lights", seasons = 2, date = "2018-04-02"),
        SeerrStub.Title(northernLine, "tv", "Northern Line", seasons = 1, date = "2020-10-05"),
        SeerrStub.Title(920003, "movie", "Paper Kites", date = "2016-04-01"),
        SeerrStub.Title(920004, "movie", "Moonlit Harbour", date = "2021-11-05"),
        SeerrStub.Title(930004, "tv", "Lantern Coast", seasons = 2, date = "2015-03-09"),
    )
    // Seerr's records of the titles (status 1 unknown, 2 pending, 3 processing, 5 available) and what was asked for them.
    listOf(
        SeerrStub.Media(1, 920004, "movie", 3), SeerrStub.Media(2, 920003, "movie", 2), SeerrStub.Media(3, 930004, "tv", 2),
        SeerrStub.Media(4, northernLine, "tv", 1), SeerrStub.Media(5, 920001, "movie", 5), SeerrStub.Media(6, harbourLights, "tv", 5),
    ).forEach { seerr.media[it.id] = it }
    listOf(
        SeerrStub.Request(1, 1, "movie", 2, false, serverId = 0, profileId = 1, rootFolder = "/movies"),
        SeerrStub.Request(2, 2, "movie", 1, false),
        SeerrStub.Request(3, 3, "tv", 1, false, seasons = listOf(1, 2)),
        SeerrStub.Request(4, 4, "tv", 3, false, seasons = listOf(1)),
    ).forEach { seerr.requests[it.id] = it }
    seerr.issues[1] = SeerrStub.Issue(1, 5, 1, 1, mutableListOf("Green tint in the last reel"))
    seerr.issues[2] = SeerrStub.Issue(2, 6, 2, 1, mutableListOf("No sound in season 2, episode 1", "Still silent after a refresh"))
    // Its local sign-in takes the start's user and password.
    seerr.accounts += SeerrStub.Account("local", StandIns.USER, StandIns.PASSWORD, "Admin")
    seerr.serversByKind["radarr"] = mutableListOf(SeerrStub.Server(0, "Movies", true, listOf(1L to "HD-1080p", 2L to "Ultra-HD"), listOf("/movies")))
    seerr.serversByKind["sonarr"] = mutableListOf(SeerrStub.Server(0, "Series", true, listOf(1L to "HD-1080p", 2L to "Ultra-HD"), listOf("/tv", "/anime")))

    // The subtitle service: the libraries' series with their episodes that have a file and the movies, each with what it has and misses.
    bazarr.series[1] = "Harbour Lights"
    bazarr.series[2] = "Northern Line"
    library.episodes.values.filter { (it.long("episodeFileId") ?: 0L) > 0 }.forEachIndexed { i, episode ->
        val id = episode.long("id")!!
        bazarr.episodes += BazarrStub.Media(
            id, episode.string("title").orEmpty(), episode.long("seriesId"), episode.long("seasonNumber")!!.toInt(),
            episode.long("episodeNumber")!!.toInt(), missing = if (i % 2 == 0) listOf("de") else emptyList(),
        ).apply { subtitles += "en" }
        if (i % 2 == 0) bazarr.episodeOffers[id] = listOf(
            BazarrStub.Offer("opensubtitles", "${episode.string("title")}.de.srt", "de"),
            BazarrStub.Offer("podnapisi", "${episode.string("title")}.de.hi.srt", "de"),
        )
    }
    bazarr.movies += BazarrStub.Media(1, "Paper Moons", missing = listOf("de")).apply { subtitles += "en" }
    bazarr.movies += BazarrStub.Media(2, "Glass Orchard", missing = listOf("en", "fr")).apply { embedded += "es" }
    bazarr.movieOffers[1] = listOf(BazarrStub.Offer("opensubtitles", "Paper.Moons.2024.de.srt", "de"))
    bazarr.movieOffers[2] = listOf(
        BazarrStub.Offer("opensubtitles", "Glass.Orchard.2025.en.srt", "en"),
        BazarrStub.Offer("podnapisi", "Glass.Orchard.2025.fr.srt", "fr"),
    )
    bazarr.throttledProviders += "napiprojekt"
}
