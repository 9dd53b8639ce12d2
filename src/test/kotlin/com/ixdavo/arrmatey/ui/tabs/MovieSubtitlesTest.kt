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
import com.ixdavo.arrmatey.stubs.services.BazarrStub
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

/** A movie's details show its subtitles in the subtitle service, over the movie and subtitle stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MovieSubtitlesTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
    private val bazarr = BazarrStub("bk").also { it.start() }

    @Before fun setUp() = AndroidKeyStoreStandIn.install()

    @After fun tearDown() {
        movies.close()
        bazarr.close()
        stopKoin()
    }

    private fun waitForText(text: String) =
        rule.waitUntil(120_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aMoviesDetailsShowTheLanguagesItHasAndMisses() {
        movies.library[1] = obj(
            "id" to 1, "title" to "Dune", "sortTitle" to "dune", "status" to "released", "overview" to "Dune overview",
            "year" to 2021, "tmdbId" to 1, "images" to emptyList<Any>(), "qualityProfileId" to 1, "monitored" to true,
            "minimumAvailability" to "released", "path" to "/movies/Dune", "rootFolderPath" to "/movies/",
            "genres" to emptyList<Any>(), "tags" to emptyList<Any>(), "added" to "2024-01-01T00:00:00Z", "hasFile" to true,
        )
        bazarr.movies += BazarrStub.Media(1, "Dune", missing = listOf("de")).apply { subtitles += "en" }

        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<InstanceRepository>().createInstance(Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = TEST_API_KEY))
            koin.get<InstanceRepository>().createInstance(Instance(type = InstanceType.Bazarr, label = "Subtitles", url = bazarr.baseUrl, apiKey = "bk"))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText(app.getString(R.string.onboarding_skip)).performClick()
            waitForText("Dashboard")
            rule.runOnIdle { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.MOVIES) }
            waitForText("Dune")
            rule.onAllNodesWithText("Dune").onFirst().performClick()

            waitForText("Dune overview")
            waitForText("Bazarr subtitles")
            // The language it has and the one it misses, each as a chip.
            waitForText("EN")
            rule.onNodeWithText("DE").assertExists()
        }
    }
}
