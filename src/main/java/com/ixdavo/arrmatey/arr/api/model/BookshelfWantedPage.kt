package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** A page of the book services' wanted lists (missing, cutoff unmet): its records are books. */
@Serializable
data class BookshelfWantedPage(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val records: List<Book>,
)
