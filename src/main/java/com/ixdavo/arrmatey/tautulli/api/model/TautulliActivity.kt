/*
 * Holds one decoded activity snapshot: the stream count, bandwidth totals and the sessions in
 * progress.
 */
package com.ixdavo.arrmatey.tautulli.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a JSON key is missing, its field becomes null, or an empty session list.
 */
@Serializable
data class TautulliActivity(
    @SerialName("stream_count")
    val streamCount: String? = null,
    @SerialName("total_bandwidth")
    val totalBandwidth: Long? = null,
    @SerialName("lan_bandwidth")
    val lanBandwidth: Long? = null,
    @SerialName("wan_bandwidth")
    val wanBandwidth: Long? = null,
    val sessions: List<TautulliSession> = emptyList(),
)
