/*
 * Decodes one Tautulli playback-history entry from JSON, mapping the API's snake_case keys onto
 * camelCase properties through SerialName. Media type and transcode decision go through their own
 * serializers into enum-like types. Index, resolution and server-name fields use
 * NullableStringOrIntSerializer and are held as String. The computed effectiveUser picks the name
 * to display.
 */
package com.ixdavo.arrmatey.tautulli.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON decodes as null
 * instead of failing.
 */
@Serializable
data class TautulliHistoryItem(
    val id: Long? = null,
    @SerialName("row_id") val rowId: Long? = null,
    val date: Long? = null,
    val user: String? = null,
    @SerialName("user_id") val userId: Long? = null,
    @SerialName("friendly_name") val friendlyName: String? = null,
    @SerialName("user_thumb") val userThumb: String? = null,
    val platform: String? = null,
    val player: String? = null,
    @SerialName("ip_address") val ipAddress: String? = null,
    @SerialName("media_type") @Serializable(TautulliMediaTypeSerializer::class) val mediaType: TautulliMediaType? = null,
    @SerialName("rating_key") val ratingKey: String? = null,
    @SerialName("parent_rating_key") val parentRatingKey: String? = null,
    @SerialName("grandparent_rating_key") val grandparentRatingKey: String? = null,
    val title: String? = null,
    @SerialName("parent_title") val parentTitle: String? = null,
    @SerialName("grandparent_title") val grandparentTitle: String? = null,
    @SerialName("full_title") val fullTitle: String? = null,
    val year: Int? = null,
    val duration: Long? = null,
    @SerialName("percent_complete") val percentComplete: Int? = null,
    val stopped: Long? = null,
    @SerialName("paused_counter") val pausedCounter: Long? = null,
    @SerialName("transcode_decision") @Serializable(TautulliStreamDecisionSerializer::class) val transcodeDecision: TautulliStreamDecision? = null,
    val thumb: String? = null,
    @SerialName("parent_thumb") val parentThumb: String? = null,
    @SerialName("grandparent_thumb") val grandparentThumb: String? = null,
    val guid: String? = null,
    @SerialName("media_index") @Serializable(NullableStringOrIntSerializer::class) val mediaIndex: String? = null,
    @SerialName("parent_media_index") @Serializable(NullableStringOrIntSerializer::class) val parentMediaIndex: String? = null,
    @SerialName("video_resolution") @Serializable(NullableStringOrIntSerializer::class) val videoResolution: String? = null,
    @SerialName("server_name") @Serializable(NullableStringOrIntSerializer::class) val serverName: String? = null,
) {
    // Tries friendlyName, then user, then "Unknown", treating blank strings as absent. For
    // example, friendlyName "  " with user "bob" yields "bob". It has no backing field, so
    // kotlinx.serialization leaves it out.
    val effectiveUser: String
        get() = friendlyName?.takeIf { it.isNotBlank() }
            ?: user?.takeIf { it.isNotBlank() }
            ?: "Unknown"
}
