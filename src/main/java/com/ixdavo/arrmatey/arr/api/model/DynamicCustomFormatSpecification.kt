package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** One condition of a custom format, as the arr services send it. */
@Serializable
data class DynamicCustomFormatSpecification(
    val name: String = "",
    val implementation: String = "",
    val negate: Boolean = false,
    val required: Boolean = false,
)
