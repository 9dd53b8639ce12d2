package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of title a Tracearr stream plays; Tracearr sends it in lower case. */
@Serializable
enum class TracearrMediaType {
    @SerialName("movie") Movie,
    @SerialName("episode") Episode,
    @SerialName("track") Track,
}
