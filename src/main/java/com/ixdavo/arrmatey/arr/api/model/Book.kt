/*
 * A book decoded from the book services and listed in the calendar as a CalendarItem, with its
 * release date setting when the alarm rings.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A book of the book services (Bookshelf, Chaptarr); instanceId is set by the app. */
@Serializable
data class Book(
    val id: Long = 0,
    val title: String? = null,
    val seriesTitle: String? = null,
    val authorTitle: String? = null,
    val overview: String? = null,
    val authorId: Long = 0,
    val foreignBookId: String? = null,
    val monitored: Boolean = false,
    val anyEditionOk: Boolean = true,
    val pageCount: Int = 0,
    val releaseDate: Instant? = null,
    val genres: List<String> = emptyList(),
    val images: List<ArrImage> = emptyList(),
    @SerialName("ratings") val bookRatings: ArrRatings? = null,
    val statistics: AuthorStatistics? = null,
    val author: Author? = null,
    override val instanceId: Long? = null,
) : CalendarItem {
    override val calendarId: Long get() = id
    override val notificationScheduledTime: Instant? get() = releaseDate
    /**
     * Prefers the embedded author's title over authorTitle and drops nulls, giving "Author -
     * Title", or only the title when there is no author.
     */
    override val notificationMessage: String get() = listOfNotNull(author?.title ?: authorTitle, title).joinToString(" - ")
}
