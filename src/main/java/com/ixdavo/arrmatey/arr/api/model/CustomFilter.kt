package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** A filter saved on an instance, shown as a chip of the library's filter menu; [type] names the list it filters. */
@Serializable
data class CustomFilter(
    val id: Long,
    val type: String,
    val label: String,
)
