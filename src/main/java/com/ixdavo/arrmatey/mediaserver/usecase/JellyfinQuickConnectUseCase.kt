package com.ixdavo.arrmatey.mediaserver.usecase

import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory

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
