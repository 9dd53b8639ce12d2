package com.ixdavo.arrmatey.arr.api.model

import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * A release the movie service's interactive search found. guid, indexerId, title and protocol
 * have no default, so decoding fails without them; mediaId is set after decoding to the movie
 * searched for.
 */
@Serializable
data class MovieRelease(
    val id: Int? = null,
    override val guid: String,
    override val quality: QualityInfo? = null,
    override val customFormats: List<CustomFormat> = emptyList(),
    override val customFormatScore: Float = 0f,
    val qualityWeight: Float = 0f,
    override val age: Float = 0f,
    override val ageHours: Float = 0f,
    override val ageMinutes: Float = 0f,
    override val size: Long = 0L,
    val indexerId: Int,
    override val indexer: String? = null,
    override val releaseGroup: String? = null,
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
    override val releaseWeight: Float = 0f,
    val infoHash: String? = null,
    override val seeders: Int = 0,
    override val leechers: Int = 0,
    override val protocol: ReleaseProtocol,
    override val languages: List<Language> = emptyList(),
    val magnetUrl: String? = null,
    override var mediaId: Long? = null,
    val movieTitles: List<String> = emptyList(),
    val tmdbId: Int? = null,
    val imdbId: String? = null,
    val movieId: Long? = null,
    val edition: String? = null,
    val indexerFlags: Int? = null,
) : ArrRelease
