/*
 * Decodes one user's watch totals from snake_case JSON keys; each field is null when its key is
 * absent.
 */
package com.ixdavo.arrmatey.tautulli.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TautulliUserWatchTime(
    @SerialName("user_id") val userId: Long? = null,
    @SerialName("total_time") val totalTime: Long? = null,
    @SerialName("total_plays") val totalPlays: Long? = null,
)
