package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
import com.ixdavo.arrmatey.navigation.MediaScreen
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.sun.net.httpserver.HttpServer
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
import java.net.InetSocketAddress
import java.util.Collections

/** The library and the search across all instances in the running app over a movie stand-in whose titles have images: the search draws each result's banner (the stored setting's default: on). */
@RunWith(RobolectricTestRunner::class)
class SearchBannersTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub

    // Where the titles' images live: it notes each path asked for.
    private val asked = Collections.synchronizedList(mutableListOf<String>())
    private val images = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            asked += exchange.requestURI.path
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        start()
    }

    @Before fun setUp() = AndroidKeyStoreStandIn.install()

    @After fun tearDown() {
        movies.close()
        images.stop(0)
        stopKoin()
    }

    @Test fun aFoundTitleShowsItsBanner() {
        val base = "http://127.0.0.1:${images.address.port}"
        movies.library[1] = obj(
            "id" to 1, "title" to "Dune", "sortTitle" to "dune", "tmdbId" to 438631,
            "images" to listOf(obj("coverType" to "fanart", "remoteUrl" to "$base/dune-fanart.jpg")),
        )
        movies.library[2] = obj("id" to 2, "title" to "Arrival", "sortTitle" to "arrival", "tmdbId" to 329865)
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<InstanceRepository>().createInstance(Instance(type = InstanceType.Radarr, label = "Movie home", url = movies.url, apiKey = TEST_API_KEY))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText(app.getString(R.string.onboarding_skip)).performClick()
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Dashboard").fetchSemanticsNodes().isNotEmpty() }
            val navigation = koin.get<NavigationManager>()
            rule.runOnIdle { navigation.navigateToTab(TabItem.Standard.LIBRARY) }
            // The library's grid (read with the images' lower-case cover types; a title without
            // images shows its name).
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Arrival").fetchSemanticsNodes().isNotEmpty() }
            // The search across all instances, in place of the library.
            rule.runOnIdle { navigation.navigatorFor(TabItem.Standard.LIBRARY).backStack.add(MediaScreen.GlobalSearch("")) }
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Arrival").fetchSemanticsNodes().isEmpty() }
            rule.onNode(hasSetTextAction()).performTextInput("dune")
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Dune").fetchSemanticsNodes().isNotEmpty() }
            rule.waitUntil(WAIT_MS) { "/dune-fanart.jpg" in asked }
        }
    }

    private companion object {
        const val WAIT_MS = 120_000L
    }
}
