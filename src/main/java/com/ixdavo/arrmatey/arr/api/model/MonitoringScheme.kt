package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kapowarr's monitoring scheme for a volume's issues; value is what its API takes. */
@Serializable
enum class MonitoringScheme(val value: String) {
    @SerialName("all") All("all"),
    @SerialName("missing") Missing("missing"),
    @SerialName("none") None("none"),
}
