package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A history entry of the series service, with its series and episode when asked for. The
 * instance fields are set by the client after loading.
 */
@Serializable
data class SonarrHistoryItem(
    override val id: Long,
    override val instanceId: Long? = null,
    override val instanceName: String = "",
    override val instanceType: InstanceType = InstanceType.Sonarr,
    override val eventType: HistoryEventType = HistoryEventType.Unknown,
    override val date: Instant = Instant.DISTANT_PAST,
    override val quality: QualityInfo,
    @SerialName("languages") val languageList: List<Language> = emptyList(),
    override val sourceTitle: String? = null,
    @SerialName("data") val rawData: Map<String, String?> = emptyMap(),
    val seriesId: Long? = null,
    val episodeId: Long? = null,
    val downloadId: String? = null,
    val series: ArrSeries? = null,
    val episode: Episode? = null,
) : HistoryItem {
    override val languages: List<Any> get() = languageList
    override val data: Map<String, Any?> get() = rawData
}
