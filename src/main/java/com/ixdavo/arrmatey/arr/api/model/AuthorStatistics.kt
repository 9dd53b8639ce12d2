package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** The book services' statistics of an author or book. */
@Serializable
data class AuthorStatistics(
    val bookFileCount: Int = 0,
    val bookCount: Int = 0,
    val availableBookCount: Int = 0,
    val totalBookCount: Int = 0,
    override val sizeOnDisk: Long = 0,
    val percentOfBooks: Double = 0.0,
) : ArrStatistics
