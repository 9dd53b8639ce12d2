/*
 * Adapts the base client to the music service, where the library item is an artist and albums,
 * tracks and track files are fetched by artist id, optionally narrowed by album. Each artist that
 * comes back from the library, detail, lookup, add or update call is copied with this instance's
 * id. Wanted albums are reshaped into artist-shaped items so they fit the shared wanted list.
 * Album actions send their ids as Ints in a command or request body. Several calls go to top-level
 * helpers whose names match members here; the argument lists decide which one runs.
 */
package com.ixdavo.arrmatey.arr.api.client

import coil3.disk.DiskLruCacheExternalSyntheticLambda0
import com.ixdavo.arrmatey.arr.api.model.AlbumMonitorBody
import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.CommandPayload
import com.ixdavo.arrmatey.arr.api.model.DeleteTrackBody
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.api.model.LidarrRelease
import com.ixdavo.arrmatey.arr.api.model.LidarrTrack
import com.ixdavo.arrmatey.arr.api.model.LidarrTrackFile
import com.ixdavo.arrmatey.arr.api.model.LidarrWantedPage
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.arr.api.model.WantedPage
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.http.HttpMethod
import kotlinx.datetime.LocalDate

/** Client of the music service's v1 API: artists, their albums, tracks and track files. */
class LidarrClient(
    override val instance: Instance,
    client: HttpClient,
) : BaseArrClient(client) {

    /**
     * The base fetchActivityTasks adds these flags to every queue page request, so each record
     * comes back with its artist and album.
     */
    override val queueIncludes: Map<String, Any?>
        get() = mapOf("includeArtist" to true, "includeAlbum" to true)

    /**
     * Returns a copy with only instanceId set from this client's instance.
     */
    private fun Arrtist.tagged() = copy(instanceId = instance.id)

    /**
     * The helper's result is cast unchecked, so a wrong element type fails only when an element is
     * read, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getLibrary(): NetworkResult<List<ArrMedia>> =
        (fetchArrtistListDetail(httpClient, endpointUrl("artist")) as NetworkResult<List<Arrtist>>)
            .map { artists -> artists.map { it.tagged() } }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getDetail(id: Long): NetworkResult<ArrMedia> =
        (fetchArrtistDetail(httpClient, endpointUrl("artist/$id")) as NetworkResult<Arrtist>)
            .map { it.tagged() }

    /**
     * Calls the top-level lookup, which takes the HTTP client and URL, not this override; the
     * artists found are tagged.
     */
    override suspend fun lookup(params: LookupParams): NetworkResult<List<ArrMedia>> =
        lookup(httpClient, endpointUrl("artist/lookup"), mapOf("term" to params.query))
            .map { artists -> artists.map { it.tagged() } }

    /**
     * The cast requires an Arrtist; any other ArrMedia throws a ClassCastException before a
     * request is sent.
     */
    override suspend fun addItemToLibrary(item: ArrMedia): NetworkResult<ArrMedia> =
        sendBody<Arrtist, Arrtist>("artist", item as Arrtist) { method = HttpMethod.Post }.map { it.tagged() }

    override suspend fun update(item: ArrMedia): NetworkResult<ArrMedia> =
        sendBody<Arrtist, Arrtist>("artist/${item.id}", item as Arrtist) { method = HttpMethod.Put }.map { it.tagged() }

    /**
     * Sends the same PUT as update, with moveFiles as a query parameter, and drops the reply body.
     */
    override suspend fun edit(item: ArrMedia, moveFiles: Boolean): NetworkResult<Unit> =
        sendBodyWithParams<Arrtist, Unit>("artist/${item.id}", item as Arrtist, mapOf("moveFiles" to moveFiles)) {
            method = HttpMethod.Put
        }

    /**
     * Calls the top-level delete by its arguments; both flags go as query parameters on the DELETE
     * of the artist.
     */
    override suspend fun delete(
        id: Long,
        deleteFiles: Boolean,
        addImportListExclusion: Boolean,
    ): NetworkResult<Unit> = delete(
        httpClient,
        endpointUrl("artist/$id"),
        mapOf("deleteFiles" to deleteFiles, "addImportListExclusion" to addImportListExclusion),
    )

    /**
     * Asks for unmonitored entries as well; the mapper's result is cast unchecked to a list.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getCalendar(start: LocalDate, end: LocalDate): NetworkResult<List<Any>> =
        getCalendar(httpClient, endpointUrl("calendar"), mapOf("start" to start, "end" to end, "unmonitored" to true))
            .map { LidarrClientMapper(this, 0).invoke(it) as List<Any> }

    /**
     * Starts a command that searches the whole artist; searchAlbums searches only chosen albums.
     */
    override suspend fun performAutomaticSearch(id: Long): NetworkResult<Unit> =
        command(CommandPayload.Artist(id))

    /** An album's releases (by its id, then its artist's); each is tied to the album searched for. */
    override suspend fun getReleases(params: ReleaseParams): NetworkResult<List<ArrRelease>> {
        // Only Album params are accepted; any other kind returns an Error without sending a
        // request.
        if (params !is ReleaseParams.Album) return NetworkResult.Error(message = "Non-album params type: $params")
        // sendGet drops null parameters, so a null artistId is left out of the query.
        return sendGet<List<LidarrRelease>>("release", mapOf("albumId" to params.mediaId, "artistId" to params.artistId))
            .map { releases -> releases.onEach { DiskLruCacheExternalSyntheticLambda0(params, 25)(it) } }
    }

    /**
     * Asks for each history record's artist and album.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getHistory(page: Int, pageSize: Int): NetworkResult<List<HistoryItem>> =
        getHistory(httpClient, endpointUrl("history"), mapOf("page" to page, "pageSize" to pageSize, "includeArtist" to true, "includeAlbum" to true))
            .map { LidarrClientMapper(this, 1).invoke(it) as List<HistoryItem> }

    /**
     * itemId is sent as the artistId filter and filterId as albumId.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getItemHistory(
        page: Int,
        pageSize: Int,
        itemId: Long,
        filterId: Long?,
    ): NetworkResult<List<HistoryItem>> = getItemHistory(
        httpClient,
        endpointUrl("history"),
        mapOf("page" to page, "pageSize" to pageSize, "artistId" to itemId, "albumId" to filterId, "includeAlbum" to true),
    ).map { LidarrClientMapper(this, 2).invoke(it) as List<HistoryItem> }

    /**
     * Both wanted lists go through getWanted; only the endpoint differs.
     */
    override suspend fun getWantedMissing(page: Int, pageSize: Int): NetworkResult<WantedPage> = getWanted("wanted/missing", page, pageSize)

    override suspend fun getWantedCutoff(page: Int, pageSize: Int): NetworkResult<WantedPage> = getWanted("wanted/cutoff", page, pageSize)

    /** A wanted album stands as its artist with the album's id, titled "artist - album", as a wanted episode stands as its series. */
    private suspend fun getWanted(endpoint: String, page: Int, pageSize: Int): NetworkResult<WantedPage> =
        sendGet<LidarrWantedPage>(endpoint, mapOf("page" to page, "pageSize" to pageSize, "monitored" to true, "includeArtist" to true)).map { found ->
            WantedPage(found.page, found.pageSize, found.totalRecords, found.records.map { album ->
                val title = listOfNotNull(album.artist?.title, album.title).joinToString(" - ")
                // Example: artist "Nina" and album "Blue" give the title "Nina - Blue"; with no
                // artist, only "Blue" remains. The id is the album's.
                WantedMediaItem(Arrtist(id = album.id, title = title, monitored = album.monitored, instanceId = instance.id), album = album,
                    instanceId = instance.id, instanceName = instance.label, instanceType = instance.type)
            })
        }

    /**
     * Lists one artist's albums, mapped the same way as calendar entries.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAlbums(artistId: Long): NetworkResult<List<ArrAlbum>> =
        GetAlbumsInlinedGet(httpClient, endpointUrl("album"), mapOf("artistId" to artistId), this)()
            .map { LidarrClientMapper(this, 0).invoke(it) as List<ArrAlbum> }

    /**
     * With albumId null, returns the tracks of every album by the artist.
     */
    suspend fun getTracks(artistId: Long, albumId: Long? = null): NetworkResult<List<LidarrTrack>> =
        getTracksRequest(endpointUrl("track"), trackParams(artistId, albumId))

    suspend fun getTrackFiles(artistId: Long, albumId: Long? = null): NetworkResult<List<LidarrTrackFile>> =
        getTrackFilesRequest(endpointUrl("trackfile"), trackParams(artistId, albumId))

    /**
     * Both values are strings: (5, null) gives {artistId=5} and (5, 7) gives {artistId=5,
     * albumId=7}.
     */
    private fun trackParams(artistId: Long, albumId: Long?): MutableMap<String, String> =
        buildMap {
            put("artistId", artistId.toString())
            albumId?.let { put("albumId", it.toString()) }
        }.toMutableMap()

    /**
     * One PUT sets the same monitored flag on all the given albums; each Long id is narrowed with
     * toInt.
     */
    suspend fun monitorAlbums(albumIds: List<Long>, monitored: Boolean): NetworkResult<Unit> =
        sendBody<AlbumMonitorBody, Unit>("album/monitor", AlbumMonitorBody(albumIds.map { it.toInt() }, monitored)) {
            method = HttpMethod.Put
        }

    /**
     * Ids are narrowed to Int, which keeps only their low 32 bits.
     */
    suspend fun searchAlbums(albumIds: List<Long>): NetworkResult<Unit> =
        command(CommandPayload.Album(albumIds.map { it.toInt() }))

    /**
     * A DELETE that carries a JSON body with the ids of the track files to remove.
     */
    suspend fun deleteTrackFiles(trackFileIds: List<Long>): NetworkResult<Unit> =
        sendBody<DeleteTrackBody, Unit>("trackfile/bulk", DeleteTrackBody(trackFileIds.map { it.toInt() })) {
            method = HttpMethod.Delete
        }
}
