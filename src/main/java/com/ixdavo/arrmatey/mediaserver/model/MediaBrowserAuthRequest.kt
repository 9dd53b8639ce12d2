/*
 * Serializable username and password login body, with the password sent under the JSON key Pw.
 */
package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaBrowserAuthRequest(
    @SerialName("Username") val username: String,
    @SerialName("Pw") val password: String,
)
