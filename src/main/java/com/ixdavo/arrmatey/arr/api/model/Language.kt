package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** A language as the arr services send it. */
@Serializable
data class Language(
    val id: Int,
    val name: String? = null,
)
