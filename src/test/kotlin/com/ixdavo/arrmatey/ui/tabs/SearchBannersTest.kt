package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.MediaScreen
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import java.net.InetSocketAddress
import java.util.Collections

/** The library and the search across all instances in the running app over a movie stand-in whose titles have images: the search draws each result's banner (the stored setting's default: on). */
class SearchBannersTest : StartedAppTest() {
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

    @After fun tearDown() {
        movies.close()
        images.stop(0)
    }

    @Test fun aFoundTitleShowsItsBanner() {
        val base = "http://127.0.0.1:${images.address.port}"
        movies.library[1] = obj(
            "id" to 1, "title" to "Dune", "sortTitle" to "dune", "tmdbId" to 438631,
            "images" to listOf(obj("coverType" to "fanart", "remoteUrl" to "$base/dune-fanart.jpg")),
        )
        movies.library[2] = obj("id" to 2, "title" to "Arrival", "sortTitle" to "arrival", "tmdbId" to 329865)
        runBlocking {
            koin.get<InstanceRepository>().createInstance(Instance(type = InstanceType.Radarr, label = "Movie home", url = movies.url, apiKey = TEST_API_KEY))
        }
        launch().use {
            waitFor("Dashboard")
            val navigation = koin.get<NavigationManager>()
            rule.runOnIdle { navigation.navigateToTab(TabItem.Standard.LIBRARY) }
            // The library's grid (read with the images' lower-case cover types; a title without
            // images shows its name).
            waitFor("Arrival")
            // The search across all instances, in place of the library.
            rule.runOnIdle { navigation.navigatorFor(TabItem.Standard.LIBRARY).backStack.add(MediaScreen.GlobalSearch("")) }
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Arrival").fetchSemanticsNodes().isEmpty() }
            rule.onNode(hasSetTextAction()).performTextInput("dune")
            waitFor("Dune")
            rule.waitUntil(WAIT_MS) { "/dune-fanart.jpg" in asked }
        }
    }
}
