package com.ixdavo.arrmatey.compose.utils

import kotlinx.serialization.Serializable

/** Direction of a sorted list. */
@Serializable
enum class SortOrder {
    Asc,
    Desc,
}
