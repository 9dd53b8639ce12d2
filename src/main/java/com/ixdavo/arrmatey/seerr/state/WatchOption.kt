/*
 * Holds one serializable option for watching media: its provider, server name, URL, optional web
 * fallback URL and display label.
 */
package com.ixdavo.arrmatey.seerr.state

import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class WatchOption(
    val provider: MediaProvider,
    val serverName: String,
    val url: String,
    val webFallbackUrl: String? = null,
    @Contextual val label: StringResource,
)
