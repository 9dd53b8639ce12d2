package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Status of a series or movie as the arr services send it (serial names as the services spell them). */
@Serializable
enum class MediaStatus {
    @SerialName("continuing") Continuing,
    @SerialName("ended") Ended,
    @SerialName("upcoming") Upcoming,
    @SerialName("tba") Tba,
    @SerialName("announced") Announced,
    @SerialName("inCinemas") InCinemas,
    @SerialName("released") Released,
    @SerialName("deleted") Deleted,
}
