package com.ixdavo.arrmatey.run

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.ProwlarrClient
import com.ixdavo.arrmatey.arr.api.client.RadarrClient
import com.ixdavo.arrmatey.arr.api.client.error
import com.ixdavo.arrmatey.arr.api.client.orFail
import com.ixdavo.arrmatey.arr.api.client.testFactory
import com.ixdavo.arrmatey.arr.api.client.testInstance
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.usecase.SeerrAuthUseCase
import com.ixdavo.arrmatey.stubs.IndexerServiceStub
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.stubs.services.BazarrStub
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.stubs.LibraryServiceStub
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/** The build's own check: aapt's R and the app's resources load under Robolectric; and the start's content and steps carry its jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HarnessTest {
    @get:Rule val temp = TemporaryFolder()

    @Test fun appResourcesLoad() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // A failure here means R or the merged app resources did not load under Robolectric.
        assertEquals("ArrMatey", context.getString(R.string.app_name))
    }

    /** The stand-ins these checks use, filled as the start fills them (not started). */
    private val content: Map<String, Any> = mapOf(
        "series" to SeriesServiceStub(StandIns.KEY), "movies" to MovieServiceStub(StandIns.KEY), "indexers" to IndexerServiceStub(StandIns.KEY),
        "requests" to SeerrStub(StandIns.KEY), "bazarr" to BazarrStub(StandIns.KEY),
    ).also { fillVideoLibraries(it); fillRequestsAndSubtitles(it); fillDashboards(it) }

    @After fun closeStandIns() = content.values.forEach { (it as AutoCloseable).close() }

    @Test fun theStartsRequestServiceSignsInItsUserAndRefusesAWrongPassword() = runBlocking<Unit> {
        val seerr = (content.getValue("requests") as SeerrStub).start()
        val client = SeerrAuthUseCase(testFactory).createClient(seerr.baseUrl, emptyList())
        // orFail turns an error result into a test failure, so a refused sign-in fails here rather
        // than at the name check.
        assertEquals("Admin", client.loginLocal(StandIns.USER, StandIns.PASSWORD).orFail().user.effectiveDisplayName)
        // The same user with any other password has to come back as an error result.
        client.loginLocal(StandIns.USER, "wrong").error()
    }

    @Test fun theStartsIndexersFindItsTitlesOnSeveralIndexers() = runBlocking {
        val stub = (content.getValue("indexers") as IndexerServiceStub).start()
        val client = testInstance(InstanceType.Prowlarr, stub.url, StandIns.KEY).let { ProwlarrClient(it, testFactory.create(it)) }
        // The client's own httpClient is sent to its base URL plus /search, with the last two
        // arguments left null.
        val found = client.doFetch(client.httpClient, client.baseUrl + "/search", "Harbour Lights", null, null).orFail()
        // fillDashboards puts results only on indexers 1 and 2 (three mentioning Harbour Lights),
        // so comparing sets checks that both appear, not how many releases each returns.
        assertEquals(setOf(1, 2), found.map { it.indexerId }.toSet())
    }

    @Test fun aMovieOfTheStartIsBelowItsCutoff() = runBlocking {
        val stub = (content.getValue("movies") as MovieServiceStub).start()
        val client = testInstance(InstanceType.Radarr, stub.url, StandIns.KEY).let { RadarrClient(it, testFactory.create(it)) }
        // Each record is cast to ArrMedia, so a record of another type fails with
        // ClassCastException before the titles are compared.
        assertEquals(listOf("Paper Moons"), client.getWantedCutoff(1, 20).orFail().records.map { (it as ArrMedia).title })
    }

    @Test fun theStartsFinishedDownloadsOpenTheirFilesAndItsHostFolderBrowses() {
        for (stub in listOf(content.getValue("series"), content.getValue("movies")).map { it as LibraryServiceStub }) {
            stub.start()
            // A 4xx or 5xx reply, such as one for a wrong key, makes getInputStream throw and
            // fails the test.
            fun get(path: String) = URL("${stub.url}/api/v3/$path").openConnection().apply { setRequestProperty("X-Api-Key", StandIns.KEY) }.getInputStream().reader().readText()
            // single needs exactly one queue entry with an outputPath; fillDashboards calls
            // finished once for series and once for movies, and plain queued entries set none.
            val download = stub.queue.values.single { it.string("outputPath") != null }.string("downloadId")
            assertEquals(1, Json.parseToJsonElement(get("manualimport?downloadId=$download")).jsonArray.size)
            // An empty path lists the root, which finished sets to /downloads/.
            assertTrue(get("filesystem?path=").contains("/downloads/"))
        }
    }

    @Test fun theStartsFileStepAnswersThePickerWithItsFile() {
        // setup() brings the activity up to resumed so its result registry can launch.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var picked: android.net.Uri? = null
        activity.activityResultRegistry.register("backup", ActivityResultContracts.CreateDocument("application/json")) { picked = it }.launch("backup.json")
        val file = temp.root.resolve("backup.json")
        // If no Uri reaches the callback, picked stays null and the !! below throws.
        AppRunner.answerPicker(activity, file)
        activity.contentResolver.openOutputStream(picked!!)!!.use { it.write("exported".toByteArray()) }
        assertEquals("exported", file.readText())
        // Reading back through the same Uri must return exactly what was written through it.
        assertEquals("exported", activity.contentResolver.openInputStream(picked!!)!!.reader().readText())
    }
}
