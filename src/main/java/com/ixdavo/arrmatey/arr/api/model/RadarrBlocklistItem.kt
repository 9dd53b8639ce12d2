/*
 * Models a Radarr blocklist entry as a serializable BlocklistItem, adding the protocol,
 * custom-format details and the linked movie to the shared fields; instance fields are optional.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlin.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * id, quality, date and movieId have no defaults, so decoding needs them; the other properties
 * fall back to null or empty values.
 */
@Serializable
data class RadarrBlocklistItem(
    override val id: Long,
    override val sourceTitle: String? = null,
    override val quality: QualityInfo,
    override val date: Instant,
    val protocol: ReleaseProtocol? = null,
    override val indexer: String? = null,
    override val message: String? = null,
    override val languages: List<Language> = emptyList(),
    val customFormats: List<CustomFormat> = emptyList(),
    val customFormatScore: Int? = null,
    override val data: Map<String, String> = emptyMap(),

    override val instanceId: Long? = null,
    override val instanceName: String? = null,
    override val instanceType: InstanceType? = null,

    val movieId: Long,
    val movie: ArrMovie? = null
) : BlocklistItem {
    /**
     * Uses the linked movie's title when present; if movie or its title is null, it uses
     * BlocklistItem's own displayTitle.
     */
    override val displayTitle: String? get() = movie?.title ?: super.displayTitle
}
