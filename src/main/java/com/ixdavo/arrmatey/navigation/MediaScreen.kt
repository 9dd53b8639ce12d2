/*
 * Defines the navigation keys for the media screens, each a data class holding the values its
 * destination is opened with. The nested classes implement NavKey, not MediaScreen, so the sealed
 * interface only groups them by name. Because they are data classes, two keys with equal fields
 * compare equal.
 */
package com.ixdavo.arrmatey.navigation

import androidx.navigation3.runtime.NavKey
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.seerr.api.model.RequestType

sealed interface MediaScreen {
    data class GlobalSearch(val query: String) : NavKey

    /**
     * Every field is nullable, so a caller can fill in only the identifiers it holds, such as a
     * TMDB id or a media server item id. The title and year travel with the key next to those ids.
     */
    data class Details(
        val id: Long?,
        val tmdbId: Long?,
        val tvdbId: Long?,
        val requestType: RequestType?,
        val type: InstanceType?,
        val instanceId: Long?,
        val episodeId: Long?,
        val mediaServerItemId: String?,
        val mediaServerType: MediaServerType?,
        val initialTitle: String?,
        val initialYear: Int?,
    ) : NavKey

    /**
     * Holds whole ArrSeries and Episode objects rather than ids, so the equality of this key
     * depends on those classes' own equals.
     */
    data class EpisodeDetails(
        val series: ArrSeries,
        val episode: Episode,
        val instanceId: Long?
    ) : NavKey

    data class TracearrUser(val userRef: String) : NavKey

    data class Search(
        val query: String,
        val type: InstanceType?,
        val instanceId: Long?
    ) : NavKey

    data class BookDetails(
        val author: Author,
        val book: Book,
        val instanceId: Long?
    ) : NavKey

    /**
     * The item field is typed Any, so the compiler does not check what is passed, and equality
     * falls back on that object's equals.
     */
    data class Preview(val item: Any, val type: InstanceType?) : NavKey

    data class PersonDetails(val personId: Long) : NavKey

    abstract class PersonWebView : NavKey

    data class MovieReleases(val movieId: Long, val instanceId: Long?) : NavKey

    /**
     * All four fields are nullable, so any of them can be left out when the key is built.
     */
    data class SeriesRelease(
        val seriesId: Long?,
        val seasonNumber: Int?,
        val episodeId: Long?,
        val instanceId: Long?
    ) : NavKey

    data class AudiobookRelease(
        val audiobookId: Long?,
        val query: String,
        val instanceId: Long?
    ) : NavKey

    data class AlbumRelease(
        val albumId: Long,
        val artistId: Long?,
        val instanceId: Long?
    ) : NavKey

    data class BookRelease(
        val bookId: Long,
        val instanceId: Long?
    ) : NavKey

    /**
     * The same mediaId is read together with isVolume, so the two values are needed as a pair.
     */
    data class ComicReleases(
        val mediaId: Long,
        val isVolume: Boolean,
        val instanceId: Long?
    ) : NavKey
}
