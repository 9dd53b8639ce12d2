package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/**
 * A file the manual import found in a download or folder, with the media the service matched it
 * to; the import sends it back with the choices made.
 */
@Serializable
data class ManualImportFile(
    val id: Long = 0,
    val path: String = "",
    val relativePath: String? = null,
    val folderName: String? = null,
    val name: String? = null,
    val size: Long = 0,
    val seriesId: Long? = null,
    val series: ArrSeries? = null,
    val seasonNumber: Int? = null,
    val episodes: List<Episode> = emptyList(),
    val episodeIds: List<Long>? = null,
    val movieId: Long? = null,
    val movie: ArrMovie? = null,
    val artistId: Long? = null,
    val albumId: Long? = null,
    val bookId: Long? = null,
    val quality: QualityInfo? = null,
    val languages: List<Language> = emptyList(),
    val releaseGroup: String? = null,
    val downloadId: String? = null,
    val rejections: List<ManualImportRejection> = emptyList(),
) {
    /** The episodes chosen for the file, else those the service matched. */
    fun getEffectiveEpisodeIds(): List<Long> = episodeIds ?: episodes.map { it.id }

    /** A key that stays the same for the file while its choices change. */
    fun getStableId(): String = path
}
