/*
 * Runs BazarrClient end to end against a BazarrStub on a local base URL, through the real HTTP
 * client that HttpClientFactory builds. Each test starts the stub with key "bk" and seeds it with
 * fill, then builds a client from an Instance that points at the stub. The first test moves from
 * the connection check through manual and automatic subtitle searches to a provider reset, and
 * each step changes stub state that later assertions read. The second test checks that a refused
 * key and an unknown subtitle come back as NetworkResult.Error.
 */
package com.ixdavo.arrmatey.bazarr.api.client

import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.services.BazarrStub
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class BazarrClientTest {
    // The app's own Json: it writes default values, which the automatic search's body relies on.
    private val factory = HttpClientFactory(appJson, Logger.EMPTY)

    /**
     * The key given here is the one the client sends; a key other than the stub's is refused, as
     * the second test shows.
     */
    private fun client(stub: BazarrStub, apiKey: String): BazarrClient {
        val instance = Instance(type = InstanceType.Bazarr, label = "Bazarr", url = stub.baseUrl, apiKey = apiKey)
        return BazarrClient(instance, factory.create(instance))
    }

    /**
     * Unwraps a Success, or fails the test with the whole result in the message so an Error's code
     * and text show up.
     */
    private fun <T> NetworkResult<T>.data(): T = (this as? NetworkResult.Success<T>)?.data ?: error("expected success, got $this")

    private fun BazarrStub.fill() {
        movies += BazarrStub.Media(1, "Heat", missing = listOf("en", "fr"))
        movies += BazarrStub.Media(2, "Alien", missing = emptyList())
        series[10] = "Dark"
        episodes += BazarrStub.Media(101, "Secrets", seriesId = 10, season = 1, episode = 1, missing = listOf("de"))
        episodes += BazarrStub.Media(102, "Lies", seriesId = 10, season = 1, episode = 2, missing = listOf("de"))
        movieOffers[1] = listOf(BazarrStub.Offer("opensubtitles", "os-1-en", "en"), BazarrStub.Offer("addic7ed", "ad-1-fr", "fr"))
        episodeOffers[101] = listOf(BazarrStub.Offer("opensubtitles", "os-101-de", "de"))
        episodeOffers[102] = listOf(BazarrStub.Offer("opensubtitles", "os-102-de", "de"))
        throttledProviders += "addic7ed"
    }

    @Test fun findsAndDownloadsMissingSubtitles() = runBlocking {
        BazarrStub("bk").use { stub ->
            stub.start()
            stub.fill()
            val api = client(stub, "bk")

            assertEquals(NetworkResult.Success(Unit), api.testConnection())
            val badges = api.getBadges().data()
            // The counts follow from fill: Heat is the only movie with missing languages (1), both
            // episodes miss "de" (2), and one provider is throttled (1).
            assertEquals(listOf(1, 2, 1), listOf(badges.movies, badges.episodes, badges.providers))
            assertEquals(listOf("Heat", "Alien"), api.getMovies().data().map { it.title })
            assertEquals(listOf("Dark"), api.getSeries().data().map { it.title })
            assertEquals(listOf(101L, 102L), api.getEpisodes(10).data().data.map { it.sonarrEpisodeId })
            assertEquals(listOf("Heat"), api.getWantedMovies().data().data.map { it.title })
            assertEquals(listOf("1x01", "1x02"), api.getWantedEpisodes().data().data.map { it.episodeNumber })

            // A subtitle picked from the manual search moves its language off the missing list.
            val found = api.searchMovieSubtitles(1).data().data
            assertEquals(listOf("os-1-en", "ad-1-fr"), found.map { it.subtitle })
            api.downloadMovieSubtitle(1, found[0].provider, found[0].subtitle, hearingImpaired = false, forced = false).data()
            assertEquals(listOf("fr"), stub.movies[0].missing)
            // The automatic search takes whatever the providers offer for the rest.
            api.autoSearchMovieSubtitles(1).data()
            assertEquals(emptyList<String>(), stub.movies[0].missing)
            // Languages list in the order they arrived: "en" from the manual download, then "fr"
            // from the automatic search.
            assertEquals(listOf("en", "fr"), api.getMovies().data()[0].subtitles.map { it.code2 })

            val episodeOffer = api.searchEpisodeSubtitles(101).data().data.single()
            api.downloadEpisodeSubtitle(10, 101, episodeOffer.provider, episodeOffer.subtitle, hearingImpaired = false, forced = false).data()
            // The automatic search is asked for series 10, and the assertion expects it to cover
            // episode 102 too, so no episode is left wanted.
            api.autoSearchEpisodeSubtitles(10).data()
            assertEquals(emptyList<String>(), api.getWantedEpisodes().data().data.map { it.sonarrEpisodeId })

            // After fill only "addic7ed" is throttled, so one provider is listed; the reset takes
            // the badge count to 0.
            assertEquals(1, api.getProviders().data().data.size)
            api.resetProviders().data()
            assertEquals(0, api.getBadges().data().providers)
        }
    }

    @Test fun wrongKeyAndUnknownSubtitleAreErrors() = runBlocking {
        BazarrStub("bk").use { stub ->
            stub.start()
            stub.fill()
            // The cast fails the test if the result is not an Error; "nope" differs from the
            // stub's "bk", so the expected result is 401 of type Http.
            val denied = client(stub, "nope").getBadges() as NetworkResult.Error
            assertEquals(401, denied.code)
            assertEquals(ErrorType.Http, denied.errorType)
            // With the right key, a subtitle id that no offer carries gives 404 with the stub's
            // message.
            val unknown = client(stub, "bk").downloadMovieSubtitle(1, "opensubtitles", "gone", false, false) as NetworkResult.Error
            assertEquals(404, unknown.code)
            assertEquals("Subtitle not found", unknown.message)
        }
    }
}
