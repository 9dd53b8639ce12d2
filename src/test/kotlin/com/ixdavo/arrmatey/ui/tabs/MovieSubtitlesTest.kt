/*
 * Drives the running app over two stub servers, a movie library and Bazarr, and checks that a
 * movie's details page lists the subtitle languages Bazarr reports for it. Both stubs start when
 * the test object is built and are closed after each test. The test fills both stubs before
 * openItem registers the two instances and opens Dune from the Movies tab.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.onNodeWithText
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.services.BazarrStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import org.junit.After
import org.junit.Test

/** A movie's details show its subtitles in the subtitle service, over the movie and subtitle stand-ins. */
class MovieSubtitlesTest : StartedAppTest() {
    private val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
    /**
     * Started when the object is built, like the movie stub, so its baseUrl is ready when the
     * Bazarr instance is made below.
     */
    private val bazarr = BazarrStub("bk").also { it.start() }

    @After fun tearDown() {
        movies.close()
        bazarr.close()
    }

    @Test fun aMoviesDetailsShowTheLanguagesItHasAndMisses() {
        movies.library[1] = obj(
            "id" to 1, "title" to "Dune", "sortTitle" to "dune", "status" to "released", "overview" to "Dune overview",
            "year" to 2021, "tmdbId" to 1, "images" to emptyList<Any>(), "qualityProfileId" to 1, "monitored" to true,
            "minimumAvailability" to "released", "path" to "/movies/Dune", "rootFolderPath" to "/movies/",
            "genres" to emptyList<Any>(), "tags" to emptyList<Any>(), "added" to "2024-01-01T00:00:00Z", "hasFile" to true,
        )
        // Bazarr's entry has id 1, the same id as the library's Dune. It has English subtitles and
        // misses German, so the page should show one chip of each kind.
        bazarr.movies += BazarrStub.Media(1, "Dune", missing = listOf("de")).apply { subtitles += "en" }

        // The Bazarr instance is passed as an extra instance and carries the key "bk", the one its
        // stub was built with.
        openItem(
            Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = TEST_API_KEY), TabItem.Standard.MOVIES, "Dune",
            Instance(type = InstanceType.Bazarr, label = "Subtitles", url = bazarr.baseUrl, apiKey = "bk"),
        ).use {
            // The overview shows first, which proves the details page is open before the subtitle
            // section is looked for.
            waitFor("Dune overview")
            waitFor("Bazarr subtitles")
            // The language it has and the one it misses, each as a chip.
            waitFor("EN")
            // DE is asserted with no wait of its own, so it must already be on screen once EN has
            // shown.
            rule.onNodeWithText("DE").assertExists()
        }
    }
}
