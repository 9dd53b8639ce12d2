package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which albums Lidarr monitors for an artist, and for its new albums. */
@Serializable
enum class ArtistMonitorType {
    @SerialName("unknown") Unknown,
    @SerialName("all") All,
    @SerialName("future") Future,
    @SerialName("missing") Missing,
    @SerialName("existing") Existing,
    @SerialName("first") First,
    @SerialName("latest") Latest,
    @SerialName("new") New,
    @SerialName("none") None,
}
