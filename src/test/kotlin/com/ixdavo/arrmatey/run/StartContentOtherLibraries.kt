/*
 * Fills the music, book, audiobook and comic stubs, taken from a shared map by key, with objects
 * built by obj: root folders, profiles, library entries with their children, files, releases and
 * lookup catalogue entries. fillOtherLibraries casts each map value to its stub type and hands it
 * to one private filler; a missing key or a value of another type makes that cast throw. Each
 * filler first defines local builders that derive dependent fields such as sort names, statistics
 * and quality ids, then writes entries into the stub's keyed maps and appends to its lists. The
 * ids used as map keys equal the ids inside the objects, and cross-references such as artistId,
 * albumId, trackFileId, bookId, audiobookId and volume_id point at entries written in the same
 * filler.
 */
package com.ixdavo.arrmatey.run

import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.with
import com.ixdavo.arrmatey.stubs.AudiobookServiceStub
import com.ixdavo.arrmatey.stubs.BookServiceStub
import com.ixdavo.arrmatey.stubs.ComicServiceStub
import com.ixdavo.arrmatey.stubs.MusicServiceStub

/** The start's content: the music, book, audiobook and comic libraries, their lookup catalogues, releases, root folders and profiles. */
fun fillOtherLibraries(stubs: Map<String, Any>) {
    // The four fillers can run in any order, since each writes only to its own stub. Calling them
    // again replaces the keyed entries but appends the releases and catalogue entries a second
    // time.
    fillMusic(stubs["music"] as MusicServiceStub)
    fillBooks(stubs["books"] as BookServiceStub)
    fillAudiobooks(stubs["audiobooks"] as AudiobookServiceStub)
    fillComics(stubs["comics"] as ComicServiceStub)
}

/**
 * One empty list shared by the images, tags and similar fields that have no entries.
 */
private val none = emptyList<Any>()

/**
 * Library entries carry statistics that the entries written below must agree with: album, track
 * and file counts and sizes.
 */
private fun fillMusic(music: MusicServiceStub) {
    // Root folder 1 is "/music", and the artist builder places every artist path and
    // rootFolderPath under it.
    music.rootFolders[1] = obj("id" to 1, "path" to "/music")
    music.qualityProfiles[1] = obj("id" to 1, "name" to "Lossless")
    music.qualityProfiles[2] = obj("id" to 2, "name" to "Standard")
    music.metadataProfiles[1] = obj("id" to 1, "name" to "Standard")
    // sortName is the lowercased name. The statistics come from the counts passed in: sizeOnDisk
    // is files times 30_000_000, and percentOfTracks is files * 100.0 / tracks. Artist 1 (4
    // tracks, 2 files) gives 60_000_000 and 50.0, and artist 2 gives 0 and 0.0. Because the
    // division is floating point, tracks = 0 would give NaN rather than throw.
    fun artist(id: Long, name: String, foreignId: String, albums: Int, tracks: Int, files: Int) = obj(
        "id" to id, "artistName" to name, "sortName" to name.lowercase(), "foreignArtistId" to foreignId, "monitored" to true,
        "path" to "/music/$name", "rootFolderPath" to "/music", "qualityProfileId" to 1, "metadataProfileId" to 1,
        "overview" to "A band from the coast.", "images" to none, "tags" to none, "genres" to listOf("Folk"), "added" to "2025-03-01T10:00:00Z",
        "statistics" to obj("albumCount" to albums, "trackCount" to tracks, "trackFileCount" to files, "totalTrackCount" to tracks, "sizeOnDisk" to files * 30_000_000L, "percentOfTracks" to files * 100.0 / tracks),
    )
    // Artist 1's counts match the data below: albums 11 and 12, tracks 111, 112, 121 and 122, and
    // track files 201 and 202. Artist 2 has album 21, tracks 211 and 212, and no files.
    music.library[1] = artist(1, "The Lantern Choir", "f1a2b3c4-0001", albums = 2, tracks = 4, files = 2)
    music.library[2] = artist(2, "Marrow & Flint", "f1a2b3c4-0002", albums = 1, tracks = 2, files = 0)
    // releaseDate appends midnight UTC to the plain date, and foreignAlbumId is built from the
    // album id, so the two never disagree.
    fun album(id: Long, artistId: Long, title: String, released: String, monitored: Boolean) = obj(
        "id" to id, "artistId" to artistId, "title" to title, "monitored" to monitored, "releaseDate" to "${released}T00:00:00Z",
        "albumType" to "Album", "foreignAlbumId" to "album-$id", "images" to none, "genres" to listOf("Folk"),
    )
    // Album 12 is the unmonitored one; none of its tracks has a file, and three of the releases
    // below target it.
    music.albums[11] = album(11, 1, "Tidewater", "2019-04-12", monitored = true)
    music.albums[12] = album(12, 1, "Salt Roads", "2022-09-30", monitored = false)
    music.albums[21] = album(21, 2, "Copper Sky", "2021-06-18", monitored = true)
    // trackNumber is stored as a string and absoluteTrackNumber as a number. duration is 201_000 +
    // number * 7_000, so track 1 gives 208_000 and track 2 gives 215_000. hasFile is true only
    // when fileId is nonzero, so passing 0 means the track has no file.
    fun track(id: Long, artistId: Long, albumId: Long, number: Int, title: String, fileId: Long) = obj(
        "id" to id, "artistId" to artistId, "albumId" to albumId, "trackNumber" to "$number", "absoluteTrackNumber" to number,
        "title" to title, "duration" to 201_000 + number * 7_000, "hasFile" to (fileId != 0L), "trackFileId" to fileId,
    )
    // Only tracks 111 and 112 name a file id (201 and 202), and both ids are written into
    // trackFiles below. Every other track passes 0.
    music.tracks[111] = track(111, 1, 11, 1, "Harbour Bells", 201)
    music.tracks[112] = track(112, 1, 11, 2, "Low Water", 202)
    music.tracks[121] = track(121, 1, 12, 1, "Mile Markers", 0)
    music.tracks[122] = track(122, 1, 12, 2, "Ferry at Dusk", 0)
    music.tracks[211] = track(211, 2, 21, 1, "Anvil Song", 0)
    music.tracks[212] = track(212, 2, 21, 2, "Rust and Rain", 0)
    // The two file sizes, 31_000_000 and 29_000_000, add up to 60_000_000, which equals artist 1's
    // sizeOnDisk of 2 * 30_000_000.
    music.trackFiles[201] = obj("id" to 201, "artistId" to 1, "albumId" to 11, "path" to "/music/The Lantern Choir/Tidewater/01 Harbour Bells.flac",
        "size" to 31_000_000, "mediaInfo" to obj("audioCodec" to "FLAC", "audioBits" to "24bit"))
    music.trackFiles[202] = obj("id" to 202, "artistId" to 1, "albumId" to 11, "path" to "/music/The Lantern Choir/Tidewater/02 Low Water.flac",
        "size" to 29_000_000, "mediaInfo" to obj("audioCodec" to "FLAC", "audioBits" to "24bit"))
    // The indexer name is chosen by protocol. leechers is seeders / 4 in integer division, so 18
    // gives 4, 42 gives 10, 7 gives 1 and 0 gives 0. The quality id comes from a fixed name map
    // through getValue: "FLAC" gives 6 and "MP3-320" gives 4, and a name outside the map throws
    // NoSuchElementException.
    fun albumRelease(guid: String, albumId: Long, artistId: Long, title: String, quality: String, size: Long, protocol: String, seeders: Int, age: Int) = obj(
        "guid" to guid, "title" to title, "indexerId" to 1, "indexer" to if (protocol == "torrent") "Stand-in Tracker" else "Stand-in Usenet",
        "albumId" to albumId, "artistId" to artistId, "protocol" to protocol, "size" to size, "seeders" to seeders, "leechers" to seeders / 4, "age" to age,
        "quality" to obj("quality" to obj("id" to mapOf("MP3-VBR-V0" to 2, "MP3-320" to 4, "FLAC" to 6).getValue(quality), "name" to quality),
            "revision" to obj("version" to 1, "real" to 0, "isRepack" to false)),
    )
    // Three releases target album 12 and two target album 21. The usenet ones pass 0 seeders.
    music.releases += albumRelease("salt-roads-flac", 12, 1, "The Lantern Choir - Salt Roads (2022) [FLAC]", "FLAC", 310_000_000, "torrent", 18, 20)
    music.releases += albumRelease("salt-roads-mp3", 12, 1, "The Lantern Choir - Salt Roads (2022) [MP3 320]", "MP3-320", 95_000_000, "torrent", 42, 35)
    music.releases += albumRelease("salt-roads-nzb", 12, 1, "The Lantern Choir-Salt Roads-WEB-2022", "FLAC", 290_000_000, "usenet", 0, 6)
    music.releases += albumRelease("copper-sky-flac", 21, 2, "Marrow & Flint - Copper Sky (2021) [FLAC 24bit]", "FLAC", 620_000_000, "torrent", 7, 90)
    music.releases += albumRelease("copper-sky-mp3", 21, 2, "Marrow & Flint - Copper Sky (2021) [MP3 V0]", "MP3-VBR-V0", 80_000_000, "usenet", 0, 14)
    // Catalogue entries have no id, and their foreignArtistIds differ from both library artists',
    // so none of them matches a library entry.
    music.catalog += obj("artistName" to "Velvet Orchard", "foreignArtistId" to "f1a2b3c4-0003", "overview" to "A duo of cellos and drums.", "images" to none, "genres" to listOf("Chamber Pop"))
    music.catalog += obj("artistName" to "Lantern Street Band", "foreignArtistId" to "f1a2b3c4-0004", "overview" to "A brass band from the docks.", "images" to none, "genres" to listOf("Brass"))
    music.catalog += obj("artistName" to "Quiet Harbour", "foreignArtistId" to "f1a2b3c4-0005", "overview" to "Ambient tapes.", "images" to none, "genres" to listOf("Ambient"))
}

/**
 * Uses the same shape as the music filler, with authors in place of artists and books in place of
 * albums. Releases here are written inline instead of through a builder.
 */
private fun fillBooks(books: BookServiceStub) {
    books.rootFolders[1] = obj("id" to 1, "path" to "/books")
    books.qualityProfiles[1] = obj("id" to 1, "name" to "eBook")
    books.qualityProfiles[2] = obj("id" to 2, "name" to "Spoken")
    books.metadataProfiles[1] = obj("id" to 1, "name" to "Standard")
    // sizeOnDisk is files times 1_500_000, and percentOfBooks is files * 100.0 / books. Author 1
    // (3 books, 1 file) gets 1_500_000 and about 33.3, which matches the single book file of
    // 1_500_000 below.
    fun author(id: Long, name: String, foreignId: String, books: Int, files: Int) = obj(
        "id" to id, "authorName" to name, "sortName" to name.lowercase(), "foreignAuthorId" to foreignId, "monitored" to true,
        "path" to "/books/$name", "rootFolderPath" to "/books", "qualityProfileId" to 1, "metadataProfileId" to 1,
        "overview" to "Writes of islands and weather.", "images" to none, "tags" to none, "genres" to listOf("Fiction"), "added" to "2025-02-10T10:00:00Z",
        "statistics" to obj("bookCount" to books, "bookFileCount" to files, "totalBookCount" to books, "sizeOnDisk" to files * 1_500_000L, "percentOfBooks" to files * 100.0 / books),
    )
    // Author 1 owns books 11, 12 and 13 and book file 101. Author 2 owns book 21 and no file.
    books.library[1] = author(1, "Mira Castellane", "a-7001", books = 3, files = 1)
    books.library[2] = author(2, "Tobias Wren", "a-7002", books = 1, files = 0)
    // foreignBookId is built from the id, and pageCount is the same 320 for every book.
    fun book(id: Long, authorId: Long, title: String, released: String, monitored: Boolean, overview: String) = obj(
        "id" to id, "authorId" to authorId, "title" to title, "releaseDate" to "${released}T00:00:00Z", "monitored" to monitored,
        "foreignBookId" to "b-$id", "overview" to overview, "pageCount" to 320, "images" to none, "genres" to listOf("Fiction"),
    )
    // Book 13 is the only unmonitored book.
    books.books[11] = book(11, 1, "The Salt Cartographer", "2016-03-01", true, "A mapmaker charts a sea that moves.")
    books.books[12] = book(12, 1, "The Tide Archive", "2018-05-01", true, "The mapmaker's daughter finds the old charts.")
    books.books[13] = book(13, 1, "Weatherglass", "2021-10-01", false, "A barometer that forecasts the past.")
    books.books[21] = book(21, 2, "Clockwork Orchard", "2020-07-01", true, "Gardeners tend brass apple trees.")
    // Series 1 links books 11 and 12 at positions "1" and "2", both given as strings. Book 13, by
    // the same author, is not in the series.
    books.series[1] = obj("id" to 1, "authorId" to 1, "title" to "The Cartographers",
        "links" to listOf(obj("id" to 1, "position" to "1", "seriesId" to 1, "bookId" to 11), obj("id" to 2, "position" to "2", "seriesId" to 1, "bookId" to 12)))
    books.bookFiles[101] = obj("id" to 101, "authorId" to 1, "bookId" to 11, "path" to "/books/Mira Castellane/The Salt Cartographer.epub", "size" to 1_500_000)
    // This one revision object is shared by all three book releases below.
    val revision = obj("version" to 1, "real" to 0, "isRepack" to false)
    // Two releases target book 12 and one targets book 21. The usenet entries carry no seeders or
    // leechers, while the torrent entry has them. EPUB uses quality id 3 and AZW3 uses 4.
    books.releases += obj("guid" to "tide-archive-epub", "title" to "Mira Castellane - The Tide Archive (retail) EPUB", "indexerId" to 1, "indexer" to "Stand-in Books",
        "bookId" to 12, "authorId" to 1, "protocol" to "usenet", "size" to 2_100_000, "age" to 12, "quality" to obj("quality" to obj("id" to 3, "name" to "EPUB"), "revision" to revision))
    books.releases += obj("guid" to "tide-archive-azw3", "title" to "Mira Castellane - The Tide Archive AZW3", "indexerId" to 1, "indexer" to "Stand-in Books",
        "bookId" to 12, "authorId" to 1, "protocol" to "torrent", "size" to 1_800_000, "age" to 40, "seeders" to 14, "leechers" to 2,
        "quality" to obj("quality" to obj("id" to 4, "name" to "AZW3"), "revision" to revision))
    books.releases += obj("guid" to "orchard-epub", "title" to "Tobias Wren - Clockwork Orchard EPUB", "indexerId" to 1, "indexer" to "Stand-in Books",
        "bookId" to 21, "authorId" to 2, "protocol" to "usenet", "size" to 1_200_000, "age" to 3, "quality" to obj("quality" to obj("id" to 3, "name" to "EPUB"), "revision" to revision))
    // None of these foreign author ids matches a library author. The second name is one letter
    // away from library author 1's name.
    books.catalog += obj("authorName" to "Ines Marlow", "foreignAuthorId" to "a-7003", "overview" to "Poet of lighthouses.", "images" to none)
    books.catalog += obj("authorName" to "Mira Castellano", "foreignAuthorId" to "a-7004", "overview" to "Crime novels set in a river port.", "images" to none)
    books.catalog += obj("authorName" to "Oskar Fennimore", "foreignAuthorId" to "a-7005", "overview" to "Writes of mountain railways.", "images" to none)
}

/**
 * Writes no root folders or profiles. Audiobook entries use basePath instead of path and
 * rootFolderPath.
 */
private fun fillAudiobooks(audiobooks: AudiobookServiceStub) {
    // description is built from the title and narrator, and runtime is the same 540 for every
    // entry.
    fun audiobook(id: Long, title: String, author: String, narrator: String, asin: String, year: Int) = obj(
        "id" to id, "title" to title, "authors" to listOf(author), "narrators" to listOf(narrator), "asin" to asin, "year" to year,
        "publisher" to "Lamplight Audio", "language" to "English", "description" to "$title, read by $narrator.", "runtime" to 540,
        "basePath" to "/audiobooks/$title", "monitored" to true, "genres" to listOf("Fiction"), "added" to "2025-01-20T10:00:00Z",
    )
    audiobooks.library[1] = audiobook(1, "The Lighthouse Ledger", "Ines Marlow", "Petra Sandoval", "B0STAND001", 2020)
    // Only entry 2 goes through with("monitored", false); entries 1 and 3 keep the builder's
    // monitored value of true.
    audiobooks.library[2] = audiobook(2, "Echoes of the Ferry", "Tobias Wren", "Hal Brightwater", "B0STAND002", 2022).with("monitored", false)
    audiobooks.library[3] = audiobook(3, "Windward Letters", "Mira Castellane", "Petra Sandoval", "B0STAND003", 2019)
    // Files 11 and 12 are the two parts of audiobook 1, and file 31 belongs to audiobook 3.
    // Audiobook 2 has no file.
    audiobooks.files[11] = obj("id" to 11, "audiobookId" to 1, "path" to "/audiobooks/The Lighthouse Ledger/Part 1.m4b", "size" to 210_000_000)
    audiobooks.files[12] = obj("id" to 12, "audiobookId" to 1, "path" to "/audiobooks/The Lighthouse Ledger/Part 2.m4b", "size" to 190_000_000)
    audiobooks.files[31] = obj("id" to 31, "audiobookId" to 3, "path" to "/audiobooks/Windward Letters/Windward Letters.m4b", "size" to 320_000_000)
    // Lookup results have no id, basePath or monitored flag, and all of them share one narrator.
    fun found(title: String, author: String, asin: String, year: Int) = obj(
        "title" to title, "authors" to listOf(author), "narrators" to listOf("Hal Brightwater"), "asin" to asin, "year" to year,
        "publisher" to "Lamplight Audio", "description" to "$title, unabridged.", "runtime" to 480,
    )
    // Each result is appended to catalog and also stored in metadata under its asin. The builder
    // always sets asin, so the !! there has a value. These asins differ from the library's.
    listOf(
        found("The Lighthouse Keeper's Almanac", "Ines Marlow", "B0STAND004", 2023),
        found("Ferry Tales", "Oskar Fennimore", "B0STAND005", 2021),
        found("Letters from the Lighthouse", "Mira Castellane", "B0STAND006", 2018),
    ).forEach { audiobooks.catalog += it; audiobooks.metadata[it.string("asin")!!] = it }
    // Audiobook releases carry no audiobookId and no quality object. The usenet one has no seeders
    // or leechers.
    audiobooks.releases += obj("guid" to "ledger-m4b", "title" to "The Lighthouse Ledger - Ines Marlow (Unabridged) M4B", "indexer" to "Stand-in Audio",
        "protocol" to "torrent", "size" to 400_000_000, "seeders" to 22, "leechers" to 1, "age" to 30)
    audiobooks.releases += obj("guid" to "ledger-mp3", "title" to "The Lighthouse Ledger MP3 64k", "indexer" to "Stand-in Audio",
        "protocol" to "usenet", "size" to 250_000_000, "age" to 120)
    audiobooks.releases += obj("guid" to "ferry-m4b", "title" to "Echoes of the Ferry - Tobias Wren M4B", "indexer" to "Stand-in Audio",
        "protocol" to "torrent", "size" to 380_000_000, "seeders" to 9, "leechers" to 0, "age" to 8)
}

/**
 * Comic objects use snake_case keys, and the root folder stores its path under "folder".
 */
private fun fillComics(comics: ComicServiceStub) {
    comics.rootFolders[1] = obj("id" to 1, "folder" to "/comics")
    // issue_number is a string and calculated_issue_number a Double built from the same number.
    // listOfNotNull gives a one-element files list when a path is passed and an empty list for
    // null. The file object reuses the issue id as its id, with a size of 40_000_000.
    fun issue(id: Long, volumeId: Long, number: Int, title: String, date: String, file: String?) = obj(
        "id" to id, "volume_id" to volumeId, "issue_number" to "$number", "calculated_issue_number" to number.toDouble(), "title" to title,
        "date" to date, "monitored" to true, "files" to listOfNotNull(file?.let { obj("id" to id, "filepath" to it, "size" to 40_000_000) }),
    )
    // Volume 1's totals match its issues: 3 issues, 2 with files, and total_size of 2 * 40_000_000
    // = 80_000_000. root_folder 1 refers to the root folder written above.
    comics.volumes[1] = obj(
        "id" to 1, "comicvine_id" to 510001, "title" to "Starling Station", "year" to 2019, "publisher" to "Tinbox Comics", "volume_number" to 1,
        "description" to "A space station run by birds.", "monitored" to true, "folder" to "/comics/Starling Station (2019)", "root_folder" to 1,
        "issue_count" to 3, "issues_downloaded" to 2, "total_size" to 80_000_000,
        "issues" to listOf(
            issue(11, 1, 1, "Arrival", "2019-02-06", "/comics/Starling Station (2019)/Starling Station 001.cbz"),
            issue(12, 1, 2, "Molting Season", "2019-03-06", "/comics/Starling Station (2019)/Starling Station 002.cbz"),
            issue(13, 1, 3, "Migration", "2019-04-03", null),
        ),
    )
    // Neither of volume 2's issues has a file, so issues_downloaded is 0 and total_size is 0.
    comics.volumes[2] = obj(
        "id" to 2, "comicvine_id" to 510002, "title" to "The Brass Cartographers", "year" to 2021, "publisher" to "Tinbox Comics", "volume_number" to 1,
        "description" to "Mapmakers of a clockwork city.", "monitored" to true, "folder" to "/comics/The Brass Cartographers (2021)", "root_folder" to 1,
        "issue_count" to 2, "issues_downloaded" to 0, "total_size" to 0,
        "issues" to listOf(issue(21, 2, 1, "Gears", "2021-05-12", null), issue(22, 2, 2, "Springs", "2021-06-09", null)),
    )
    // Each release names its volume_id and the issue numbers it covers. Most have match true.
    comics.releases += obj("volume_id" to 1, "title" to "Starling Station (2019) #1-3", "link" to "https://files.example/starling-1-3", "source" to "Stand-in Comics",
        "size" to 120_000_000, "issues" to listOf(1, 2, 3), "match" to true)
    comics.releases += obj("volume_id" to 1, "title" to "Starling Station #3 Migration", "link" to "https://files.example/starling-3", "source" to "Stand-in Mirror",
        "size" to 41_000_000, "issues" to listOf(3), "match" to true)
    // This annual lists issue 3 but has match false, unlike the other release covering that issue.
    comics.releases += obj("volume_id" to 1, "title" to "Starling Station Annual #3", "link" to "https://files.example/starling-annual-3", "source" to "Stand-in Comics",
        "size" to 38_000_000, "issues" to listOf(3), "match" to false)
    comics.releases += obj("volume_id" to 2, "title" to "The Brass Cartographers (2021) #1-2", "link" to "https://files.example/brass-1-2", "source" to "Stand-in Comics",
        "size" to 76_000_000, "issues" to listOf(1, 2), "match" to true)
    comics.releases += obj("volume_id" to 2, "title" to "The Brass Cartographers #1 Gears", "link" to "https://files.example/brass-1", "source" to "Stand-in Mirror",
        "size" to 39_000_000, "issues" to listOf(1), "match" to true)
    // The third catalogue entry repeats volume 1's comicvine_id and fields, so exactly one lookup
    // result corresponds to a library volume.
    comics.catalog += obj("comicvine_id" to 510003, "title" to "Starling Station: Nightshift", "year" to 2022, "publisher" to "Tinbox Comics", "issue_count" to 4, "description" to "The station after dark.")
    comics.catalog += obj("comicvine_id" to 510004, "title" to "Moth Lanterns", "year" to 2020, "publisher" to "Papercut Press", "issue_count" to 6, "description" to "Moths who keep the lamps lit.")
    comics.catalog += obj("comicvine_id" to 510001, "title" to "Starling Station", "year" to 2019, "publisher" to "Tinbox Comics", "issue_count" to 3, "description" to "A space station run by birds.")
}
