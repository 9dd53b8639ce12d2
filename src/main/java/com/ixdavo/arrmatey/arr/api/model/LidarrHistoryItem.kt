package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A history entry of the music service, with its artist and album when asked for. The instance
 * fields are set by the client after loading.
 */
@Serializable
data class LidarrHistoryItem(
    override val id: Long,
    override val instanceId: Long? = null,
    override val instanceName: String = "",
    override val instanceType: InstanceType = InstanceType.Lidarr,
    override val eventType: HistoryEventType = HistoryEventType.Unknown,
    override val date: Instant = Instant.DISTANT_PAST,
    override val quality: QualityInfo,
    override val sourceTitle: String? = null,
    @SerialName("data") val rawData: Map<String, String?> = emptyMap(),
    val artistId: Long? = null,
    val albumId: Long? = null,
    val downloadId: String? = null,
    val artist: Arrtist? = null,
    val album: ArrAlbum? = null,
) : HistoryItem {
    override val languages: List<Any> get() = emptyList()
    override val data: Map<String, Any?> get() = rawData
}
