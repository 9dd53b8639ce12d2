package com.ixdavo.arrmatey.viewmodel.details

import com.ixdavo.arrmatey.instances.repository.TautulliRepository
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHistoryItem
import com.ixdavo.arrmatey.tautulli.api.model.TautulliMediaType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUser
import java.time.Instant

/**
 * A Tautulli play of the [target] title: a movie of its title (and year, when both are known), or
 * an episode of its series (and of its season and episode, when the target names them).
 */
internal fun TautulliHistoryItem.matchesTarget(target: MediaMonitoringTarget): Boolean = when {
    target.isMovie -> mediaType == TautulliMediaType.Movie && title.equals(target.title, ignoreCase = true) &&
        (year == null || target.year == null || year == target.year)
    target.isTv -> mediaType == TautulliMediaType.Episode && grandparentTitle.equals(target.title, ignoreCase = true) &&
        (target.seasonNumber == null || parentMediaIndex == target.seasonNumber.toString()) &&
        (target.episodeNumber == null || mediaIndex == target.episodeNumber.toString())
    else -> false
}

/**
 * The play as a row of the details' playback history, its id kept apart from other instances'.
 * The row has no field for the title's TMDB and TVDB ids.
 */
@Suppress("UNUSED_PARAMETER")
internal fun TautulliHistoryItem.toTracearrHistoryItem(repository: TautulliRepository, tmdbId: Long?, tvdbId: Long?) = TracearrHistoryItem(
    id = "tautulli-${repository.instance.id}-${rowId ?: id ?: "$ratingKey-$date"}",
    primaryTitle = fullTitle ?: title.orEmpty(),
    mediaType = mediaType?.value.orEmpty(),
    platform = platform,
    player = player,
    ipAddress = ipAddress,
    durationMs = duration?.times(1000),
    startedAt = date?.let { Instant.ofEpochSecond(it).toString() }.orEmpty(),
    stoppedAt = stopped?.let { Instant.ofEpochSecond(it).toString() },
    user = TracearrUser(id = userId?.toString().orEmpty(), username = effectiveUser),
    year = year,
)
