/*
 * Declares the calls one Seerr instance supports, each one suspending and returning a
 * NetworkResult. The calls cover the account, discover lists, media details, requests, issues,
 * actions on media and the linked Radarr and Sonarr services. Discover-style calls page with a
 * page number that usually defaults to 1, while request and issue lists take page, page size and a
 * state filter with no defaults.
 */
package com.ixdavo.arrmatey.seerr.api.client

import com.ixdavo.arrmatey.seerr.api.model.CombinedRatings
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResponse
import com.ixdavo.arrmatey.seerr.api.model.Issue
import com.ixdavo.arrmatey.seerr.api.model.IssueBody
import com.ixdavo.arrmatey.seerr.api.model.IssueCount
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.IssuesResponse
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.PersonCredits
import com.ixdavo.arrmatey.seerr.api.model.PersonDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestCount
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaBody
import com.ixdavo.arrmatey.seerr.api.model.RequestResponse
import com.ixdavo.arrmatey.seerr.api.model.RequestState
import com.ixdavo.arrmatey.seerr.api.model.RottenTomatoesRating
import com.ixdavo.arrmatey.seerr.api.model.Season
import com.ixdavo.arrmatey.seerr.api.model.SeerrStatus
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.Service
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.seerr.api.model.UserResponse
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient

/**
 * The Seerr API (requests, issues, discover, media details) of one instance. Paths are relative
 * to [baseUrl], the instance's API base; every call returns a [NetworkResult].
 */
interface SeerrClient {
    val httpClient: HttpClient
    val baseUrl: String

    suspend fun testConnection(): NetworkResult<Unit>
    suspend fun getStatus(): NetworkResult<SeerrStatus>
    suspend fun getUserInfo(): NetworkResult<SeerrUser>
    /**
     * The defaults ask for the first page, with a page size of 100 users.
     */
    suspend fun getUsers(page: Int = 1, pageSize: Int = 100): NetworkResult<UserResponse>

    suspend fun search(query: String, page: Int = 1, language: String? = null): NetworkResult<DiscoverResponse>
    suspend fun getTrending(page: Int = 1): NetworkResult<DiscoverResponse>
    suspend fun getDiscoverMovies(page: Int = 1): NetworkResult<DiscoverResponse>
    suspend fun getDiscoverTv(page: Int = 1): NetworkResult<DiscoverResponse>
    /**
     * The lower date bound is a plain string, primaryReleaseDateGte for movies and firstAirDateGte
     * for TV, so its format is not checked by the type; page has no default here, unlike the other
     * discover calls.
     */
    suspend fun getUpcomingMovies(page: Int, primaryReleaseDateGte: String): NetworkResult<DiscoverResponse>
    suspend fun getUpcomingTv(page: Int, firstAirDateGte: String): NetworkResult<DiscoverResponse>
    /**
     * Similar and recommendation lists start from the TMDB id of one title and default to page 1.
     */
    suspend fun getMovieSimilar(tmdbId: Long, page: Int = 1): NetworkResult<DiscoverResponse>
    suspend fun getMovieRecommendations(tmdbId: Long, page: Int = 1): NetworkResult<DiscoverResponse>
    suspend fun getTvSimilar(tmdbId: Long, page: Int = 1): NetworkResult<DiscoverResponse>
    suspend fun getTvRecommendations(tmdbId: Long, page: Int = 1): NetworkResult<DiscoverResponse>

    suspend fun getMovieDetails(tmdbId: Long): NetworkResult<MovieDetails>
    /**
     * Ratings differ by kind: movies return CombinedRatings, while TV returns only a
     * RottenTomatoesRating.
     */
    suspend fun getMovieRatings(tmdbId: Long): NetworkResult<CombinedRatings>
    suspend fun getTvDetails(tmdbId: Long): NetworkResult<TvDetails>
    suspend fun getTvRatings(tmdbId: Long): NetworkResult<RottenTomatoesRating>
    /**
     * A season is addressed by its show's TMDB id plus seasonNumber, the same pair that
     * SeerrApi.season puts into its path.
     */
    suspend fun getSeasonDetails(tmdbId: Long, seasonNumber: Int): NetworkResult<Season>
    suspend fun getPersonDetails(personId: Long): NetworkResult<PersonDetails>
    suspend fun getPersonCredits(personId: Long): NetworkResult<PersonCredits>

    /**
     * requestedBy is optional and null by default; page, pageSize and state must always be given.
     */
    suspend fun getRequests(page: Int, pageSize: Int, state: RequestState, requestedBy: Long? = null): NetworkResult<RequestResponse>
    suspend fun getRequestCount(): NetworkResult<RequestCount>
    /**
     * Submitting, approving and declining each return the resulting MediaRequest, while deleting
     * returns Unit.
     */
    suspend fun submitRequest(body: RequestMediaBody): NetworkResult<MediaRequest>
    /** [status] is "approve" or "decline". */
    suspend fun setRequestStatus(requestId: Long, status: String): NetworkResult<MediaRequest>
    suspend fun deleteRequest(requestId: Long): NetworkResult<Unit>

    /**
     * Issues page like requests and are filtered by IssueState, but they have no user filter.
     */
    suspend fun getIssues(page: Int, pageSize: Int, state: IssueState): NetworkResult<IssuesResponse>
    suspend fun getIssueCount(): NetworkResult<IssueCount>
    suspend fun getIssueDetails(issueId: Long): NetworkResult<Issue>
    suspend fun submitIssue(body: IssueBody): NetworkResult<Issue>
    /**
     * Adding a comment returns the whole Issue, not the comment alone.
     */
    suspend fun addIssueComment(issueId: Long, message: String): NetworkResult<Issue>
    /** [status] is "resolved" or "open". */
    suspend fun setIssueStatus(issueId: Long, status: String): NetworkResult<Issue>

    /**
     * These take Seerr's media id, the id in SeerrApi.media, rather than a TMDB id; is4k selects
     * the 4K variant where the call has the flag.
     */
    suspend fun markMediaAsAvailable(mediaId: Long, is4k: Boolean): NetworkResult<Unit>
    suspend fun deleteMediaFile(mediaId: Long, is4k: Boolean): NetworkResult<Unit>
    suspend fun clearMediaData(mediaId: Long): NetworkResult<Unit>

    /**
     * The linked services are listed first, and their ids then feed getRadarrDetails and
     * getSonarrDetails.
     */
    suspend fun getRadarrServices(): NetworkResult<List<Service>>
    suspend fun getRadarrDetails(serviceId: Long): NetworkResult<ServiceDetails>
    suspend fun getSonarrServices(): NetworkResult<List<Service>>
    suspend fun getSonarrDetails(serviceId: Long): NetworkResult<ServiceDetails>
}

/** The API base URL, for callers that build a full URL themselves. */
fun SeerrClient.getBaseUrl(): String = baseUrl
