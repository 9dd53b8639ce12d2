package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a stream's video or audio reaches the player; Tracearr writes it in lower case. */
@Serializable
enum class TracearrStreamDecision {
    @SerialName("directplay") DirectPlay,
    @SerialName("copy") Copy,
    @SerialName("transcode") Transcode,
}
