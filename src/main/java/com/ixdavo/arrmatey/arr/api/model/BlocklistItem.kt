/*
 * Common shape of a blocklist entry across instance types. Decoding goes through
 * BlocklistItemSerializer, which picks a concrete implementation. displayTitle keeps the text
 * after the last slash of sourceTitle, so "a/b/c" gives "c".
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable(with = BlocklistItemSerializer::class)
sealed interface BlocklistItem {
    val id: Long
    val sourceTitle: String?
    val languages: List<Any?>
    val quality: QualityInfo
    val date: Instant
    val indexer: String?
    val message: String?
    val data: RawData
    val instanceId: Long?
    val instanceName: String?
    val instanceType: InstanceType?

    val displayTitle: String?
        get() = sourceTitle?.split("/")?.last()
}
