/*
 * Talks to a Seerr server that has not been saved yet, to run Jellyfin Quick Connect sign-in.
 * createClient wraps the endpoint and headers in a temporary Instance and builds a client for it.
 * The initiate call posts to its route and decodes the response, and the check call sends a GET to
 * its route with the secret as a query parameter. Nothing is cached between calls, so they share
 * no state.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.ProwlarrClient
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.model.SeerrAuthType
import com.ixdavo.arrmatey.mediaserver.model.JellyfinQuickConnectCheckResult
import com.ixdavo.arrmatey.seerr.api.model.QuickConnectInitiateResponse
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.networkSafeCall
import com.ixdavo.networking.safeGet
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType

class SeerrAuthUseCase(private val httpClientFactory: HttpClientFactory) {

    fun createClient(apiEndpoint: String, headers: List<InstanceHeader>): ProwlarrClient {
        // A temporary instance with id 0, an empty API key and enabled false, so a client exists
        // before anything is saved. The trailing slash is trimmed so joining "/route" never
        // doubles it.
        val instance = Instance(
            id = 0,
            type = InstanceType.Seerr,
            label = "SeerrAuth",
            url = apiEndpoint.trimEnd('/'),
            apiKey = "",
            selected = false,
            headers = headers,
            enabled = false,
            seerrAuthType = SeerrAuthType.Local
        )
        // The returned client pairs that temporary instance with an HttpClient the factory builds
        // from the same instance.
        return ProwlarrClient(instance, httpClientFactory.create(instance))
    }

    suspend fun initiateJellyfinQuickConnect(apiEndpoint: String, headers: List<InstanceHeader>): NetworkResult<QuickConnectInitiateResponse> {
        // Every call builds a new client from the given endpoint and headers.
        val client = createClient(apiEndpoint, headers)
        val route = "auth/jellyfin/quickconnect/initiate"
        return networkSafeCall {
            // The route has no leading slash here, but trimStart keeps the join to a single slash
            // if one is ever added. A baseUrl ending in api/v1 yields
            // api/v1/auth/jellyfin/quickconnect/initiate.
            client.httpClient.post("${client.baseUrl}/${route.trimStart('/')}") {
                // The request declares a JSON content type but sends no body.
                contentType(ContentType.Application.Json)
            }.body<QuickConnectInitiateResponse>()
        }
    }

    suspend fun checkJellyfinQuickConnect(apiEndpoint: String, headers: List<InstanceHeader>, secret: String): NetworkResult<JellyfinQuickConnectCheckResult> {
        val client = createClient(apiEndpoint, headers)
        val route = "auth/jellyfin/quickconnect/check"
        // Unlike the initiate call, this goes through the networking library's safeGet, and the
        // secret travels as a query parameter rather than in the path.
        return client.httpClient.safeGet(
            urlString = "${client.baseUrl}/${route.trimStart('/')}"
        ) { parameter("secret", secret) }
    }
}
