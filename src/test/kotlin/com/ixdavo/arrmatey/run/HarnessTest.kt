package com.ixdavo.arrmatey.run

import android.app.Application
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/** The build's own check: aapt's R and the app's resources load under Robolectric; and the start's content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HarnessTest {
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
}
