/*
 * Sealed history-event contract decoded through HistoryItemSerializer, sharing common fields and
 * deriving a display title and indexer label.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable(with = HistoryItemSerializer::class)
sealed interface HistoryItem {
    val id: Long
    val instanceId: Long?
    val instanceName: String
    val instanceType: InstanceType
    val eventType: HistoryEventType
    val date: Instant
    val quality: QualityInfo
    val languages: List<Any>
    val sourceTitle: String?
    val data: Map<String, Any?>
    /**
     * Keeps the text after the last slash; a title without slashes returns whole.
     */
    val displayTitle: String? get() =
        sourceTitle?.split("/")?.last()
    /**
     * Null when the indexer entry is absent or empty.
     */
    val indexerLabel: String? get() =
        (data["indexer"] as String?)?.takeIf { it.isNotEmpty() }
}
