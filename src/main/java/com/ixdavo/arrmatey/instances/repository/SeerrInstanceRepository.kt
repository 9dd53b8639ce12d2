/*
 * Wraps one Seerr client for the screens of that instance: suspend calls hand the client's result
 * back to the caller and, on success only, copy its data into state flows that the screens
 * observe. A failed call leaves each flow at its last value, so counts, users and servers stay as
 * last read rather than clearing. Media details come as a cold flow that emits Loading before its
 * single fetch. The open issues pair the issue list with each issue's media details.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.seerr.api.client.SeerrClient
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.Season
import com.ixdavo.arrmatey.seerr.api.model.SeerrStatus
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.Service
import com.ixdavo.arrmatey.seerr.api.model.UserResponse
import com.ixdavo.arrmatey.seerr.usecase.fetchIssues
import com.ixdavo.arrmatey.seerr.usecase.mediaDetails
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

/** The repository of one Seerr instance, over its client. */
class SeerrInstanceRepository(
    private var instance: Instance,
    @JvmField val client: SeerrClient,
) : InstanceScopedRepository {
    override fun getInstance(): Instance = instance

    override fun setInstance(instance: Instance) {
        this.instance = instance
    }

    override suspend fun testConnection(): NetworkResult<Unit> = client.testConnection()

    override fun close() = client.httpClient.close()

    /** Loading, then the movie's or the series' details ([type] Tv asks for the series). */
    fun getMediaDetails(type: RequestType, tmdbId: Long): Flow<NetworkResult<Any>> = flow {
        // Collecting the flow again repeats the fetch, and each collector sees Loading first.
        emit(NetworkResult.Loading)
        // Any type other than Tv goes to the movie endpoint.
        emit(if (type == RequestType.Tv) client.getTvDetails(tmdbId) else client.getMovieDetails(tmdbId))
    }

    suspend fun getSeasonDetails(tmdbId: Long, seasonNumber: Int): NetworkResult<Season> =
        client.getSeasonDetails(tmdbId, seasonNumber)

    /** The Seerr user the instance signs in as, once [getLoggedInUser] read it. */
    @JvmField val _loggedInUser = MutableStateFlow<SeerrUser?>(null)
    val loggedInUser: StateFlow<SeerrUser?> = _loggedInUser.asStateFlow()

    /** The counts of pending requests and open issues, as [refreshCounts] last read them, and the open issues, as [refreshOpenIssues] did. */
    @JvmField val _pendingRequestsCount = MutableStateFlow(0)
    val pendingRequestsCount: StateFlow<Int> = _pendingRequestsCount.asStateFlow()
    @JvmField val _openIssuesCount = MutableStateFlow(0)
    val openIssuesCount: StateFlow<Int> = _openIssuesCount.asStateFlow()
    @JvmField val _openIssues = MutableStateFlow<List<MediaIssuePackage>>(emptyList())
    val openIssues: StateFlow<List<MediaIssuePackage>> = _openIssues.asStateFlow()

    /**
     * Only a success updates loggedInUser; the caller still gets the whole result, errors
     * included.
     */
    suspend fun getLoggedInUser(): NetworkResult<SeerrUser> =
        client.getUserInfo().also { if (it is NetworkResult.Success) _loggedInUser.value = it.data }

    /**
     * The two counts are read one after the other and set independently: if the issue count fails,
     * the request count may still change.
     */
    suspend fun refreshCounts() {
        (client.getRequestCount() as? NetworkResult.Success)?.let { _pendingRequestsCount.value = it.data.pending }
        (client.getIssueCount() as? NetworkResult.Success)?.let { _openIssuesCount.value = it.data.open }
    }

    /**
     * The list is replaced only when fetchIssues succeeds; each result is paired with what
     * mediaDetails gives for its media, in the list's order.
     */
    suspend fun refreshOpenIssues() {
        (fetchIssues(this, IssueState.Open, 1) as? NetworkResult.Success)?.let { response ->
            _openIssues.value = response.data.results.map { MediaIssuePackage(it, mediaDetails(it.media)) }
        }
    }

    /** The request service's movie and series servers, its users and its status, as last read. */
    @JvmField val _radarrServices = MutableStateFlow<List<Service>>(emptyList())
    val radarrServices: StateFlow<List<Service>> = _radarrServices.asStateFlow()
    @JvmField val _sonarrServices = MutableStateFlow<List<Service>>(emptyList())
    val sonarrServices: StateFlow<List<Service>> = _sonarrServices.asStateFlow()
    @JvmField val _users = MutableStateFlow<List<SeerrUser>>(emptyList())
    val users: StateFlow<List<SeerrUser>> = _users.asStateFlow()
    @JvmField val _status = MutableStateFlow<SeerrStatus?>(null)

    /**
     * As with the Sonarr servers and the users, an error returns to the caller and keeps the
     * previous list.
     */
    suspend fun getRadarrServices(): NetworkResult<List<Service>> =
        client.getRadarrServices().also { if (it is NetworkResult.Success) _radarrServices.value = it.data }

    suspend fun getSonarrServices(): NetworkResult<List<Service>> =
        client.getSonarrServices().also { if (it is NetworkResult.Success) _sonarrServices.value = it.data }

    /**
     * Keeps only the results list of the response; the rest of UserResponse reaches the caller
     * alone.
     */
    suspend fun getUsers(): NetworkResult<UserResponse> =
        client.getUsers().also { if (it is NetworkResult.Success) _users.value = it.data.results }
}
