/*
 * Deserializes a listing whose entries come from the "Directory" key; missing fields become size 0
 * and a null list.
 */
package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlexDirectoryListing(
    val size: Int = 0,
    @SerialName("Directory") val directories: List<PlexDirectory>? = null
)
