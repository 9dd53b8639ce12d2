package com.ixdavo.arrmatey.tautulli.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One section of the Tautulli home stats response. Its `rows` are kept as
 * [kotlinx.serialization.json.JsonElement]s. */
@Serializable
data class TautulliHomeStatSection(
    @SerialName("stat_id") val statId: TautulliHomeStatId? = null,
    @SerialName("stat_type") val statType: String? = null,
    @SerialName("stat_title") val statTitle: String? = null,
    val rows: List<kotlinx.serialization.json.JsonElement> = emptyList(),
)
