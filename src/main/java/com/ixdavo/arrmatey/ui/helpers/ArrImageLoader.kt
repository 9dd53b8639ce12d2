package com.ixdavo.arrmatey.ui.helpers

import android.content.Context
import coil3.ImageLoader
import coil3.network.NetworkHeaders
import com.ixdavo.arrmatey.instances.model.HeaderRestrictionType
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.utils.getNetworkUtils
import java.net.URLEncoder

/**
 * The app's image loader, built on first use by [ArrImageLoaderComponentFactory]: its caches, and
 * [ArrImageLoaderApiKeyInterceptor], which gives a request for an instance's or a media server's
 * image that service's address and credentials.
 */
class ArrImageLoader(
    val context: Context,
    val instanceManager: InstanceManager,
    val mediaServerManager: MediaServerManager,
) {
    val imageLoader: ImageLoader by lazy { ArrImageLoaderComponentFactory(this, 0).invoke() as ImageLoader }

    /** The first service whose address, effective address or local address starts [url], with that address. */
    fun <T> findMatch(
        url: String,
        services: List<T>,
        address: (T) -> String,
        effectiveAddress: (T) -> String,
        localAddress: (T) -> String?,
    ): Pair<T, String>? {
        for (service in services) {
            for (base in listOf(address(service), effectiveAddress(service), localAddress(service))) {
                val trimmed = base?.trimEnd('/') ?: continue
                if (trimmed.isNotEmpty() && url.startsWith(trimmed)) return service to trimmed
            }
        }
        return null
    }

    /** The service's own headers; one bound to Wi-Fi networks only while on one of them. */
    fun createHeadersBuilder(headers: List<InstanceHeader>): NetworkHeaders.Builder {
        val builder = NetworkHeaders.Builder()
        val ssid by lazy { runCatching { getNetworkUtils().currentWifiSsid }.getOrNull() }
        for (header in headers) {
            if (header.restrictionType == HeaderRestrictionType.SpecificSsids && ssid !in header.restrictedSsids) continue
            builder.set(header.key, header.value)
        }
        return builder
    }

    /** [url] with name=value added, unless it already has name (or [otherName]) in its query. */
    fun appendQueryParamIfMissing(url: String, name: String, value: String, otherName: String?): String {
        val query = url.substringAfter('?', "").split('&').map { it.substringBefore('=') }
        if (name in query || (otherName != null && otherName in query)) return url
        val separator = if ('?' in url) '&' else '?'
        return "$url$separator$name=${URLEncoder.encode(value, "UTF-8")}"
    }
}
