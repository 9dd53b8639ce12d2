package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.client.BookshelfClient
import com.ixdavo.arrmatey.arr.api.client.LidarrClient
import com.ixdavo.arrmatey.arr.api.client.ListenarrClient
import com.ixdavo.arrmatey.arr.api.client.LookupParams
import com.ixdavo.arrmatey.arr.api.client.SonarrClient
import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.LidarrTrack
import com.ixdavo.arrmatey.arr.api.model.LidarrTrackFile
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.BookFile
import com.ixdavo.arrmatey.arr.api.model.BookSeries
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.BlocklistItem
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.onSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The repository of one *arr instance (series, movies, music, books, comics): its library through [libraryRepository]. */
open class ArrInstanceRepository(
    private var instance: Instance,
    @JvmField val libraryRepository: LibraryRepository,
) : InstanceScopedRepository {
    val library: StateFlow<NetworkResult<List<ArrMedia>>?> get() = libraryRepository.library
    val metadataRepository = ArrMetadataRepository(libraryRepository.client)
    val activityTasks: StateFlow<List<QueueItem>> get() = libraryRepository.activityTasks
    val history: StateFlow<List<HistoryItem>> get() = libraryRepository.history
    val blocklist: StateFlow<List<BlocklistItem>> get() = libraryRepository.blocklist

    suspend fun refreshActivityTasks(): NetworkResult<*> = libraryRepository.refreshActivityTasks()

    /** The first hundred history entries of one item. */
    suspend fun getItemHistory(itemId: Long): NetworkResult<List<HistoryItem>> =
        libraryRepository.getItemHistory(1, 100, itemId, null)

    suspend fun refreshLibrary(): NetworkResult<List<ArrMedia>> = libraryRepository.refreshLibrary()

    /** Looks titles up to add; a blank query clears the results. */
    suspend fun performLookup(query: String?) {
        val results = libraryRepository._lookupResults
        if (query.isNullOrBlank()) {
            results.value = null
            return
        }
        results.value = NetworkResult.Loading
        val result = libraryRepository.client.lookup(LookupParams(query))
        if (result is NetworkResult.Error) libraryRepository.logger.error(result.cause) { "Failed to search: ${result.message}" }
        results.value = result
    }

    /** A lookup whose results go to the caller alone; the screens' lookup results stay as they are. */
    suspend fun directLookup(query: String): NetworkResult<List<ArrMedia>> =
        libraryRepository.client.lookup(LookupParams(query))

    /** Moves an audiobook's files to its new base path; only the audiobook service has files to move. */
    suspend fun moveAudiobookFiles(id: Long, sourcePath: String, destinationPath: String): NetworkResult<Unit> =
        (libraryRepository.client as? ListenarrClient)?.moveAudiobookFiles(id, sourcePath, destinationPath)
            ?: NetworkResult.Error(message = "${instance.type} has no audiobook files to move")

    override fun getInstance(): Instance = instance

    override fun setInstance(instance: Instance) {
        this.instance = instance
    }

    override suspend fun testConnection(): NetworkResult<Unit> = libraryRepository.client.testConnection()

    override fun close() = libraryRepository.close()

    /** The episodes fetched so far, by series id; only a series instance has any. */
    val _episodes = MutableStateFlow<Map<Long, List<Episode>>>(emptyMap())
    val episodes: StateFlow<Map<Long, List<Episode>>> = _episodes.asStateFlow()

    /** Fetches the episodes of one series, with their files, and keeps them in [episodes]. */
    suspend fun getEpisodes(seriesId: Long): NetworkResult<List<Episode>> {
        val client = libraryRepository.client as? SonarrClient
            ?: return NetworkResult.Error(message = "${instance.type} has no episodes")
        return client.getEpisodes(seriesId, includeEpisodeFile = true, includeImages = false)
            .onSuccess { list -> _episodes.update { it + (seriesId to list) } }
    }

    /** The books fetched so far, by author id; only a book instance has any. */
    val _authorBooks = MutableStateFlow<Map<Long, List<Book>>>(emptyMap())
    val authorBooks: StateFlow<Map<Long, List<Book>>> = _authorBooks.asStateFlow()

    /** Fetches the books of one author and keeps them in [authorBooks]. */
    suspend fun getAuthorBooks(authorId: Long): NetworkResult<List<Book>> {
        val client = libraryRepository.client as? BookshelfClient
            ?: return NetworkResult.Error(message = "${instance.type} has no books")
        return client.getBooks(authorId).onSuccess { list -> _authorBooks.update { it + (authorId to list) } }
    }

    /** The book files fetched so far, by author id. */
    val _authorBookFiles = MutableStateFlow<Map<Long, List<BookFile>>>(emptyMap())
    val authorBookFiles: StateFlow<Map<Long, List<BookFile>>> = _authorBookFiles.asStateFlow()

    /** Fetches the book files of one author and keeps them in [authorBookFiles]. */
    suspend fun getAuthorBookFiles(authorId: Long): NetworkResult<List<BookFile>> {
        val client = libraryRepository.client as? BookshelfClient
            ?: return NetworkResult.Error(message = "${instance.type} has no books")
        return client.getAuthorBookFiles(authorId).onSuccess { list -> _authorBookFiles.update { it + (authorId to list) } }
    }

    /** The series fetched so far, by author id. */
    val _authorSeries = MutableStateFlow<Map<Long, List<BookSeries>>>(emptyMap())
    val authorSeries: StateFlow<Map<Long, List<BookSeries>>> = _authorSeries.asStateFlow()

    /** Fetches the series of one author and keeps them in [authorSeries]. */
    suspend fun getAuthorSeries(authorId: Long): NetworkResult<List<BookSeries>> {
        val client = libraryRepository.client as? BookshelfClient
            ?: return NetworkResult.Error(message = "${instance.type} has no books")
        return client.getAuthorSeries(authorId).onSuccess { list -> _authorSeries.update { it + (authorId to list) } }
    }

    /** The albums fetched so far, by artist id; only a music instance has any. */
    val _artistAlbums = MutableStateFlow<Map<Long, List<ArrAlbum>>>(emptyMap())
    val artistAlbums: StateFlow<Map<Long, List<ArrAlbum>>> = _artistAlbums.asStateFlow()

    /** The tracks fetched so far, by artist id, then by album id. */
    val _artistTracks = MutableStateFlow<Map<Long, Map<Long, List<LidarrTrack>>>>(emptyMap())
    val artistTracks: StateFlow<Map<Long, Map<Long, List<LidarrTrack>>>> = _artistTracks.asStateFlow()

    /** The track files fetched so far, by artist id, then by album id. */
    val _artistTrackFiles = MutableStateFlow<Map<Long, Map<Long, List<LidarrTrackFile>>>>(emptyMap())
    val artistTrackFiles: StateFlow<Map<Long, Map<Long, List<LidarrTrackFile>>>> = _artistTrackFiles.asStateFlow()

    /**
     * Fetches the albums of one artist, their tracks and the tracks' files, and keeps them in
     * [artistAlbums], [artistTracks] and [artistTrackFiles]; the first failed fetch is returned.
     */
    suspend fun getArtistAlbums(artistId: Long): NetworkResult<*> {
        val client = libraryRepository.client as? LidarrClient
            ?: return NetworkResult.Error(message = "${instance.type} has no albums")
        val albums = client.getAlbums(artistId).onSuccess { list -> _artistAlbums.update { it + (artistId to list) } }
        if (albums is NetworkResult.Error) return albums
        val tracks = client.getTracks(artistId)
            .onSuccess { list -> _artistTracks.update { it + (artistId to list.groupBy { track -> track.albumId }) } }
        if (tracks is NetworkResult.Error) return tracks
        return client.getTrackFiles(artistId)
            .onSuccess { list -> _artistTrackFiles.update { it + (artistId to list.groupBy { file -> file.albumId ?: 0L }) } }
    }

    /** A looked-up item the library already holds (it has an id), read in full from the library. */
    suspend fun resolveLookupResult(item: ArrMedia): ArrMedia {
        val id = item.id?.takeIf { it != 0L } ?: return item
        return (libraryRepository.client.getDetail(id) as? NetworkResult.Success)?.data ?: item
    }
}

/** The repository of a series instance, whose history is kept per series. */
class SonarrRepository(instance: Instance, libraryRepository: LibraryRepository) :
    ArrInstanceRepository(instance, libraryRepository)
