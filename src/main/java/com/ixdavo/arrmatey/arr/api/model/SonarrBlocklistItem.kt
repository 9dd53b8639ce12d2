/*
 * Models one Sonarr blocklist entry behind the shared BlocklistItem interface. The instance fields
 * default to null and are filled in afterwards by copy, and the series and episode ids link the
 * entry to its media.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/** A Sonarr blocklist entry; series is present when Sonarr includes it. */
@Serializable
data class SonarrBlocklistItem(
    override val id: Long,
    override val sourceTitle: String? = null,
    override val quality: QualityInfo,
    override val date: Instant,
    val protocol: ReleaseProtocol? = null,
    override val indexer: String? = null,
    override val message: String? = null,
    override val languages: List<Language> = emptyList(),
    val customFormats: List<CustomFormat> = emptyList(),
    val customFormatScore: Int? = 0,
    override val data: Map<String, String> = emptyMap(),
    override val instanceId: Long? = null,
    override val instanceName: String? = null,
    override val instanceType: InstanceType? = null,
    val seriesId: Long = 0,
    val episodeIds: List<Long> = emptyList(),
    val series: ArrSeries? = null,
) : BlocklistItem {
    /**
     * Shows the series title when Sonarr sent the series, and otherwise falls back to
     * BlocklistItem's default displayTitle.
     */
    override val displayTitle: String?
        get() = series?.title ?: super.displayTitle
}
