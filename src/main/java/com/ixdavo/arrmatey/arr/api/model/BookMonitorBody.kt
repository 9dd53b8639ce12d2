package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** The body of the book services' book monitor call: the books and their new monitored flag. */
@Serializable
data class BookMonitorBody(
    val bookIds: List<Int>,
    val monitored: Boolean,
)
