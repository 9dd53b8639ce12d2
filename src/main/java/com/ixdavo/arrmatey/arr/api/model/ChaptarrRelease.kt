package com.ixdavo.arrmatey.arr.api.model

import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * A release Chaptarr's interactive search found; like the bookshelf service's, with the media type
 * (ebook or audiobook) the release is for.
 */
@Serializable
data class ChaptarrRelease(
    val id: Int? = null,
    override val guid: String,
    override val quality: QualityInfo? = null,
    override val customFormats: List<CustomFormat> = emptyList(),
    override val customFormatScore: Float = 0.0f,
    val qualityWeight: Float = 0.0f,
    override val age: Float = 0.0f,
    override val ageHours: Float = 0.0f,
    override val ageMinutes: Float = 0.0f,
    override val size: Long = 0L,
    val indexerId: Int,
    override val indexer: String? = null,
    override val releaseGroup: String? = null,
    val subGroup: String? = null,
    val releaseHash: String? = null,
    override val title: String,
    val sceneSource: Boolean = false,
    val approved: Boolean = true,
    val temporarilyRejected: Boolean = false,
    val rejected: Boolean = false,
    override val rejections: List<String> = emptyList(),
    val publishDate: Instant? = null,
    val commentUrl: String? = null,
    val downloadUrl: String? = null,
    val infoUrl: String? = null,
    override val downloadAllowed: Boolean = true,
    override val releaseWeight: Float = 0.0f,
    val infoHash: String? = null,
    override val seeders: Int = 0,
    override val leechers: Int = 0,
    override val protocol: ReleaseProtocol,
    val downloadClientId: Int? = null,
    val downloadClient: String? = null,
    val shouldOverride: Boolean = false,
    override val languages: List<Language> = emptyList(),
    val magnetUrl: String? = null,
    override var mediaId: Long? = null,
    val authorName: String? = null,
    val bookTitle: String? = null,
    val discography: Boolean = false,
    val mediaType: String? = null,
): ArrRelease
