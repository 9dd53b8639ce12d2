package com.ixdavo.arrmatey.model

import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.LidarrTrack
import com.ixdavo.arrmatey.arr.api.model.LidarrTrackFile
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.BookFile
import com.ixdavo.arrmatey.arr.api.model.BookSeries
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.seerr.api.model.ImdbRating
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaDetails
import com.ixdavo.arrmatey.seerr.api.model.RottenTomatoesRating

/**
 * The details screen of one title across the services: loading, failed, or the title as its *arr
 * instance ([arrMedia]) and Seerr ([seerrMedia], with its ratings) have it, a series' [seasons] with
 * their episodes, an author's [books], with the downloads queued for it and the instances it may be shown from.
 */
sealed interface UnifiedMediaDetailsUiState {
    data object Loading : UnifiedMediaDetailsUiState

    data class Error(val message: String?) : UnifiedMediaDetailsUiState

    data class Success(
        val arrMedia: ArrMedia? = null,
        val seerrMedia: RequestMediaDetails? = null,
        val rtRatings: RottenTomatoesRating? = null,
        val imdbRatings: ImdbRating? = null,
        val queueItems: List<QueueItem> = emptyList(),
        val selectedInstanceId: Long? = null,
        val availableInstances: List<Instance> = emptyList(),
        val instancePresences: List<InstanceMediaPresence> = emptyList(),
        val bazarrDetailsIntegration: Boolean = false,
        val seasons: List<SeasonWrapper> = emptyList(),
        // A media server's item (opened from a media library) and, for a show, its episodes.
        val media: UnifiedMediaItem? = null,
        val episodes: List<EpisodeWrapper> = emptyList(),
        val books: List<Book> = emptyList(),
        // An author's series and book files.
        val bookSeries: List<BookSeries> = emptyList(),
        val bookFiles: List<BookFile> = emptyList(),
        // An artist's albums, with their tracks and track files by album id.
        val albums: List<ArrAlbum> = emptyList(),
        val tracks: Map<Long, List<LidarrTrack>> = emptyMap(),
        val trackFiles: Map<Long, List<LidarrTrackFile>> = emptyMap(),
    ) : UnifiedMediaDetailsUiState {
        /** The item is in the library of its instance (a lookup result has no id, or id 0). */
        val hasArrId: Boolean
            get() = arrMedia?.id.let { it != null && it != 0L }

        val selectedInstance: Instance?
            get() = availableInstances.firstOrNull { it.id == selectedInstanceId }
    }
}
