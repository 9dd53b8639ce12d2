/*
 * Supplies fixed ArrMedia values so preview code can draw a card without a library. Each object
 * only sets a title and a year, and every other member returns a constant or something derived
 * from the title.
 */
package com.ixdavo.arrmatey.arr.api.model

import androidx.compose.ui.graphics.Color
import kotlin.time.Instant

/**
 * A sample item of each library kind, shown where a card's look is previewed (the card
 * customization sheets, the sample dashboard). Not in any library: no id, files or ratings, and
 * nothing adds or edits it.
 */
sealed class MockMedia(override val title: String, override val year: Int?) : ArrMedia {
    /**
     * The earliest Instant, so an ascending sort by date added puts the samples first.
     */
    override val added: Instant get() = Instant.DISTANT_PAST
    override val id: Long? get() = null
    /**
     * The guid comes from the title's hash. Each sample therefore keeps one fixed value, and the
     * samples' distinct titles give them distinct guids in practice.
     */
    override val guid: Long get() = title.hashCode().toLong()
    override val ratings: ArrRatings get() = BookshelfRatings()
    override val status: MediaStatus get() = MediaStatus.Continuing
    override val statusProgress: Float get() = 0f
    override val statusColor: Color get() = Color(0xFF5D9CEC)
    override val images: List<ArrImage> get() = emptyList()
    override val sortTitle: String get() = title
    /**
     * Lowercases the title and keeps only letters and digits, so "Sample Series" becomes
     * "sampleseries".
     */
    override val cleanTitle: String get() = title.lowercase().filter { it.isLetterOrDigit() }
    override val runtime: Int? get() = null
    override val path: String get() = ""
    override val rootFolderPath: String get() = ""
    override val qualityProfileId: Int get() = 0
    override val isMissing: Boolean get() = false
    override val monitored: Boolean get() = true
    override val certification: String? get() = null
    override val genres: List<String> get() = emptyList()
    override val tags: List<Int> get() = emptyList()
    override val originalLanguage: Language? get() = null
    override val statistics: ArrStatistics? get() = null
    override val overview: String? get() = null
    override val releasedBy: String? get() = null

    override fun ratingScore(): Double = 0.0
    /**
     * Returns itself unchanged because a sample has no path to move.
     */
    override fun withNewRoot(path: String, rootFolderId: String): ArrMedia = this

    data object Default : MockMedia("Sample", 2024)
    data object Sonarr : MockMedia("Sample Series", 2024)
    data object Radarr : MockMedia("Sample Movie", 2024)
    /**
     * The artist and author samples carry a null year, unlike the other samples.
     */
    data object Lidarr : MockMedia("Sample Artist", null)
    data object Readarr : MockMedia("Sample Author", null)
    data object Chaptarr : MockMedia("Sample Book", 2024)
    data object Listenarr : MockMedia("Sample Audiobook", 2024)
    data object Kapowarr : MockMedia("Sample Comic", 2024)
}
