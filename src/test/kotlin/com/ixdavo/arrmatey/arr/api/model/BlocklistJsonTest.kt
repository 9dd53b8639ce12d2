/*
 * Decodes blocklist entries through BlocklistItemSerializer, which picks the entry class from the
 * id fields present in the object. entry() builds one full entry and splices the ids text in right
 * after its id, so each case differs only in those keys. The cases cover each set of ids, an entry
 * with none, a clash between movie and series ids, the display title, and input that is not an
 * object.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class BlocklistJsonTest {
    private val json = Json { ignoreUnknownKeys = true; decodeEnumsCaseInsensitive = true }

    /**
     * ids must be empty or end with a comma, so that the object stays valid JSON.
     */
    private fun entry(ids: String) = """
        {"id": 3, $ids "sourceTitle": "Some.Release.1080p-GRP",
         "languages": [{"id": 1, "name": "English"}],
         "quality": {"quality": {"id": 7, "name": "Bluray", "resolution": 1080}, "revision": {"version": 1, "real": 0, "isRepack": false}},
         "customFormats": [], "customFormatScore": 0, "date": "2024-05-01T10:00:00Z",
         "protocol": "torrent", "indexer": "Tracker", "message": "Manually marked as failed", "data": {"guid": "x"}}
    """

    private fun decode(ids: String) = json.decodeFromString(BlocklistItemSerializer, entry(ids))

    @Test fun eachServicesEntryIsRecognisedByItsIds() {
        val sonarr = decode(""""seriesId": 1, "episodeIds": [10],""")
        assertTrue(sonarr is SonarrBlocklistItem)
        assertEquals(listOf(10L), (sonarr as SonarrBlocklistItem).episodeIds)
        // The quality label joins the quality name and its resolution with a trailing p: Bluray
        // and 1080 give "Bluray 1080p".
        assertEquals("Bluray 1080p", sonarr.quality.qualityLabel)

        val radarr = decode(""""movieId": 5,""")
        assertEquals(5L, (radarr as RadarrBlocklistItem).movieId)
        // The lowercase "torrent" maps to ReleaseProtocol.Torrent through the case-insensitive
        // enum decoding.
        assertEquals(ReleaseProtocol.Torrent, radarr.protocol)

        assertTrue(decode(""""artistId": 2, "albumId": 4,""") is LidarrBlocklistItem)
        assertTrue(decode(""""authorId": 6, "bookId": 8,""") is BookshelfBlocklistItem)
        // An entry without any known id is read as a series entry.
        assertTrue(decode("") is SonarrBlocklistItem)
    }

    @Test fun movieIdWinsOverSeriesId() {
        // When both movieId and seriesId are present, the entry is read as a movie entry.
        assertTrue(decode(""""movieId": 5, "seriesId": 1,""") is RadarrBlocklistItem)
    }

    @Test fun theDisplayTitleIsTheLastPathSegment() {
        // Swapping the source title for a path shows that displayTitle keeps only the part after
        // the last slash: downloads/tv/Some.Release gives Some.Release.
        val item = json.decodeFromString(BlocklistItemSerializer, entry("").replace("Some.Release.1080p-GRP", "downloads/tv/Some.Release"))
        assertEquals("Some.Release", item.displayTitle)
    }

    @Test fun anEntryThatIsNoObjectIsRejected() {
        assertThrows(IllegalArgumentException::class.java) {
            // An array where an entry object is expected makes the decode throw.
            json.decodeFromString(BlocklistItemSerializer, "[1, 2]")
        }
    }
}
