package com.ixdavo.arrmatey.run

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.stubs.IndexerServiceStub
import com.ixdavo.arrmatey.stubs.LibraryServiceStub
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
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

/** The build's own check: aapt's R and the app's resources load under Robolectric; and the start's content and steps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HarnessTest {
    @get:Rule val temp = TemporaryFolder()

    @Test fun appResourcesLoad() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("ArrMatey", context.getString(R.string.app_name))
    }

    @Test fun theStartsFinishedDownloadsOpenTheirFilesAndItsHostFolderBrowses() {
        val stubs = mapOf("series" to SeriesServiceStub(StandIns.KEY), "movies" to MovieServiceStub(StandIns.KEY), "indexers" to IndexerServiceStub(StandIns.KEY))
        fillVideoLibraries(stubs)
        fillDashboards(stubs)
        for (stub in listOf(stubs.getValue("series"), stubs.getValue("movies")).map { it as LibraryServiceStub }) stub.start().use {
            fun get(path: String) = URL("${stub.url}/api/v3/$path").openConnection().apply { setRequestProperty("X-Api-Key", StandIns.KEY) }.getInputStream().reader().readText()
            val download = stub.queue.values.single { it.string("outputPath") != null }.string("downloadId")
            assertEquals(1, Json.parseToJsonElement(get("manualimport?downloadId=$download")).jsonArray.size)
            assertTrue(get("filesystem?path=").contains("/downloads/"))
        }
    }

    @Test fun theStartsFileStepAnswersThePickerWithItsFile() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var picked: android.net.Uri? = null
        activity.activityResultRegistry.register("backup", ActivityResultContracts.CreateDocument("application/json")) { picked = it }.launch("backup.json")
        val file = temp.root.resolve("backup.json")
        AppRunner.answerPicker(activity, file)
        activity.contentResolver.openOutputStream(picked!!)!!.use { it.write("exported".toByteArray()) }
        assertEquals("exported", file.readText())
        assertEquals("exported", activity.contentResolver.openInputStream(picked!!)!!.reader().readText())
    }
}
