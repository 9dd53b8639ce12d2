package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.onNodeWithText
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import org.junit.After
import org.junit.Test

/** A movie's details show the ratings its service gives in the header, over the movie stand-in. */
class RatingsHeaderTest : StartedAppTest() {
    private val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub

    @After fun tearDown() = movies.close()

    private fun rating(value: Double) = obj("votes" to 100, "value" to value, "type" to "user")

    private fun movie(id: Long, title: String, ratings: Any) = obj(
        "id" to id, "title" to title, "sortTitle" to title.lowercase(), "status" to "released", "overview" to "$title overview",
        "year" to 2021, "tmdbId" to id, "images" to emptyList<Any>(), "qualityProfileId" to 1, "monitored" to true,
        "minimumAvailability" to "released", "runtime" to 155, "path" to "/movies/$title", "rootFolderPath" to "/movies/",
        "genres" to listOf("Science Fiction"), "tags" to emptyList<Any>(), "added" to "2024-01-01T00:00:00Z",
        "ratings" to ratings, "hasFile" to false,
    )

    @Test fun aMoviesDetailsShowItsRatingsInTheHeader() {
        movies.library[1] = movie(1, "Dune", obj(
            "imdb" to rating(8.0), "tmdb" to rating(7.8), "rottenTomatoes" to rating(83.0), "metacritic" to rating(74.0),
            "trakt" to rating(0.0),
        ))
        movies.library[2] = movie(2, "Arrival", obj("imdb" to rating(7.9)))

        openItem(Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = TEST_API_KEY), TabItem.Standard.MOVIES, "Dune").use {
            // IMDb and TMDb on their 0-10 scale as a percentage, Rotten Tomatoes and Metacritic as
            // given; a source without a value is not shown, nor is the other movie's rating.
            waitFor("Dune overview")
            waitFor("80%")
            listOf("78%", "83%", "74%").forEach { rule.onNodeWithText(it).assertExists() }
            rule.onNodeWithText("0%").assertDoesNotExist()
            rule.onNodeWithText("79%").assertDoesNotExist()
            // The header's genre line.
            rule.onNodeWithText("Science Fiction").assertExists()
        }
    }
}
