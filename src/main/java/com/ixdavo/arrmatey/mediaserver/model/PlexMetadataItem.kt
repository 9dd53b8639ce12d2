/*
 * Holds one media-server metadata entry decoded with kotlinx.serialization. Every property is
 * nullable and defaults to null, so a key missing from the input leaves that property null instead
 * of failing the decode.
 */
package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names match the input keys as written, except for the capitalized Guid and Media
 * arrays, which SerialName maps onto guids and media.
 */
@Serializable
data class PlexMetadataItem(
    val ratingKey: String? = null,
    val key: String? = null,
    val guid: String? = null,
    val title: String? = null,
    val type: String? = null,
    val year: Int? = null,
    val summary: String? = null,
    val thumb: String? = null,
    val art: String? = null,
    val grandparentThumb: String? = null,
    val parentThumb: String? = null,
    val grandparentArt: String? = null,
    val viewOffset: Long? = null,
    val duration: Long? = null,
    val viewCount: Int? = null,
    val lastViewedAt: Long? = null,
    val rating: Double? = null,
    val parentRatingKey: String? = null,
    val grandparentRatingKey: String? = null,
    val parentTitle: String? = null,
    val grandparentTitle: String? = null,
    val index: Int? = null,
    val parentIndex: Int? = null,
    val originallyAvailableAt: String? = null,
    val studio: String? = null,
    @SerialName("Guid")
    val guids: List<PlexGuid>? = null,
    @SerialName("Media")
    val media: List<PlexMediaItem>? = null,
)
