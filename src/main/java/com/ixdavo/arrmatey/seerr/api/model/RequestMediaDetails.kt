package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

/** The Seerr details of the title a request or issue is about: a movie's or a series'. */
@Serializable
sealed interface RequestMediaDetails {
    fun getRequestType(): RequestType = if (this is TvDetails) RequestType.Tv else RequestType.Movie

    fun getFullPosterPath(): String? = tmdbPosterUrl(
        when (this) {
            is MovieDetails -> posterPath
            is TvDetails -> posterPath
        }
    )

    /** Seerr's record of the title; null while Seerr holds none. */
    fun mediaInfo(): RequestMedia? = when (this) {
        is MovieDetails -> mediaInfo
        is TvDetails -> mediaInfo
    }
}
