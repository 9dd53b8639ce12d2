/*
 * Holds one serializable blocklist entry for books. It implements BlocklistItem with shared
 * release fields plus author and book data, and nulls or zeros fill in for absent values.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class BookshelfBlocklistItem(
    override val id: Long,
    override val sourceTitle: String? = null,
    override val quality: QualityInfo,
    override val date: Instant,

    val protocol: ReleaseProtocol? = null,
    override val indexer: String? = null,
    override val message: String? = null,
    val customFormats: List<CustomFormat> = emptyList(),
    val customFormatScore: Int? = 0,
    override val data: Map<String, String> = emptyMap(),

    override val instanceId: Long? = null,
    override val instanceName: String? = null,
    override val instanceType: InstanceType? = null,

    val authorId: Long = 0,
    val bookId: Long = 0,
    val author: Author? = null,
    val book: Book? = null,
): BlocklistItem {
    /**
     * Uses the nested book's title when the book and its title are non-null, otherwise falls back
     * to BlocklistItem's default displayTitle.
     */
    override val displayTitle: String?
        get() = book?.title ?: super.displayTitle
    /**
     * Always reports an empty language list, because this type has no language field.
     */
    override val languages: List<Language>
        get() = emptyList()
}
