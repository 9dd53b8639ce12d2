package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Download protocol of a release or queue item. */
@Serializable
enum class ReleaseProtocol {
    @SerialName("unknown") Unknown,
    @SerialName("usenet") Usenet,
    @SerialName("torrent") Torrent,
}
