package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/**
 * A release the music service's interactive search found for an album. guid, indexerId, title and
 * protocol have no default; mediaId is set after decoding to the album searched for.
 */
@Serializable
data class LidarrRelease(
    override val guid: String,
    override val quality: QualityInfo? = null,
    override val customFormats: List<CustomFormat> = emptyList(),
    override val customFormatScore: Float = 0f,
    override val age: Float = 0f,
    override val ageHours: Float = 0f,
    override val ageMinutes: Float = 0f,
    override val size: Long = 0L,
    val indexerId: Int,
    override val indexer: String? = null,
    override val releaseGroup: String? = null,
    override val title: String,
    override val rejections: List<String> = emptyList(),
    override val downloadAllowed: Boolean = true,
    override val releaseWeight: Float = 0f,
    override val seeders: Int = 0,
    override val leechers: Int = 0,
    override val protocol: ReleaseProtocol,
    override val languages: List<Language> = emptyList(),
    override var mediaId: Long? = null,
) : ArrRelease
