package com.ixdavo.arrmatey.arr.api.model

import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A movie's file on disk, sent with the movie by Radarr. The fields carry other names than
 * MediaFile's getters, which a Kotlin property could not override.
 */
@Serializable
data class MovieFile(
    val id: Long = 0,
    val movieId: Long? = null,
    @SerialName("relativePath") val fileRelativePath: String = "",
    @SerialName("size") val fileSize: Long = 0,
    @SerialName("dateAdded") val fileDateAdded: Instant = Instant.DISTANT_PAST,
    @SerialName("quality") val fileQuality: QualityInfo? = null,
    @SerialName("languages") val fileLanguages: List<Language> = emptyList(),
) : MediaFile {
    override fun getRelativePath(): String = fileRelativePath
    override fun getSize(): Long = fileSize
    override fun getDateAdded(): Instant = fileDateAdded
    override fun getQuality(): QualityInfo? = fileQuality
    override fun getLanguages(): List<Language> = fileLanguages
}
