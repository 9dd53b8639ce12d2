/*
 * Holds one region's watch-provider data: a link, plus buy and flat-rate option lists.
 */
package com.ixdavo.arrmatey.seerr.api.model

import com.ixdavo.arrmatey.seerr.state.WatchOption
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx decoding accepts input that omits any of them.
 */
@Serializable
data class WatchProvider(
    val iso_3166_1: String = "",
    val link: String = "",
    val buy: List<WatchOption> = emptyList(),
    val flatrate: List<WatchOption> = emptyList(),
)
