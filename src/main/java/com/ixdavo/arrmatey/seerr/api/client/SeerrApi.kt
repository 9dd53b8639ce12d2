/*
 * Relative paths of the Seerr API, to be joined to a client's base URL. The constants are fixed
 * endpoints, and the functions put ids into the path, as season(42, 3) gives tv/42/season/3.
 */
package com.ixdavo.arrmatey.seerr.api.client

/** Paths of the Seerr API (v1), relative to the client's base URL. */
object SeerrApi {
    const val Status = "status"
    const val AuthMe = "auth/me"
    const val Users = "user"
    const val Search = "search"
    const val DiscoverTrending = "discover/trending"
    const val DiscoverMovies = "discover/movies"
    const val DiscoverTv = "discover/tv"
    const val Requests = "request"
    /**
     * Count endpoints sit under the same first segment as their lists, as request/count beside
     * request.
     */
    const val RequestCount = "request/count"
    const val Issues = "issue"
    const val IssueCount = "issue/count"
    const val RadarrServices = "service/radarr"
    const val SonarrServices = "service/sonarr"

    fun movie(tmdbId: Long) = "movie/$tmdbId"
    fun tv(tmdbId: Long) = "tv/$tmdbId"
    fun season(tmdbId: Long, seasonNumber: Int) = "tv/$tmdbId/season/$seasonNumber"
    fun person(personId: Long) = "person/$personId"
    fun request(requestId: Long) = "request/$requestId"
    fun issue(issueId: Long) = "issue/$issueId"
    fun media(mediaId: Long) = "media/$mediaId"
}
