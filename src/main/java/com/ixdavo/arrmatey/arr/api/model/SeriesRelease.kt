/*
 * Holds one series release as a kotlinx.serialization data class, filling the shared ArrRelease
 * contract through its override properties while keeping series-only fields such as season,
 * episode and mapped numbering alongside. Every property is read-only except mediaId, a var that
 * is part of the ArrRelease contract, so it can be assigned after decoding. As a data class,
 * equality and copy cover every constructor property, so two releases differing only in mediaId
 * are unequal.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Decoding fails when any parameter without a default is absent: guid, indexerId, title, protocol,
 * seasonNumber, languageWeight, episodeNumbers and absoluteEpisodeNumbers. Every other field falls
 * back to its default, so a missing approved or downloadAllowed reads as true, while a missing
 * rejected, seeders or size reads as false or zero.
 */
@Serializable
data class SeriesRelease(
    val id: Int? = null,
    override val guid: String,
    override val quality: QualityInfo? = null,
    override val customFormats: List<CustomFormat> = emptyList(),
    override val customFormatScore: Float = 0f,
    val qualityWeight: Float = 0f,
    override val age: Float = 0f,
    override val ageHours: Float = 0f,
    override val ageMinutes: Float = 0F,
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
    override val releaseWeight: Float = 0f,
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
    val tmdbId: Int? = null,
    val imdbId: String? = null,
    val indexerFlags: Int? = null,
    val fullSeason: Boolean = false,
    val seasonNumber: Int,
    val languageWeight: Float,
    val airDate: Instant? = null,
    val seriesTitle: String? = null,
    val episodeNumbers: List<Int>,
    val absoluteEpisodeNumbers: List<Int>,
    val mappedSeasonNumber: Int? = null,
    val mappedEpisodeNumbers: List<Int> = emptyList(),
    val mappedAbsoluteEpisodeNumbers: List<Int> = emptyList(),
    val mappedSeriesId: Int? = null,
    val tvdbId: Int? = null,
    val tvRageId: Int? = null,
    val episodeRequested: Boolean = false,
    val isDaily: Boolean = false,
    val isAbsoluteNumbering: Boolean = false,
    val isPossibleSpecialEpisode: Boolean = false,
    val special: Boolean = false,
    val seriesId: Int? = null,
    val episodeId: Long? = null,
    val episodeIds: List<Int> = emptyList(),
): ArrRelease
