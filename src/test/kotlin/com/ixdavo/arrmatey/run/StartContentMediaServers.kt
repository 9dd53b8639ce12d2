package com.ixdavo.arrmatey.run

import com.ixdavo.arrmatey.stubs.services.JellyfinStub
import com.ixdavo.arrmatey.stubs.services.PlexServerStub
import com.ixdavo.arrmatey.stubs.services.PlexTvStub
import kotlin.concurrent.thread

/** The start's content: the media servers' libraries, their items and what a user is watching, and plex.tv's servers. */
fun fillMediaServers(stubs: Map<String, Any>) {
    val plex = stubs.getValue("plex") as PlexServerStub
    val plexTv = stubs.getValue("plextv") as PlexTvStub
    val jellyfin = stubs.getValue("jellyfin") as JellyfinStub

    // The plex.tv account sees its own server and one a friend shares (both reached on the Plex stand-in).
    plexTv.servers += PlexTvStub.Server("Attic Server", "attic-server", plex.baseUrl, local = true)
    plexTv.servers += PlexTvStub.Server("Cabin Server", "cabin-server", plex.baseUrl, local = false)

    // Plex: films and TV shows; a film and an episode started and not finished, a film and an episode watched.
    plex.sections += PlexServerStub.Section("1", "Films", "movie")
    plex.sections += PlexServerStub.Section("2", "TV Shows", "show")
    plex.items += PlexServerStub.Item("101", "1", "Paper Moons", "movie", 2019, tmdbId = 920001, viewOffset = 2_400_000, duration = 6_300_000)
    plex.items += PlexServerStub.Item("102", "1", "Glass Orchard", "movie", 2021, tmdbId = 920002, viewCount = 1, duration = 5_700_000)
    plex.items += PlexServerStub.Item("103", "1", "The Lantern Keeper", "movie", 2016, duration = 6_000_000)
    plex.items += PlexServerStub.Item("201", "2", "Harbour Lights", "show", 2018, tvdbId = 810001)
    plex.items += PlexServerStub.Item("211", "2", "Low Tide", "episode", showKey = "201", season = 1, index = 1, viewCount = 1, duration = 2_700_000)
    plex.items += PlexServerStub.Item("212", "2", "The Breakwater", "episode", showKey = "201", season = 1, index = 2, viewOffset = 900_000, duration = 2_700_000)
    plex.items += PlexServerStub.Item("221", "2", "Fog Signal", "episode", showKey = "201", season = 2, index = 1, duration = 2_700_000)
    plex.items += PlexServerStub.Item("222", "2", "Last Ferry", "episode", showKey = "201", season = 2, index = 2, duration = 2_700_000)
    plex.items += PlexServerStub.Item("301", "2", "Northern Line", "show", 2020, tvdbId = 810002)
    plex.items += PlexServerStub.Item("311", "2", "Platform Zero", "episode", showKey = "301", season = 1, index = 1, duration = 3_000_000)
    plex.items += PlexServerStub.Item("312", "2", "Signal Failure", "episode", showKey = "301", season = 1, index = 2, duration = 3_000_000)

    // Jellyfin (and Emby, signed in on the same stand-in): movies and shows, with what the user started.
    jellyfin.views += JellyfinStub.View("movies", "Movies", "movies")
    jellyfin.views += JellyfinStub.View("shows", "Shows", "tvshows")
    jellyfin.items += JellyfinStub.Item("jf-paper-moons", "movies", "Paper Moons", "Movie", 2019, tmdbId = 920001, positionTicks = 24_000_000_000, runTimeTicks = 63_000_000_000)
    jellyfin.items += JellyfinStub.Item("jf-glass-orchard", "movies", "Glass Orchard", "Movie", 2021, tmdbId = 920002, played = true, runTimeTicks = 57_000_000_000)
    jellyfin.items += JellyfinStub.Item("jf-quiet-meridian", "movies", "Quiet Meridian", "Movie", 2015, runTimeTicks = 60_000_000_000)
    jellyfin.items += JellyfinStub.Item("jf-harbour-lights", "shows", "Harbour Lights", "Series", 2018, tvdbId = 810001)
    jellyfin.items += JellyfinStub.Item("jf-hl-101", "jf-harbour-lights", "Low Tide", "Episode", seriesId = "jf-harbour-lights", season = 1, index = 1, played = true, runTimeTicks = 27_000_000_000)
    jellyfin.items += JellyfinStub.Item("jf-hl-102", "jf-harbour-lights", "The Breakwater", "Episode", seriesId = "jf-harbour-lights", season = 1, index = 2, runTimeTicks = 27_000_000_000)
    jellyfin.items += JellyfinStub.Item("jf-hl-201", "jf-harbour-lights", "Fog Signal", "Episode", seriesId = "jf-harbour-lights", season = 2, index = 1, positionTicks = 12_000_000_000, runTimeTicks = 27_000_000_000)
    jellyfin.items += JellyfinStub.Item("jf-northern-line", "shows", "Northern Line", "Series", 2020, tvdbId = 810002)
    jellyfin.items += JellyfinStub.Item("jf-nl-101", "jf-northern-line", "Platform Zero", "Episode", seriesId = "jf-northern-line", season = 1, index = 1, runTimeTicks = 30_000_000_000)

    // The user on their other devices: signs in on plex.tv's page for each PIN the app makes, and allows
    // each Quick Connect code the app shows in their signed-in Jellyfin app, a second after it appears.
    thread(isDaemon = true, name = "media-server-user") {
        val done = mutableSetOf<Any>()
        while (true) {
            Thread.sleep(1_000)
            synchronized(plexTv.pins) { plexTv.pins.keys.filter { done.add(it) } }.forEach { plexTv.link(it, StandIns.KEY) }
            synchronized(jellyfin.sessions) { jellyfin.sessions.values.map { it.code }.filter { done.add(it) } }.forEach { jellyfin.authorize(it) }
        }
    }
}
