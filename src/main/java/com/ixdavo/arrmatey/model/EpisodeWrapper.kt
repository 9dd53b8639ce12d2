package com.ixdavo.arrmatey.model

import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.bazarr.api.model.BazarrEpisode
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.seerr.api.model.SeerrEpisode
import kotlinx.datetime.LocalDate

/**
 * One episode on the details screen, as each service has it: the library manager's episode, the
 * request service's, the media server's item and the subtitle service's; with the progress of a
 * download of it ([activityProgress]) while one is active.
 */
data class EpisodeWrapper(
    val arrEpisode: Episode? = null,
    val seerrEpisode: SeerrEpisode? = null,
    val mediaItem: UnifiedMediaItem? = null,
    val bazarrEpisode: BazarrEpisode? = null,
    val activityProgress: String? = null,
) {
    val mediaServerEpisode: UnifiedMediaItem? get() = mediaItem

    val isActive: Boolean get() = activityProgress != null

    val episodeNumber: Int?
        get() = arrEpisode?.episodeNumber ?: seerrEpisode?.episodeNumber ?: mediaItem?.episodeNumber

    /** The first air date any service gives (the request service's and the server's as yyyy-MM-dd). */
    val airDate: LocalDate?
        get() = arrEpisode?.airDate
            ?: (seerrEpisode?.airDate ?: mediaItem?.releaseDate)?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
}
