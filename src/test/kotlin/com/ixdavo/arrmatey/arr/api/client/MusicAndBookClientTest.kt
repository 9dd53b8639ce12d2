/*
 * Runs LidarrClient against a MusicServiceStub and BookshelfClient against a BookServiceStub
 * started with chaptarr = true; each stub is opened and closed by use inside its test. The music
 * tests add an artist from a lookup, then seed albums, tracks and track files under the new artist
 * id. They check listing, album monitoring, file deletion, removal of the artist together with its
 * albums, and that a grabbed release appears in history. The book test adds an author the same way
 * and checks listing, books, release search by book id, and deletion.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.BookServiceStub
import com.ixdavo.arrmatey.stubs.MusicServiceStub
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The music and book clients, each through its own request pieces, against their stand-ins. */
class MusicAndBookClientTest {
    @Test fun artistsTheirAlbumsTracksAndFiles() = runBlocking {
        MusicServiceStub(TEST_API_KEY).start().use { stub ->
            val service = stub as MusicServiceStub
            val instance = testInstance(InstanceType.Lidarr, service.url)
            val client = LidarrClient(instance, testFactory.create(instance))
            service.catalog += obj("artistName" to "Radiohead", "foreignArtistId" to "a74b1b7f", "monitored" to true)

            // The stub assigns the artist's id on add, so albums, tracks and files can only be
            // seeded under it afterwards.
            val artist = client.addItemToLibrary(client.lookup(LookupParams("radio")).orFail().single()).orFail()
            val id = artist.id!!
            service.albums[1] = obj("id" to 1, "title" to "OK Computer", "artistId" to id, "monitored" to false)
            service.tracks[1] = obj("id" to 1, "title" to "Airbag", "artistId" to id, "albumId" to 1)
            service.trackFiles[1] = obj("id" to 1, "artistId" to id, "albumId" to 1, "path" to "/music/airbag.flac")

            assertEquals(listOf("Radiohead"), client.getLibrary().orFail().map { it.title })
            assertEquals(listOf("OK Computer"), client.getAlbums(id).orFail().map { it.title })
            // getTracks takes the artist id and narrows the result to album 1.
            assertEquals(listOf("Airbag"), client.getTracks(id, albumId = 1).orFail().map { it.title })

            // Monitoring is sent for a list of album ids, and the stub's stored album 1 flips from
            // false to true.
            client.monitorAlbums(listOf(1), monitored = true).orFail()
            assertTrue(service.albums[1]!!["monitored"]!!.jsonPrimitive.boolean)

            client.deleteTrackFiles(listOf(1)).orFail()
            assertTrue(client.getTrackFiles(id).orFail().isEmpty())

            // Deleting the artist with deleteFiles also removes its albums from the stub.
            client.delete(id, deleteFiles = true, addImportListExclusion = false).orFail()
            assertTrue(client.getLibrary().orFail().isEmpty())
            assertTrue(service.albums.isEmpty())
        }
    }

    @Test fun anArtistsGrabbedReleaseShowsInHistory() = runBlocking {
        MusicServiceStub(TEST_API_KEY).start().use { stub ->
            val service = stub as MusicServiceStub
            val instance = testInstance(InstanceType.Lidarr, service.url)
            val client = LidarrClient(instance, testFactory.create(instance))
            // Nothing is added to the library first: the release is seeded directly with album 1
            // and artist 3, the ids that ReleaseParams.Album below names.
            service.releases += obj("guid" to "ok-flac", "title" to "OK Computer FLAC", "albumId" to 1, "artistId" to 3, "indexerId" to 1, "protocol" to "torrent")

            client.downloadRelease(client.getReleases(ReleaseParams.Album(1, 3)).orFail().single()).orFail()
            // History is filtered by itemId 3, the artist id on the grabbed release, and its
            // entries carry the instance label.
            val history = client.getItemHistory(1, 20, itemId = 3, filterId = null).orFail()
            assertEquals(listOf("OK Computer FLAC"), history.map { it.sourceTitle })
            assertEquals("Lidarr test", history.single().instanceName)
            // Unfiltered history holds only the single grab.
            assertEquals(1, client.getHistory(1, 20).orFail().size)
        }
    }

    @Test fun authorsTheirBooksAndChaptarrsWrappedReleases() = runBlocking {
        // The stub is started with chaptarr = true to match the InstanceType.Chaptarr instance
        // built below.
        BookServiceStub(TEST_API_KEY, chaptarr = true).start().use { stub ->
            val service = stub as BookServiceStub
            val instance = testInstance(InstanceType.Chaptarr, service.url)
            val client = BookshelfClient(instance, testFactory.create(instance))
            service.catalog += obj("authorName" to "Ursula K. Le Guin", "foreignAuthorId" to "874602", "monitored" to true)

            // As with the artist, the author's id comes from the add, so the book is seeded under
            // it afterwards.
            val id = client.addItemToLibrary(client.lookup(LookupParams("le guin")).orFail().single()).orFail().id!!
            service.books[1] = obj("id" to 1, "title" to "The Dispossessed", "authorId" to id)
            service.releases += obj("guid" to "dispossessed-epub", "title" to "The Dispossessed EPUB", "indexerId" to 1, "bookId" to 1, "protocol" to "usenet")

            assertEquals(listOf("Ursula K. Le Guin"), client.getLibrary().orFail().map { it.title })
            assertEquals(listOf("The Dispossessed"), client.getBooks(id).orFail().map { it.title })
            val releases = client.getReleases(ReleaseParams.Book(1)).orFail()
            assertEquals(listOf("dispossessed-epub"), releases.map { it.guid })

            // Even without deleting files, the author is removed from the stub's library map.
            client.delete(id, deleteFiles = false, addImportListExclusion = false).orFail()
            assertFalse(service.library.containsKey(id))
        }
    }
}
