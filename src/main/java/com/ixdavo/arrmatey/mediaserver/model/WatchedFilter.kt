package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.Serializable

/** Which items of a media-server library show: all of them, or only the unwatched or watched ones. */
@Serializable
enum class WatchedFilter {
    ALL,
    UNWATCHED,
    WATCHED,
}
