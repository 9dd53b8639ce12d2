/*
 * Models one Tautulli library section for kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties.
 */
package com.ixdavo.arrmatey.tautulli.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sectionId and sectionName lack defaults, so decoding fails without them; other absent keys
 * become null.
 */
@Serializable
data class TautulliLibrary(
    @SerialName("section_id") val sectionId: String,
    @SerialName("section_name") val sectionName: String,
    @SerialName("section_type") val sectionType: TautulliSectionType? = null,
    /** Counts are strings on the wire. */
    val count: String? = null,
    @SerialName("parent_count") val parentCount: String? = null,
    @SerialName("child_count") val childCount: String? = null,
    val thumb: String? = null,
)
