/*
 * A sealed set of release-lookup parameters, one case per media kind, each exposing a mediaId that
 * may be null.
 */
package com.ixdavo.arrmatey.arr.api.model

sealed interface ReleaseParams {
    val mediaId: Long?

    data class Book(override val mediaId: Long) : ReleaseParams

    data class Series(
        val seriesId: Long?,
        val seasonNumber: Int?,
        val episodeId: Long?,
    ) : ReleaseParams {
        /**
         * Prefers seriesId over episodeId; e.g. seriesId null with episodeId 7 gives 7, and both
         * null gives null.
         */
        override val mediaId: Long? get() = seriesId ?: episodeId
    }

    data class Movie(override val mediaId: Long) : ReleaseParams

    data class Audiobook(
        override val mediaId: Long?,
        val query: String,
    ) : ReleaseParams

    data class Album(
        override val mediaId: Long,
        val artistId: Long?,
    ) : ReleaseParams

    data class ComicVolume(override val mediaId: Long) : ReleaseParams

    data class ComicIssue(override val mediaId: Long) : ReleaseParams

}
