/*
 * Wraps an audiobook search result so that it fits the ArrMedia interface the library screens use.
 * The result has no library record yet, so most interface members are fixed values. Only the
 * title, year, runtime, genres, description, publisher and image come from the data.
 * buildAudiobook turns the result into an Audiobook with a chosen root folder, quality profile and
 * monitoring, and withNewRoot goes through it.
 */
package com.ixdavo.arrmatey.arr.api.model

import androidx.compose.ui.graphics.Color
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * An audiobook the audiobook service's metadata search found; not in the library yet, so it has
 * no id. [buildAudiobook] makes the library item the add sheet sends.
 */
@Serializable
data class SearchAudiobook(
    override val title: String = "",
    val subtitle: String? = null,
    val authors: List<String> = emptyList(),
    val narrators: List<String> = emptyList(),
    val publisher: String? = null,
    val language: String? = null,
    val series: String? = null,
    val seriesNumber: String? = null,
    val asin: String = "",
    val description: String? = null,
    val imageUrl: String? = null,
    override val year: Int? = null,
    override val runtime: Int? = null,
    override val genres: List<String> = emptyList(),
) : ArrMedia {
    override val id: Long? get() = null
    /**
     * The guid is the ASIN's string hash widened to Long, so results with the same ASIN get the
     * same guid.
     */
    override val guid: Long get() = asin.hashCode().toLong()
    /**
     * DISTANT_PAST places these results before any real item when sorting by added time.
     */
    override val added: Instant get() = Instant.DISTANT_PAST
    override val ratings: ArrRatings get() = BookshelfRatings()
    override val status: MediaStatus get() = MediaStatus.Released
    override val statusProgress: Float get() = 0f
    override val statusColor: Color get() = Color(0xFF999999)
    /**
     * Gives a single poster built from the remote URL, or no images when imageUrl is null.
     */
    override val images: List<ArrImage>
        get() = imageUrl?.let { listOf(ArrImage(CoverType.Poster, remoteUrl = it)) } ?: emptyList()
    override val sortTitle: String get() = title
    /**
     * Lowercases and keeps only letters and digits, so "The Hobbit: Part 1" becomes
     * "thehobbitpart1".
     */
    override val cleanTitle: String get() = title.lowercase().filter { it.isLetterOrDigit() }
    override val path: String get() = ""
    override val rootFolderPath: String get() = ""
    override val qualityProfileId: Int get() = 0
    override val isMissing: Boolean get() = false
    override val monitored: Boolean get() = false
    override val certification: String? get() = null
    override val tags: List<Int> get() = emptyList()
    override val originalLanguage: Language? get() = null
    override val statistics: ArrStatistics? get() = null
    override val overview: String? get() = description
    override val releasedBy: String? get() = publisher

    override fun ratingScore(): Double = 0.0

    /**
     * Builds an unmonitored Audiobook with quality profile 0 under path, and rootFolderId is not
     * used. For example, "/books/" and the title "Dune" give the base path "/books/Dune", because
     * trailing slashes are trimmed first.
     */
    override fun withNewRoot(path: String, rootFolderId: String): ArrMedia = buildAudiobook(false, 0, path)

    /** The library item for this result, kept under [rootFolderPath] in a folder of its title. */
    fun buildAudiobook(monitored: Boolean, qualityProfileId: Int, rootFolderPath: String): Audiobook = Audiobook(
        title = title, subtitle = subtitle, authors = authors, narrators = narrators, publisher = publisher,
        language = language, series = series, seriesNumber = seriesNumber, asin = asin.ifBlank { null },
        description = description, imageUrl = imageUrl, basePath = "${rootFolderPath.trimEnd('/')}/$title",
        monitored = monitored, qualityProfileId = qualityProfileId, year = year, runtime = runtime, genres = genres,
    )
}
