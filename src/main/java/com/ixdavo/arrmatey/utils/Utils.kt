package com.ixdavo.arrmatey.utils

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.MediaScreen
import com.ixdavo.arrmatey.seerr.api.model.RequestType

// Shortcuts that push the shared media routes onto a tab's own back stack.

fun BaseNavigator.toSearch(query: String, type: InstanceType?, instanceId: Long?) {
    push(MediaScreen.Search(query, type, instanceId))
}

fun BaseNavigator.toDetails(
    itemId: Long? = null,
    tmdbId: Long? = null,
    tvdbId: Long? = null,
    requestType: RequestType? = null,
    instanceType: InstanceType? = null,
    instanceId: Long? = null,
    episodeId: Long? = null,
    mediaServerItemId: String? = null,
    mediaServerType: MediaServerType? = null,
    initialTitle: String? = null,
    initialYear: Int? = null,
) {
    push(
        MediaScreen.Details(
            itemId, tmdbId, tvdbId, requestType, instanceType, instanceId, episodeId,
            mediaServerItemId, mediaServerType, initialTitle, initialYear,
        )
    )
}

/** A request-service result opens by its TMDB id and media type. */
fun BaseNavigator.toDetails(id: Long, type: RequestType) {
    toDetails(tmdbId = id, requestType = type)
}

/** A null id opens nothing. */
fun BaseNavigator.toPersonDetails(personId: Long?) {
    if (personId != null) push(MediaScreen.PersonDetails(personId))
}

fun BaseNavigator.toSeriesRelease(id: Long?, episodeId: Long? = null, instanceId: Long? = null) {
    push(MediaScreen.SeriesRelease(id, null, episodeId, instanceId))
}

fun BaseNavigator.toEpisodeDetails(series: ArrSeries, episode: Episode, instanceId: Long?) {
    push(MediaScreen.EpisodeDetails(series, episode, instanceId))
}

fun BaseNavigator.toMediaDetails(media: ArrMedia, type: InstanceType?, instanceId: Long?) {
    toDetails(itemId = media.id, instanceType = type, instanceId = instanceId, initialTitle = media.title, initialYear = media.year)
}

/** Media in the library (it has an id) opens its details; a lookup result opens a preview. */
fun BaseNavigator.toArrDetailsOrPreview(media: ArrMedia, type: InstanceType?, instanceId: Long?) {
    if (media.id != null) toMediaDetails(media, type, instanceId) else push(MediaScreen.Preview(media, type))
}
