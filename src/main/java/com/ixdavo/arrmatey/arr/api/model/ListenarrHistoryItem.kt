package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A history entry of the audiobook service. Its data comes as a JSON object inside a string. The
 * instance fields are set by the client after loading.
 */
@Serializable
data class ListenarrHistoryItem(
    override val id: Long,
    override val instanceId: Long? = null,
    val instanceLabel: String = "",
    override val instanceType: InstanceType = InstanceType.Listenarr,
    override val eventType: HistoryEventType = HistoryEventType.Unknown,
    override val date: Instant = Instant.DISTANT_PAST,
    override val quality: QualityInfo = QualityInfo(Quality(0, "Unknown"), Revision()),
    override val sourceTitle: String? = null,
    @Serializable(with = ListenarrHistoryDataSerializer::class)
    @SerialName("data") val rawData: Map<String, String?>? = null,
    val audiobookId: Long? = null,
) : HistoryItem {
    override val instanceName: String get() = instanceLabel
    override val languages: List<Any> get() = emptyList()
    override val data: Map<String, Any?> get() = rawData.orEmpty()
}
