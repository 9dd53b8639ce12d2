/*
 * Decodes a QueuePage whose records mix series and movie entries, then tags it with setInstance.
 * It checks each record's class, media id, progress, grouping by download, issue flag and instance
 * fields. record() builds one queue entry, splices the ids text in after its id, and splices an
 * optional extra in before the closing brace.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class QueueJsonTest {
    private val json = Json { ignoreUnknownKeys = true; decodeEnumsCaseInsensitive = true }

    /**
     * extra must start with a comma, because it follows the last key of the object.
     */
    private fun record(ids: String, extra: String = "") = """
        {"id": 1, $ids "title": "Release", "downloadId": "ABC", "protocol": "usenet", "size": 1000.0, "sizeleft": 250.0,
         "quality": {"quality": {"id": 3, "name": "WEBDL-1080p"}, "revision": {"version": 1}},
         "status": "downloading", "trackedDownloadStatus": "ok", "trackedDownloadState": "downloading" $extra}
    """

    @Test fun aQueuePageReadsEachServicesEntriesAndIsTaggedWithItsInstance() {
        val page = json.decodeFromString(
            QueuePage.serializer(),
            """{"page": 1, "pageSize": 20, "totalRecords": 3, "records": [
                ${record("\"seriesId\": 4, \"episodeId\": 40,")},
                ${record("\"seriesId\": 4, \"episodeId\": 41,").replace("\"id\": 1", "\"id\": 2")},
                ${record("\"movieId\": 9,", ", \"trackedDownloadStatus\": \"warning\"").replace("\"downloadId\": \"ABC\"", "\"downloadId\": \"DEF\"")}
            ]}""",
        ).setInstance(12L, "Home", InstanceType.Sonarr)

        val (first, second, third) = page.records
        assertTrue(first is SonarrQueueItem)
        assertTrue(third is RadarrQueueItem)
        // mediaId is the series id for a series entry and the movie id for a movie entry.
        assertEquals(4L, first.mediaId)
        assertEquals(9L, third.mediaId)
        // 250 left out of 1000 matches the expected progress of 0.75, that is (1000 - 250) / 1000.
        assertEquals(0.75f, first.progress, 0f)
        // Two episodes of one download form one task.
        assertEquals(first.taskGroup, second.taskGroup)
        assertFalse(first.hasIssue)
        assertTrue(third.hasIssue)
        assertEquals(12L, third.instanceId)
        assertEquals("Home", first.instanceName)
    }

    @Test fun anEntryThatIsNoObjectIsRejected() {
        assertThrows(IllegalArgumentException::class.java) {
            // A string where a record object is expected fails the decode.
            json.decodeFromString(QueuePage.serializer(), """{"page": 1, "pageSize": 1, "totalRecords": 1, "records": ["x"]}""")
        }
    }
}
