package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A movie's details show the ratings its service gives in the header, over the movie stand-in. */
@RunWith(RobolectricTestRunner::class)
class RatingsHeaderTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub

    @Before fun setUp() = AndroidKeyStoreStandIn.install()

    @After fun tearDown() {
        movies.close()
        stopKoin()
    }

    private fun rating(value: Double) = obj("votes" to 100, "value" to value, "type" to "user")

    private fun movie(id: Long, title: String, ratings: Any) = obj(
        "id" to id, "title" to title, "sortTitle" to title.lowercase(), "status" to "released", "overview" to "$title overview",
        "year" to 2021, "tmdbId" to id, "images" to emptyList<Any>(), "qualityProfileId" to 1, "monitored" to true,
        "minimumAvailability" to "released", "runtime" to 155, "path" to "/movies/$title", "rootFolderPath" to "/movies/",
        "genres" to listOf("Science Fiction"), "tags" to emptyList<Any>(), "added" to "2024-01-01T00:00:00Z",
        "ratings" to ratings, "hasFile" to false,
    )

    private fun waitForText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aMoviesDetailsShowItsRatingsInTheHeader() {
        movies.library[1] = movie(1, "Dune", obj(
            "imdb" to rating(8.0), "tmdb" to rating(7.8), "rottenTomatoes" to rating(83.0), "metacritic" to rating(74.0),
            "trakt" to rating(0.0),
        ))
        movies.library[2] = movie(2, "Arrival", obj("imdb" to rating(7.9)))

        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<InstanceRepository>().createInstance(Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = TEST_API_KEY))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText(app.getString(R.string.onboarding_skip)).performClick()
            waitForText("Dashboard")
            rule.runOnIdle { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.MOVIES) }
            waitForText("Arrival")
            rule.onAllNodesWithText("Dune").onFirst().performClick()

            // IMDb and TMDb on their 0-10 scale as a percentage, Rotten Tomatoes and Metacritic as
            // given; a source without a value is not shown, nor is the other movie's rating.
            waitForText("Dune overview")
            waitForText("80%")
            listOf("78%", "83%", "74%").forEach { rule.onNodeWithText(it).assertExists() }
            rule.onNodeWithText("0%").assertDoesNotExist()
            rule.onNodeWithText("79%").assertDoesNotExist()
            // The header's genre line.
            rule.onNodeWithText("Science Fiction").assertExists()
        }
    }
}
