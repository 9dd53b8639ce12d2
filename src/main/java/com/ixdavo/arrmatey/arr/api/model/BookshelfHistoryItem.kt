package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A history entry of a book service, with its author and book when asked for. The instance
 * fields are set by the client after loading.
 */
@Serializable
data class BookshelfHistoryItem(
    override val id: Long,
    override val instanceId: Long? = null,
    override val instanceName: String = "",
    override val instanceType: InstanceType = InstanceType.Bookshelf,
    override val eventType: HistoryEventType = HistoryEventType.Unknown,
    override val date: Instant = Instant.DISTANT_PAST,
    override val quality: QualityInfo,
    @SerialName("languages") val languageList: List<Language> = emptyList(),
    override val sourceTitle: String? = null,
    @SerialName("data") val rawData: Map<String, String?> = emptyMap(),
    val authorId: Long? = null,
    val bookId: Long? = null,
    val downloadId: String? = null,
    val author: Author? = null,
    val book: Book? = null,
) : HistoryItem {
    override val languages: List<Any> get() = languageList
    override val data: Map<String, Any?> get() = rawData
}
