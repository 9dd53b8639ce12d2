/*
 * Holds one row of a home-statistics response decoded with kotlinx.serialization, mapping
 * snake_case JSON keys to camelCase properties.
 */
package com.ixdavo.arrmatey.tautulli.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from a row decodes as null
 * instead of failing; media_type is read through TautulliMediaTypeSerializer.
 */
@Serializable
data class TautulliHomeStatRow(
    val title: String? = null,
    @SerialName("user_id")    val userId: Long? = null,
    val user: String? = null,
    @SerialName("friendly_name") val friendlyName: String? = null,
    @SerialName("user_thumb") val userThumb: String? = null,
    @SerialName("total_plays") val totalPlays: Long? = null,
    @SerialName("total_duration") val totalDuration: Long? = null,
    @SerialName("rating_key") val ratingKey: String? = null,
    val thumb: String? = null,
    @SerialName("grandparent_title") val grandparentTitle: String? = null,
    @SerialName("parent_title")  val parentTitle: String? = null,
    @SerialName("media_type") @Serializable(with = TautulliMediaTypeSerializer::class) val mediaType: TautulliMediaType? = null,
    val platform: String? = null,
)
