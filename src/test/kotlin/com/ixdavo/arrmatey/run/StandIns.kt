package com.ixdavo.arrmatey.run

import com.ixdavo.arrmatey.stubs.AudiobookServiceStub
import com.ixdavo.arrmatey.stubs.BookServiceStub
import com.ixdavo.arrmatey.stubs.ComicServiceStub
import com.ixdavo.arrmatey.stubs.IndexerServiceStub
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.MusicServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.stubs.services.BazarrStub
import com.ixdavo.arrmatey.stubs.services.JellyfinStub
import com.ixdavo.arrmatey.stubs.services.NzbgetStub
import com.ixdavo.arrmatey.stubs.services.PlexServerStub
import com.ixdavo.arrmatey.stubs.services.PlexTvStub
import com.ixdavo.arrmatey.stubs.services.QBittorrentStub
import com.ixdavo.arrmatey.stubs.services.SABnzbdStub
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import com.ixdavo.arrmatey.stubs.services.ServiceStub
import com.ixdavo.arrmatey.stubs.services.TautulliStub
import com.ixdavo.arrmatey.stubs.services.TracearrStub
import com.ixdavo.arrmatey.stubs.services.TransmissionStub

/**
 * The stand-ins of stubs/ that the start runs beside the app, each on a free port of 127.0.0.1.
 * Every one takes the API key [KEY], or the user [USER] with the password [PASSWORD]. A run's steps
 * name them as {NAME.url} (or {NAME.host}, its host and port, for an address with credentials), {key}, {user} and {password}; the start prints the table.
 * They begin with the content of a user's servers (the start's files beside this one fill them).
 */
object StandIns {
    const val KEY = "run-api-key"
    const val USER = "admin"
    const val PASSWORD = "admin"

    fun start(): Map<String, String> {
        val arr = mapOf(
            "series" to SeriesServiceStub(KEY), "movies" to MovieServiceStub(KEY), "music" to MusicServiceStub(KEY),
            "books" to BookServiceStub(KEY), "audiobooks" to AudiobookServiceStub(KEY), "comics" to ComicServiceStub(KEY),
            "indexers" to IndexerServiceStub(KEY),
        )
        val services = mapOf<String, ServiceStub>(
            "requests" to SeerrStub(KEY), "tautulli" to TautulliStub(KEY), "jellyfin" to JellyfinStub(USER, PASSWORD),
            "tracearr" to TracearrStub(KEY), "plex" to PlexServerStub(KEY), "bazarr" to BazarrStub(KEY),
            "qbittorrent" to QBittorrentStub(USER, PASSWORD), "transmission" to TransmissionStub(USER, PASSWORD),
            "sabnzbd" to SABnzbdStub(KEY), "nzbget" to NzbgetStub(USER, PASSWORD), "plextv" to PlexTvStub(),
        )
        val stubs: Map<String, Any> = arr + services
        listOf(::fillVideoLibraries, ::fillOtherLibraries, ::fillRequestsAndSubtitles, ::fillDownloadClients, ::fillMediaServers, ::fillMonitoring, ::fillDashboards)
            .forEach { fill -> fill(stubs) }
        val urls = arr.mapValues { (_, stub) -> stub.start().url } + services.mapValues { (_, stub) -> stub.start().baseUrl }
        // the app's plex.tv sign-in goes to the stand-in through its setting
        if (System.getProperty("arrmatey.plexTvUrl") == null) System.setProperty("arrmatey.plexTvUrl", urls.getValue("plextv"))
        println("=== stand-ins (API key $KEY, user $USER, password $PASSWORD) ===")
        urls.forEach { (name, url) -> println("  {$name.url} = $url") }
        return urls.mapKeys { "{${it.key}.url}" } + urls.map { (name, url) -> "{$name.host}" to url.substringAfter("://").trimEnd('/') } + mapOf("{key}" to KEY, "{user}" to USER, "{password}" to PASSWORD)
    }

    fun expand(step: String, names: Map<String, String>): String =
        names.entries.fold(step) { text, (name, value) -> text.replace(name, value) }
}
