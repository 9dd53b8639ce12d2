package com.ixdavo.arrmatey.arr.api.model

import kotlin.time.Instant
import kotlinx.serialization.Serializable

/** A book's file on disk, as the book service lists it. */
@Serializable
data class BookFile(
    val id: Long,
    val authorId: Long? = null,
    val bookId: Long? = null,
    val editionId: Long? = null,
    val path: String? = null,
    val size: Long = 0,
    val dateAdded: Instant? = null,
    val quality: QualityInfo? = null,
)
