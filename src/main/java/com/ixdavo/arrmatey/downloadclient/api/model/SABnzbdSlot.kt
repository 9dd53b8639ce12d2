package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One job of SABnzbd's queue (`mode=queue`); SABnzbd sends its sizes as text in MB. */
@Serializable
data class SABnzbdSlot(
    @SerialName("nzo_id") val nzoId: String = "",
    val filename: String = "",
    val status: String = "",
    val mb: String = "0",
    @SerialName("mbleft") val mbLeft: String = "0",
    val percentage: String = "0",
    val cat: String? = null,
    @SerialName("timeleft") val timeLeft: String? = null,
)
