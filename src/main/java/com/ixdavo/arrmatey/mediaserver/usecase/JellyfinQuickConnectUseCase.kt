package com.ixdavo.arrmatey.mediaserver.usecase

import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.instances.model.InstanceHeader

import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json

class JellyfinQuickConnectUseCase(
    factory: HttpClientFactory,
) {
    val httpClient: HttpClient =
        HttpClient {
            install(ContentNegotiation) { json(factory.json) }
            install(Logging) { logger = factory.logger }
        }

    /** Starts Quick Connect on the server at [baseUrl]: a code for the user and a secret to poll with. */
    suspend fun initiate(baseUrl: String, clientIdentifier: String, headers: List<InstanceHeader>) =
        InitiateSafePost(httpClient, "${baseUrl.trimEnd('/')}/QuickConnect/Initiate", this, clientIdentifier, headers)()

    /** Whether the user has allowed the code of [secret] yet. */
    suspend fun poll(baseUrl: String, secret: String, clientIdentifier: String, headers: List<InstanceHeader>) =
        InitiateSafePost(httpClient, "${baseUrl.trimEnd('/')}/QuickConnect/Connect?secret=$secret", this, clientIdentifier, headers).check()

    /** Trades an allowed [secret] for an access token. */
    suspend fun authenticate(baseUrl: String, secret: String, clientIdentifier: String, headers: List<InstanceHeader>) =
        httpClient.authenticateJellyfin("${baseUrl.trimEnd('/')}/Users/AuthenticateWithQuickConnect", this, clientIdentifier, secret, headers)

    companion object {
        /**
         * The clientId is placed between quotes without escaping, so a double quote inside it
         * would break the header value.
         */
        @JvmStatic
        fun buildAuthHeader(clientId: String): String =
            """MediaBrowser Client="ArrMatey", Device="ArrMatey", DeviceId="$clientId", Version="1.0.0""""
    }
}
