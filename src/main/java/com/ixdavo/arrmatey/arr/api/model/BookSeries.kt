package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** A series an author's books belong to, with the books' places in it. */
@Serializable
data class BookSeries(
    val id: Long,
    val title: String = "",
    val description: String? = null,
    val links: List<BookSeriesLink> = emptyList(),
)

@Serializable
data class BookSeriesLink(
    val id: Long = 0,
    val position: String? = null,
    val seriesPosition: Int = 0,
    val seriesId: Long = 0,
    val bookId: Long = 0,
)
