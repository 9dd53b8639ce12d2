/*
 * Exercises an artist's details, reached from the Music tab, over a music stub. The test checks
 * the artist's albums, an album's tracks in number order, deleting the album's files, monitoring
 * an unmonitored album, and an interactive search that grabs a release. artist, album and track
 * build the stub records. The test fills the stub's artists, albums, tracks, track files and
 * releases, then opens the artist through StartedAppTest.openItem. It then acts in the UI and
 * reads the stub's maps, under their locks, to confirm what the app sent.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.stubs.MusicServiceStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import com.ixdavo.arrmatey.testing.awaitMain
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** An artist's details on the Music tab list the artist's albums; an album opens to its tracks and its releases, over the music stand-in. */
class ArtistDetailsRouteTest : StartedAppTest() {
    private val music = MusicServiceStub(TEST_API_KEY).start() as MusicServiceStub

    @After fun tearDown() = music.close()

    /**
     * An artist record; sortName is the lower-cased name.
     */
    private fun artist(id: Long, name: String) = obj(
        "id" to id, "artistName" to name, "sortName" to name.lowercase(), "monitored" to true, "path" to "/music/$name",
        "images" to emptyList<Any>(), "tags" to emptyList<Any>(), "qualityProfileId" to 1, "metadataProfileId" to 1,
    )

    private fun album(id: Long, artistId: Long, title: String, monitored: Boolean) = obj(
        "id" to id, "artistId" to artistId, "title" to title, "monitored" to monitored, "releaseDate" to "1997-05-21T00:00:00Z",
        "images" to emptyList<Any>(), "genres" to emptyList<Any>(),
    )

    /**
     * hasFile follows fileId, where 0 means no file: track 110, for example, has fileId 0 and so
     * shows as missing.
     */
    private fun track(id: Long, albumId: Long, number: Int, title: String, fileId: Long) = obj(
        "id" to id, "artistId" to 1, "albumId" to albumId, "trackNumber" to "$number", "absoluteTrackNumber" to number,
        "title" to title, "duration" to 215_000, "hasFile" to (fileId != 0L), "trackFileId" to fileId,
    )

    @Test fun anArtistsAlbumOpensToItsTracksAndItsFilesAreDeleted() {
        music.library[1] = artist(1, "Radiohead")
        music.library[2] = artist(2, "Portishead")
        // Two albums for artist 1 and one for artist 2; artist 2's album must not show.
        music.albums[11] = album(11, 1, "OK Computer", monitored = true)
        music.albums[12] = album(12, 1, "Kid A", monitored = false)
        music.albums[21] = album(21, 2, "Dummy", monitored = true)
        // Listed out of order: the album shows them by their number.
        music.tracks[102] = track(102, 11, 2, "Paranoid Android", 202)
        music.tracks[101] = track(101, 11, 1, "Airbag", 201)
        music.tracks[110] = track(110, 11, 10, "No Surprises", 0)
        // A track of the second album, which must not show on the first album's page.
        music.tracks[121] = track(121, 12, 1, "Everything in Its Right Place", 0)
        // Only this file has mediaInfo; its codec and bit depth join into the "FLAC 24bit" text
        // awaited later.
        music.trackFiles[201] = obj("id" to 201, "artistId" to 1, "albumId" to 11, "path" to "/music/Radiohead/01 Airbag.flac",
            "mediaInfo" to obj("audioCodec" to "FLAC", "audioBits" to "24bit"))
        music.trackFiles[202] = obj("id" to 202, "artistId" to 1, "albumId" to 11, "path" to "/music/Radiohead/02 Paranoid Android.flac")
        // A file of the other album, the only one expected to survive the deletion.
        music.trackFiles[221] = obj("id" to 221, "artistId" to 1, "albumId" to 12, "path" to "/music/Radiohead/Kid A.flac")
        // Two releases for album 11 and one for album 12, so the search list has to filter by
        // album.
        fun release(guid: String, albumId: Long, title: String) = obj("guid" to guid, "title" to title, "indexerId" to 1, "albumId" to albumId, "artistId" to 1, "protocol" to "torrent")
        music.releases += release("okc-flac", 11, "Radiohead - OK Computer [FLAC]")
        music.releases += release("okc-mp3", 11, "Radiohead - OK Computer [MP3]")
        music.releases += release("kida-flac", 12, "Radiohead - Kid A [FLAC]")

        openItem(Instance(type = InstanceType.Lidarr, label = "Music", url = music.url, apiKey = TEST_API_KEY), TabItem.Standard.MUSIC, "Radiohead").use {
            // The artist's albums, not another artist's.
            waitFor("OK Computer", substring = true)
            waitFor("Kid A", substring = true)
            rule.onNodeWithText("Dummy", substring = true).assertDoesNotExist()

            // An album opens to its tracks in their order, a track without a file marked missing.
            // A tap on the card's title, not on its buttons at the row's end.
            rule.onNodeWithText("OK Computer", substring = true).performScrollTo().performTouchInput { click(Offset(8f, height / 2f)) }
            waitFor("Paranoid Android", substring = true)
            // Takes the top edge of each title's first node, listed in track-number order. The
            // list equalling its sorted copy means the tracks run top to bottom in that order,
            // even though track 2 was inserted first.
            val rows = listOf("Airbag", "Paranoid Android", "No Surprises").map { title ->
                rule.onAllNodesWithText(title, substring = true).onFirst().fetchSemanticsNode().boundsInRoot.top
            }
            assertEquals(rows.sorted(), rows)
            waitFor("FLAC 24bit")
            rule.onNodeWithText("Everything in Its Right Place", substring = true).assertDoesNotExist()

            // Its files deleted, once confirmed: the service loses this album's files only.
            rule.onAllNodesWithContentDescription(text(R.string.delete_files)).onFirst().performScrollTo().performClick()
            rule.onNodeWithText(text(R.string.yes)).performClick()
            // Waits for file 201 to go. After that, only 221, the other album's file, may remain,
            // so 201 and 202 were both deleted.
            awaitMain { synchronized(music.trackFiles) { 201L !in music.trackFiles } }
            assertEquals(setOf(221L), synchronized(music.trackFiles) { music.trackFiles.keys.toSet() })
            // The confirmation has closed.
            assertTrue(rule.onAllNodesWithText(text(R.string.yes)).fetchSemanticsNodes().isEmpty())

            // The unmonitored album's bookmark monitors it on the service.
            rule.onNodeWithContentDescription(text(R.string.unmonitored)).performScrollTo().performClick()
            // The stub's album 12 must now be monitored.
            awaitMain { synchronized(music.albums) { music.albums[12]!!["monitored"]!!.jsonPrimitive.boolean } }

            // The opened album's interactive search lists its releases, not another album's; the one tapped goes to the queue.
            rule.onNodeWithText(text(R.string.interactive)).performScrollTo().performClick()
            // The opened album's second release shows, while the other album's release must be
            // absent.
            waitFor("Radiohead - OK Computer [MP3]")
            rule.onNodeWithText("Radiohead - Kid A [FLAC]").assertDoesNotExist()
            rule.onNodeWithText("Radiohead - OK Computer [FLAC]").performClick()
            // The tapped release lands in the stub's queue with its guid as the downloadId.
            awaitMain { synchronized(music.queue) { music.queue.values.map { it.string("downloadId") } } == listOf("okc-flac") }
        }
    }
}
