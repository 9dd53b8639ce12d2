package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One job of NZBGet's post-processing queue (`postqueue`). */
@Serializable
data class NzbgetPostEntry(
    @SerialName("NZBID") val nzbId: Int = 0,
    @SerialName("NZBName") val nzbName: String = "",
)
