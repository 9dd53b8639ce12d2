package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Episode numbering of a Sonarr series. */
@Serializable
enum class SeriesType {
    @SerialName("standard") Standard,
    @SerialName("daily") Daily,
    @SerialName("anime") Anime,
}
