/*
 * Deserializes one media entry's technical details; every field is nullable and defaults to null,
 * so absent keys decode without error, and parts are read from the capitalized "Part" key while
 * other fields use their property names.
 */
package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlexMediaItem(
    val id: Long? = null,
    val videoResolution: String? = null,
    val videoCodec: String? = null,
    val audioCodec: String? = null,
    val audioChannels: Int? = null,
    val bitrate: Long? = null,
    val container: String? = null,
    val videoProfile: String? = null,
    @SerialName("Part") val part: List<PlexPart>? = null
)
