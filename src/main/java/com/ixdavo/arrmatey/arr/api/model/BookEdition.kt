package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** One edition of a book: its format, publisher and identifiers. */
@Serializable
data class BookEdition(
    val id: Long,
    val bookId: Long? = null,
    val title: String = "",
    val foreignEditionId: String? = null,
    val isbn13: String? = null,
    val asin: String? = null,
    val language: String? = null,
    val overview: String? = null,
    val format: String? = null,
    val isEbook: Boolean = false,
    val publisher: String? = null,
    val pageCount: Int = 0,
    val monitored: Boolean = false,
    val images: List<ArrImage> = emptyList(),
)
