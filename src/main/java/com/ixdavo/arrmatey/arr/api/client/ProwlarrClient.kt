@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ArrDiskSpace
import com.ixdavo.arrmatey.arr.api.model.ArrHealth
import com.ixdavo.arrmatey.arr.api.model.ArrSoftwareStatus
import com.ixdavo.arrmatey.arr.api.model.ArrUpdate
import com.ixdavo.arrmatey.arr.api.model.IndexerStatus
import com.ixdavo.arrmatey.arr.api.model.ProwlarrGrabPayload
import com.ixdavo.arrmatey.arr.api.model.ProwlarrIndexer
import com.ixdavo.arrmatey.arr.api.model.ProwlarrSearchResult
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMovie
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMoviesResponse
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSeries
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSeriesResponse
import com.ixdavo.arrmatey.bazarr.api.model.ProviderSubtitleResult
import com.ixdavo.arrmatey.bazarr.api.model.ProviderSubtitlesResponse
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.JellyfinAuthBody
import com.ixdavo.arrmatey.seerr.api.model.JellyfinQuickConnectAuthBody
import com.ixdavo.arrmatey.seerr.api.model.LocalAuthBody
import com.ixdavo.arrmatey.seerr.api.model.PlexAuthBody
import com.ixdavo.arrmatey.seerr.api.model.RequestState
import com.ixdavo.arrmatey.seerr.api.model.SeerrAuthResult
import com.ixdavo.arrmatey.seerr.api.model.IssuesResponse
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.PersonDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestResponse
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResponse
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.networking.BasicNetworkError
import com.ixdavo.networking.ErrorResponse
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.networkSafeCall
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.ENGINE_CAPABILITIES_KEY
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.cookies.cookies
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.IOException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Client for the indexer service (Prowlarr, v1 API) and for the Bazarr and Seerr HTTP endpoints
 * that their clients reach through it.
 */
@Suppress("TooManyFunctions")
class ProwlarrClient : KoinComponent {
    val instance: Instance
    val httpClient: HttpClient

    constructor() {
        instance = get<Instance>()
        httpClient = get<HttpClientFactory>().create(instance)
    }

    /** This constructor stores the given Instance and HttpClient directly. */
    constructor(instance: Instance, httpClient: HttpClient) {
        this.instance = instance
        this.httpClient = httpClient
    }

    /** The instance's API base, such as `{url}/api/v1`. */
    @get:JvmName("baseUrl")
    val baseUrl: String get() = getBaseUrl()

    // region: Prowlarr endpoints
    /**
     * Searches the indexers for [query]; null or empty category and indexer lists search them
     * all.
     */
    suspend fun doFetch(
        prowlarrHttpClient: HttpClient,
        url: String,
        query: String,
        categories: List<Long>?,
        indexerIds: List<Long>?,
    ): NetworkResult<List<ProwlarrSearchResult>> = networkSafeCall {
        prowlarrHttpClient.get(url) {
            header(BaseArrClient.API_KEY_HEADER, instance.apiKey)
            url(SearchQueryParams(query, categories.orEmpty().map { it.toInt() }, indexerIds.orEmpty().map { it.toInt() }))
        }.body<List<ProwlarrSearchResult>>()
    }

    /** Sends a search result to the download client through the indexer service. */
    suspend fun grabRelease(payload: ProwlarrGrabPayload): NetworkResult<Unit> = networkSafeCall {
        httpClient.post("$baseUrl/search") {
            header(BaseArrClient.API_KEY_HEADER, instance.apiKey)
            contentType(ContentType.Application.Json)
            setBody(payload)
        }
        Unit
    }

    suspend fun getIndexers(): NetworkResult<List<ProwlarrIndexer>> = prowlarrGet("indexer")

    suspend fun getIndexerStatus(): NetworkResult<List<IndexerStatus>> = prowlarrGet("indexerstatus")

    suspend fun getStatus(): NetworkResult<ArrSoftwareStatus> = prowlarrGet("system/status")

    suspend fun testConnection(): NetworkResult<Unit> = getStatus().map { }

    suspend fun getHealth(): NetworkResult<List<ArrHealth>> = prowlarrGet("health")

    suspend fun getDiskSpace(): NetworkResult<List<ArrDiskSpace>> = prowlarrGet("diskspace")

    suspend fun getUpdates(): NetworkResult<List<ArrUpdate>> = prowlarrGet("update")

    private suspend inline fun <reified T> prowlarrGet(endpoint: String): NetworkResult<T> = networkSafeCall {
        httpClient.get("$baseUrl/$endpoint") {
            header(BaseArrClient.API_KEY_HEADER, instance.apiKey)
        }.body<T>()
    }
    // endregion

    // region: Bazarr helpers
    /** Bazarr base: `{effectiveBaseUrl}/{apiBase}` without trailing slash issues. */
    fun bazarrBaseUrl(): String {
        // Trims the slashes that meet at the join so exactly one separator remains; for example
        // "x/" and "/api/" become "x/api".
        return "${instance.effectiveBaseUrl.trimEnd('/')}/${instance.type.apiBase.trim('/')}"
    }

    // endregion

    // region: Seerr helpers
    /**
     * Reads the `connect.sid` session cookie, first for the API base URL and
     * then for the plain base URL. Any failure yields null.
     */
    suspend fun getSessionCookie(): String? {
        return try {
            // The API base URL is looked up first, and the plain base URL only when no connect.sid
            // cookie matches it.
            httpClient.cookies(Url(apiBaseUrl())).firstOrNull { it.name == "connect.sid" }?.value
                ?: httpClient.cookies(Url(instance.effectiveBaseUrl))
                    .firstOrNull { it.name == "connect.sid" }
                    ?.value
        } catch (e: Exception) {
            // A malformed URL or a cookie storage failure is reported as "no session" rather than
            // thrown.
            null
        }
    }

    suspend fun resolveAuthResult(user: SeerrUser): SeerrAuthResult {
        // The cookie is read before the auth/me call, so it reflects the login that just
        // completed.
        val sessionCookie = getSessionCookie()
        // Falls back to the user from the login response when auth/me returns an error or a
        // non-success state.
        val fullUser = (getUserInfo() as? NetworkResult.Success<SeerrUser>)?.data ?: user
        return SeerrAuthResult(user = fullUser, sessionToken = sessionCookie)
    }
    // endregion

    // region: Bazarr endpoints
    /** Get series with subtitle status. */
    suspend fun getSeries(): NetworkResult<List<BazarrSeries>> {
        // Bazarr wraps its list in a response object; only its data field is returned, and an
        // Error is rebuilt field by field to carry the list type.
        return when (val result = httpGet<BazarrSeriesResponse>(getBazarrUrl("series"))) {
            is NetworkResult.Success -> NetworkResult.Success(result.data.data)
            is NetworkResult.Error -> NetworkResult.Error(result.code, result.message, result.cause, result.errorType)
            is NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /** Get movies with subtitle status. */
    suspend fun getMovies(): NetworkResult<List<BazarrMovie>> {
        return when (val result = httpGet<BazarrMoviesResponse>(getBazarrUrl("movies"))) {
            is NetworkResult.Success -> NetworkResult.Success(result.data.data)
            is NetworkResult.Error -> NetworkResult.Error(result.code, result.message, result.cause, result.errorType)
            is NetworkResult.Loading -> NetworkResult.Loading
        }
    }
    // endregion

    // region: Bazarr subtitle search
    /**
     * Trigger a provider-wide subtitle search for a movie. Returns the list of
     * results from all providers.
     */
    suspend fun searchMovieSubtitles(radarrId: Long): NetworkResult<List<ProviderSubtitleResult>> {
        // This POST has no body; radarrid goes in the query string, and the long timeout covers
        // the time every provider takes to answer.
        return when (
            val result = httpPost<ProviderSubtitlesResponse>(
                getBazarrUrl("providers/movies"),
                extraQueryParams = mapOf("radarrid" to radarrId),
                timeoutMillis = BAZARR_SUBTITLE_SEARCH_TIMEOUT_MS,
            )
        ) {
            is NetworkResult.Success -> NetworkResult.Success(result.data.data)
            is NetworkResult.Error -> NetworkResult.Error(result.code, result.message, result.cause, result.errorType)
            is NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /**
     * Trigger a provider-wide subtitle search for an episode. Returns the list
     * of results from all providers.
     */
    suspend fun searchEpisodeSubtitles(episodeId: Long): NetworkResult<List<ProviderSubtitleResult>> {
        // The same as the movie search, keyed by episodeid instead.
        return when (
            val result = httpPost<ProviderSubtitlesResponse>(
                getBazarrUrl("providers/episodes"),
                extraQueryParams = mapOf("episodeid" to episodeId),
                timeoutMillis = BAZARR_SUBTITLE_SEARCH_TIMEOUT_MS,
            )
        ) {
            is NetworkResult.Success -> NetworkResult.Success(result.data.data)
            is NetworkResult.Error -> NetworkResult.Error(result.code, result.message, result.cause, result.errorType)
            is NetworkResult.Loading -> NetworkResult.Loading
        }
    }
    // endregion

    // region: Seerr endpoints
    /** Authenticate with Seerr using local credentials */
    suspend fun loginLocal(
        username: String,
        password: String,
    ): NetworkResult<SeerrAuthResult> {
        // A successful login also reads the session cookie and refreshes the user through
        // resolveAuthResult; errors pass through unchanged.
        return when (
        val result = httpPost<SeerrUser>(
            getSeerrUrl("auth/local"),
            body = LocalAuthBody(username, password),
        )
        ) {
            is NetworkResult.Success -> NetworkResult.Success(resolveAuthResult(result.data))
            is NetworkResult.Error -> result
            is NetworkResult.Loading -> result
        }
    }

    suspend fun authenticateJellyfinQuickConnect(
        secret: String,
    ): NetworkResult<SeerrAuthResult> {
        return when (
            val result = httpPost<SeerrUser>(
                getSeerrUrl("auth/jellyfin/quickconnect/authenticate"),
                body = JellyfinQuickConnectAuthBody(secret),
            )
        ) {
            is NetworkResult.Success -> NetworkResult.Success(resolveAuthResult(result.data))
            is NetworkResult.Error -> result
            is NetworkResult.Loading -> result
        }
    }

    /** Authenticate with Seerr using a Plex token */
    suspend fun loginPlex(authToken: String): NetworkResult<SeerrAuthResult> {
        return when (
        val result = httpPost<SeerrUser>(
            getSeerrUrl("auth/plex"),
            body = PlexAuthBody(authToken),
        )
        ) {
            is NetworkResult.Success -> NetworkResult.Success(resolveAuthResult(result.data))
            is NetworkResult.Error -> result
            is NetworkResult.Loading -> result
        }
    }

    /** Authenticate with Seerr using Jellyfin credentials */
    suspend fun loginJellyfin(
        username: String,
        password: String,
    ): NetworkResult<SeerrAuthResult> {
        return when (
                val result = httpPost<SeerrUser>(
                    getSeerrUrl("auth/jellyfin"),
                    body = JellyfinAuthBody(username, password),
                )
            ) {
            is NetworkResult.Success -> NetworkResult.Success(resolveAuthResult(result.data))
            is NetworkResult.Error -> result
            is NetworkResult.Loading -> result
        }
    }

    /** Get current user information */
    suspend fun getUserInfo(): NetworkResult<SeerrUser> {
        return httpGet(getSeerrUrl("auth/me"))
    }

    /** Get trending movies and TV shows */
    suspend fun getTrending(page: Int = 1): NetworkResult<DiscoverResponse> {
        return httpGet(getSeerrUrl("discover/trending"), mapOf("page" to page))
    }

    /** Search for movies and TV shows */
    suspend fun search(query: String): NetworkResult<DiscoverResponse> {
        // The query is passed as is; request parameters are encoded when the URL is built.
        return httpGet(getSeerrUrl("search"), mapOf("query" to query, "page" to 1))
    }

    /** Get media requests */
    suspend fun getRequests(
        page: Int,
        pageSize: Int,
        state: RequestState,
        requestedBy: Long? = null,
    ): NetworkResult<RequestResponse> {
        val params = mutableMapOf<String, Any>()
        params["take"] = pageSize
        // Pages are 1-based. Page 3 with pageSize 20 gives skip 40, and page 1 gives skip 0.
        params["skip"] = (page - 1) * pageSize
        params["filter"] = state.value
        // requestedBy is left out entirely when null, so the request is not narrowed to one user.
        if (requestedBy != null) {
            params["requestedBy"] = requestedBy
        }

        // The paging and filter values go in the query string.
        return httpGet(getSeerrUrl("request"), params)
    }

    /** Get detailed movie information for /movie/{tmdbId} */
    suspend fun getMovieDetails(tmdbId: Long): NetworkResult<MovieDetails> {
        return httpGet(getSeerrUrl("movie/$tmdbId"))
    }

    /** Get detailed TV series information for /tv/{tmdbId} */
    suspend fun getTvDetails(tmdbId: Long): NetworkResult<TvDetails> {
        return httpGet(getSeerrUrl("tv/$tmdbId"))
    }

    /** Get upcoming movies from /discover/movies, released on or after the given date */
    suspend fun getUpcomingMovies(
        page: Int,
        primaryReleaseDateGte: String,
    ): NetworkResult<DiscoverResponse> {
        return httpGet(
            getSeerrUrl("discover/movies"),
            mapOf("page" to page, "primaryReleaseDateGte" to primaryReleaseDateGte),
        )
    }

    /** Get upcoming TV from /discover/tv, first aired on or after the given date */
    suspend fun getUpcomingTv(
        page: Int,
        firstAirDateGte: String,
    ): NetworkResult<DiscoverResponse> {
        return httpGet(
            getSeerrUrl("discover/tv"),
            mapOf("page" to page, "firstAirDateGte" to firstAirDateGte),
        )
    }

    /** Get discover movies. GET /discover/movies */
    suspend fun getDiscoverMovies(page: Int): NetworkResult<DiscoverResponse> {
        return httpGet(getSeerrUrl("discover/movies"), mapOf("page" to page))
    }

    /** Get discover tv. GET /discover/tv */
    suspend fun getDiscoverTv(page: Int): NetworkResult<DiscoverResponse> {
        return httpGet(getSeerrUrl("discover/tv"), mapOf("page" to page))
    }

    /** Get detailed person information for /person/{tmdbId} */
    suspend fun getPersonDetails(tmdbId: Long): NetworkResult<PersonDetails> {
        return httpGet(getSeerrUrl("person/$tmdbId"))
    }

    /** Get the details of the Radarr service with the given id. */
    suspend fun getRadarrDetails(id: Long): NetworkResult<List<ServiceDetails>> {
        return httpGet(getSeerrUrl("service/radarr/$id"))
    }

    /** Get the details of the Sonarr service with the given id. */
    suspend fun getSonarrDetails(id: Long): NetworkResult<List<ServiceDetails>> {
        return httpGet(getSeerrUrl("service/sonarr/$id"))
    }

    /** Get issues */
    suspend fun getIssues(
        page: Int,
        pageSize: Int,
        state: IssueState,
    ): NetworkResult<IssuesResponse> {
        val params = mutableMapOf<String, Any>()
        params["take"] = pageSize
        // The same 1-based paging as getRequests, but here the values are sent as query
        // parameters.
        params["skip"] = (page - 1) * pageSize
        params["filter"] = state.value

        return httpGet(getSeerrUrl("issue"), params)
    }

    /** Delete the file of a media item. */
    suspend fun deleteMediaFile(mediaId: Long, is4k: Boolean): NetworkResult<Unit> {
        return performHttpRequest(getSeerrUrl("media/$mediaId/file"), HttpMethod.Delete) {
            // is4k is sent as the text "true" or "false".
            url.parameters.append("is4k", is4k.toString())
        }
    }
    // endregion

    // region: HTTP layer

    /** Make a GET HTTP request */
    private suspend inline fun <reified T : Any> httpGet(
        fullUrl: String,
        queryParams: Map<String, Any> = emptyMap(),
    ): NetworkResult<T> {
        // Without parameters the builder stays null, and performHttpRequest skips invoking it.
        val request: (HttpRequestBuilder.() -> Unit)? = if (queryParams.isNotEmpty()) {
            {
                queryParams.forEach { (key, value) ->
                    url.parameters.append(key, value.toString())
                }
            }
        } else {
            null
        }

        return performHttpRequest<T>(fullUrl, HttpMethod.Get, null, request)
    }

    /** Make a POST HTTP request */
    private suspend inline fun <reified T : Any> httpPost(
        fullUrl: String,
        body: Any,
        extraQueryParams: Map<String, Any> = emptyMap(),
        timeoutMillis: Long? = null,
    ): NetworkResult<T> {
        // A builder is needed if there are query parameters or a timeout; either one alone is
        // enough.
        val request: (HttpRequestBuilder.() -> Unit)? = if (extraQueryParams.isNotEmpty() || timeoutMillis != null) {
            {
                applyParams(extraQueryParams, timeoutMillis)
            }
        } else {
            null
        }

        return performHttpRequest<T>(fullUrl, HttpMethod.Post, body, request)
    }

    /** Make a POST HTTP request */
    private suspend inline fun <reified T : Any> httpPost(
        fullUrl: String,
        extraQueryParams: Map<String, Any> = emptyMap(),
        timeoutMillis: Long? = null,
    ): NetworkResult<T> {
        val request: (HttpRequestBuilder.() -> Unit)? = if (extraQueryParams.isNotEmpty() || timeoutMillis != null) {
            {
                applyParams(extraQueryParams, timeoutMillis)
            }
        } else {
            null
        }

        // A POST without a body; performHttpRequest then sets no JSON content type.
        return performHttpRequest<T>(fullUrl, HttpMethod.Post, null, request)
    }

    /**
     * Small helper to apply extraQueryParams and optional timeout to request builder.
     * Call this from the inline lambda before executing the request.
     */
    fun HttpRequestBuilder.applyParams(
        extraQueryParams: Map<String, Any>,
        timeoutMillis: Long?,
    ) {
        // The timeout is applied via the engine capability map of the request.
        if (timeoutMillis != null) {
            // Request and socket timeouts are both set to the same value, so for subtitle searches
            // neither a slow start nor a stalled read fails before 180 seconds.
            val timeoutConfig = HttpTimeoutConfig().apply {
                requestTimeoutMillis = timeoutMillis
                socketTimeoutMillis = timeoutMillis
            }
            // computeIfAbsent keeps any capabilities already attached to the request and adds the
            // timeout to them.
            val caps = attributes.computeIfAbsent(ENGINE_CAPABILITIES_KEY) { mutableMapOf() }
            caps[HttpTimeoutCapability] = timeoutConfig
        }
        extraQueryParams.forEach { (key, value) ->
            url.parameters.append(key, value.toString())
        }
    }

    /**
     * Perform the HTTP request on the IO dispatcher and convert response to NetworkResult.
     *
     * @param method The HTTP method to use for the request.
     * @param requestBody Optional JSON-serializable object to set as the request body.
     * @param requestBuilder Optional lambda to configure the request builder (e.g., headers, query parameters).
     */
    private suspend inline fun <reified T : Any> performHttpRequest(
        fullUrl: String,
        method: HttpMethod,
        requestBody: Any? = null,
        noinline requestBuilder: (HttpRequestBuilder.() -> Unit)? = null,
    ): NetworkResult<T> {
        // The whole request, including body decoding and error mapping, runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                val response =
                    httpClient.request(fullUrl) {
                        this.method = method

                        // The caller's builder runs after the method is set and before the body,
                        // so it can add parameters and attributes but does not decide the content
                        // type.
                        requestBuilder?.invoke(this)

                        // The JSON content type is set only when there is a body to serialize.
                        if (requestBody != null) {
                            contentType(ContentType.Application.Json)
                            setBody(requestBody)
                        }
                    }

                // Any 2xx status is decoded as T; a body that does not match T throws and is
                // handled by the catch blocks below.
                if (response.status.isSuccess()) {
                    NetworkResult.Success(response.body<T>())
                } else {
                    val message =
                        try {
                            // The error message is read from the "title" field of a JSON object
                            // body. A body that is not a JSON object throws and yields null.
                            (response.body<JsonObject>()["title"] as? JsonPrimitive)?.contentOrNull
                        } catch (e: Exception) {
                            null
                        }
                    NetworkResult.Error(
                        code = response.status.value,
                        message = message ?: extractErrorMessage(response),
                    )
                }
            } catch (e: Exception) {
                // Code 0 marks a failure with no HTTP status. Timeouts are recognized only by the
                // word "timeout" in the exception message, ignoring case.
                if (e.message?.contains("timeout", ignoreCase = true) == true) {
                    NetworkResult.Error(
                        code = 0,
                        message = "Request timed out",
                        cause = BasicNetworkError.Timeout,
                    )
                } else {
                    // The checks run in order, so an I/O failure keeps its own message and a
                    // message that mentions both "host" and "ssl" gets the connection-settings text.
                    val msg =
                        when {
                            e is IOException -> "Network error: ${e.message}"
                            e.message?.contains("host", ignoreCase = true) == true ->
                                "Unable to connect to server. Please check your connection settings."
                            e.message?.contains("connection", ignoreCase = true) == true ->
                                "Connection failed. Check your network and server settings."
                            e.message?.contains("ssl", ignoreCase = true) == true ||
                                e.message?.contains("certificate", ignoreCase = true) == true ||
                                e.message?.contains("tls", ignoreCase = true) == true ->
                                "SSL/TLS certificate error. Check your server security settings."
                            else -> "Network error: ${e.message}"
                        }
                    NetworkResult.Error(
                        code = 0,
                        message = msg,
                        cause = BasicNetworkError.LoadFailed(e),
                    )
                }
            }
        }
    }

    /** Extract useful error message from Ktor response */
    private suspend fun extractErrorMessage(response: HttpResponse): String? {
        return try {
            // Tries three sources in order: the typed ErrorResponse, then the raw text, then a
            // message built from the status code alone.
            response.body<ErrorResponse>().toString()
        } catch (e: Exception) {
            try {
                response.bodyAsText()
            } catch (e: Exception) {
                "HTTP error (${response.status.value})"
            }
        }
    }

    /** Get the base URL from instance */
    fun getBaseUrl(): String {
        // Unlike apiBaseUrl, this also strips whitespace and a trailing '|'. For example, " x/ "
        // and " /api/ " become "x/api".
        return "${instance.effectiveBaseUrl.trim()
            .trimEnd('|', '/', ' ')}/${instance.type.apiBase.trim().trim('/', ' ')}"
    }

    /** Seerr API base: `{effectiveBaseUrl}/{apiBase}` without trailing slash issues. */
    fun apiBaseUrl(): String {
        // Only slashes are trimmed here; surrounding whitespace in either part stays in the URL.
        return "${instance.effectiveBaseUrl.trimEnd('/')}/${instance.type.apiBase.trim('/')}"
    }

    private fun getSeerrUrl(
        pathSegment: String = "",
    ): String {
        val baseUrl = apiBaseUrl()
        // A leading slash on the segment is dropped so the join keeps exactly one slash. An empty
        // segment leaves the URL ending in "/".
        val segment = pathSegment.trimStart('/')
        return "$baseUrl/$segment"
    }

    /** Build a Bazarr API URL: `{bazarrBaseUrl}/{pathSegment}`. */
    private fun getBazarrUrl(
        pathSegment: String,
    ): String {
        val baseUrl = bazarrBaseUrl()
        // The same join rule as getSeerrUrl, applied on top of bazarrBaseUrl.
        val cleanPath = pathSegment.trimStart('/')
        return "$baseUrl/$cleanPath"
    }

    // endregion

    private companion object {
        // Request and socket timeout for provider-wide subtitle searches.
        const val BAZARR_SUBTITLE_SEARCH_TIMEOUT_MS = 180_000L
    }
}
