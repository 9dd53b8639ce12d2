package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.client.logging.DynamicLogger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class HttpClientFactory(
    val json: Json,
    val logger: Logger,
) {
    /**
     * Every call returns a new client that the caller owns.
     */
    fun create(): HttpClient =
        HttpClient {
            install(ContentNegotiation) {
                json(json)
            }
            install(Logging) {
                logger = this@HttpClientFactory.logger
                // The level is fixed per client; a DynamicLogger's later level change applies only
                // to clients created afterwards.
                level = (this@HttpClientFactory.logger as? DynamicLogger)?.currentLogLevel ?: LogLevel.HEADERS
            }
        }
}
