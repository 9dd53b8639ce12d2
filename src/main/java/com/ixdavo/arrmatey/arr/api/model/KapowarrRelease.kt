package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** A download the comic service's manual search found for a volume or issue. */
@Serializable
data class KapowarrRelease(
    val title: String? = null,
    val link: String? = null,
    val source: String? = null,
    val size: Long? = null,
    val issues: List<Double> = emptyList(),
    val match: Boolean = false,
)
