/*
 * Checks whether a service answers its test endpoint with the given credentials. GenericClient
 * builds its own HttpClient from the factory's JSON and logger instead of the factory's
 * instance-bound client, so no base URL, HttpTimeout or cookie storage applies. test() assembles
 * the URL, runs testRequest on the IO dispatcher and reduces the outcome to a Boolean.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.client.logging.DynamicLogger
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.networkSafeCall
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenericClient(
    clientFactory: HttpClientFactory,
) {
    private val factory = clientFactory

    private val httpClient: HttpClient =
        HttpClient {
            install(ContentNegotiation) {
                json(factory.json)
            }
            install(Logging) {
                logger = factory.logger
                // Uses the DynamicLogger's level when the logger is one, else HEADERS; it is read
                // once here, so later level changes do not reach this client.
                level =
                    (factory.logger as? DynamicLogger)?.currentLogLevel
                        ?: LogLevel.HEADERS
            }
        }

    suspend fun test(
        baseUrl: String,
        apiKey: String,
        type: InstanceType,
        appPaths: List<String>,
        usesBearer: Boolean,
        bearerToken: String,
        headers: List<InstanceHeader> = emptyList(),
    ): Boolean =
        try {
            val cleanBase = baseUrl.trim().trimEnd('/')

            val apiPath = type.apiBase.trim().trim('/')
            val endpoint = type.testEndpoint.trim()

            val url =
                if (endpoint.startsWith("?")) {
                    "$cleanBase/$apiPath$endpoint"
                } else {
                    "$cleanBase/$apiPath/${endpoint.trimStart('/')}"
                }

            val result =
                withContext(Dispatchers.IO) {
                    testRequest(
                        httpClient,
                        url,
                        type,
                        bearerToken,
                        usesBearer,
                        apiKey,
                        appPaths,
                        headers,
                    )
                }
            // Any non-success result, or any exception other than cancellation, yields false.
            result is NetworkResult.Success
        } catch (e: CancellationException) {
            // Rethrown because the catch below would otherwise turn the caller's cancellation into
            // false.
            throw e
        } catch (e: Exception) {
            false
        }
}

/**
 * One GET of the service's test endpoint with its credential: a bearer token, or the API key in
 * the X-Api-Key header (Tautulli takes it as the apikey query parameter, Tracearr as a bearer token), and the form's custom
 * headers. Any 2xx answer passes.
 */
private suspend fun testRequest(
    client: HttpClient,
    url: String,
    type: InstanceType,
    bearerToken: String,
    usesBearer: Boolean,
    apiKey: String,
    appPaths: List<String>,
    headers: List<InstanceHeader>,
): NetworkResult<Unit> = networkSafeCall {
    client.get(url) {
        // Set per request because this client does not set it, so non-2xx answers throw inside
        // networkSafeCall.
        expectSuccess = true
        // Local-network mode is passed as off, so RemoteOnly headers are always sent;
        // SpecificSsids headers still depend on the current Wi-Fi.
        customHeaders(headers, false, null, emptyList())
        // Branch order matters: usesBearer overrides every type-specific rule.
        when {
            usesBearer -> header("Authorization", "Bearer $bearerToken")
            type == InstanceType.Tautulli -> this.url.parameters.append("apikey", apiKey)
            type == InstanceType.Tracearr -> header("Authorization", "Bearer $apiKey")
            else -> header(BaseArrClient.API_KEY_HEADER, apiKey)
        }
    }
    Unit
}
