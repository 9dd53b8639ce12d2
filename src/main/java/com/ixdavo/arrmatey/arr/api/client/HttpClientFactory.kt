package com.ixdavo.arrmatey.arr.api.client

import coil3.disk.DiskLruCacheExternalSyntheticLambda0
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.instances.model.HeaderRestrictionType
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.utils.getNetworkUtils
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMessageBuilder
import kotlinx.serialization.json.Json

class HttpClientFactory(
    val json: Json,
    val logger: Logger,
) {
    /**
     * Every call returns a new client that the caller owns. For an instance the client starts at
     * the instance's URL and sends its API key, its sign-in's session (the connect.sid cookie) and
     * custom headers with every request; a status outside 2xx throws, which the clients turn into
     * an error result.
     */
    fun create(instance: Instance? = null): HttpClient =
        HttpClient {
            common()
            if (instance == null) return@HttpClient
            bound(instance.customTimeout)
            defaultRequest {
                url(instance.effectiveBaseUrl.trimEnd('/') + "/")
                if (!instance.noApiKeyRequired && instance.apiKey.isNotEmpty()) {
                    header(BaseArrClient.API_KEY_HEADER, instance.apiKey)
                }
                if (instance.sessionToken.isNotEmpty()) header(HttpHeaders.Cookie, "connect.sid=${instance.sessionToken}")
                customHeaders(instance.headers, instance.localNetworkEnabled, instance.localNetworkEndpoint, instance.localNetworkSsids)
            }
        }

    fun create(integration: MediaServerIntegration): HttpClient = HttpClient { clientConfig(this, integration) }

    /** A media server's client: its own headers; the server's token is sent by its client. */
    fun clientConfig(config: HttpClientConfig<*>, integration: MediaServerIntegration) {
        config.common()
        config.bound(null)
        config.defaultRequest { DiskLruCacheExternalSyntheticLambda0(integration, 20)(this) }
    }

    /**
     * A download client's client: credentials written into its URL go in a basic auth header, and
     * its key goes in the header its type reads.
     */
    fun create(downloadClient: DownloadClient): HttpClient =
        HttpClient {
            common()
            bound(null)
            defaultRequest { DiskLruCacheExternalSyntheticLambda0(downloadClient, 21)(this) }
        }

    private fun HttpClientConfig<*>.common() {
        install(ContentNegotiation) { DiskLruCacheExternalSyntheticLambda0(json, 18)(this) }
        install(Logging) { DiskLruCacheExternalSyntheticLambda0(this@HttpClientFactory.logger, 19)(this) }
    }

    /** A client bound to one service: errors throw, cookies are kept, requests time out. */
    private fun HttpClientConfig<*>.bound(customTimeout: Long?) {
        expectSuccess = true
        install(HttpCookies) {
            storage = AcceptAllCookiesStorage()
        }
        install(HttpTimeout) {
            // 30 s for the whole request and for silence on the socket, unless the instance sets
            // its own.
            val timeout = customTimeout ?: TIMEOUT_MILLIS
            requestTimeoutMillis = timeout
            socketTimeoutMillis = timeout
        }
    }

    private companion object {
        const val TIMEOUT_MILLIS = 30_000L
    }
}

/**
 * A remote-only header is left out on one of the service's local networks (when its local
 * endpoint is set); an SSID-bound one is sent only on a listed network. Without a known Wi-Fi
 * name the first is sent and the second is not.
 */
internal fun HttpMessageBuilder.customHeaders(
    headers: List<InstanceHeader>,
    localNetworkEnabled: Boolean,
    localNetworkEndpoint: String?,
    localNetworkSsids: List<String>,
) {
    if (headers.isEmpty()) return
    val ssid = runCatching { getNetworkUtils().currentWifiSsid }.getOrNull()
    for (custom in headers) {
        when (custom.restrictionType) {
            HeaderRestrictionType.Always -> {}
            HeaderRestrictionType.RemoteOnly ->
                if (localNetworkEnabled && !localNetworkEndpoint.isNullOrBlank() && ssid != null &&
                    localNetworkSsids.any { it.equals(ssid, ignoreCase = true) }
                ) continue
            HeaderRestrictionType.SpecificSsids ->
                if (ssid == null || !custom.restrictedSsids.contains(ssid)) continue
        }
        header(custom.key, custom.value)
    }
}
