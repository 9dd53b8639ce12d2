/*
 * Models a Kapowarr volume, decoded from snake-case keys, and fits it to ArrMedia. Fields the
 * service does not send are fixed: the status is Continuing, the profile is 0 and there are no
 * statistics or rating. folder feeds path and rootFolderPath, and coverLink becomes a single cover
 * image. issuesDownloaded over issueCount gives the progress, which with the monitored flag
 * decides isMissing and statusColor.
 */
package com.ixdavo.arrmatey.arr.api.model

import androidx.compose.ui.graphics.Color
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Kapowarr volume (its API spells the keys in snake case); instanceId is set by the app. */
@Serializable
data class ComicVolume(
    override val id: Long? = null,
    @SerialName("comicvine_id") val comicvineId: Long? = null,
    override val title: String = "",
    override val year: Int? = null,
    val publisher: String? = null,
    @SerialName("volume_number") val volumeNumber: Int? = null,
    val description: String? = null,
    @SerialName("site_url") val siteUrl: String? = null,
    @SerialName("cover_link") val coverLink: String? = null,
    override val monitored: Boolean = false,
    @SerialName("monitor_new_issues") val monitorNewIssues: Boolean = true,
    @SerialName("monitoring_scheme") val monitoringScheme: MonitoringScheme? = null,
    val folder: String? = null,
    @SerialName("volume_folder") val volumeFolder: String? = null,
    @SerialName("root_folder") val rootFolder: Int? = null,
    @SerialName("special_version") val specialVersion: String? = null,
    @SerialName("total_size") val totalSize: Long? = null,
    @SerialName("issue_count") val issueCount: Int = 0,
    @SerialName("issues_downloaded") val issuesDownloaded: Int = 0,
    override val genres: List<String> = emptyList(),
    override val tags: List<Int> = emptyList(),
    override val added: Instant = Instant.DISTANT_PAST,
    val instanceId: Long? = null,
    // Only the volume's details list its issues.
    val issues: List<ComicIssue> = emptyList(),
) : ArrMedia {
    /**
     * Uses the ComicVine id itself when present, otherwise the id, otherwise 0.
     */
    override val guid: Long get() = comicvineId ?: (id ?: 0L)
    override val ratings: ArrRatings get() = BookshelfRatings()
    override val status: MediaStatus get() = MediaStatus.Continuing
    override val images: List<ArrImage>
        get() = coverLink?.let { listOf(ArrImage(CoverType.Cover, remoteUrl = it)) } ?: emptyList()
    override val sortTitle: String get() = title
    override val cleanTitle: String get() = title.lowercase().filter { it.isLetterOrDigit() }
    override val path: String get() = folder ?: ""
    /**
     * Takes the parent of folder, e.g. "/comics/DC/Batman" gives "/comics/DC"; a folder without
     * '/' is returned whole.
     */
    override val rootFolderPath: String get() = folder?.substringBeforeLast('/') ?: ""
    override val qualityProfileId: Int get() = 0
    override val runtime: Int? get() = null
    override val certification: String? get() = null
    override val originalLanguage: Language? get() = null
    override val statistics: ArrStatistics? get() = null
    override val overview: String? get() = description
    override val releasedBy: String? get() = publisher
    /**
     * Missing only when monitored and fewer issues are downloaded than counted, e.g. 3 of 12.
     */
    override val isMissing: Boolean get() = monitored && issuesDownloaded < issueCount
    /**
     * 3 of 12 issues gives 0.25f; the issueCount guard keeps a volume with no issues at 0 instead
     * of the NaN that 0f / 0 gives.
     */
    override val statusProgress: Float
        get() = if (issueCount > 0) issuesDownloaded.toFloat() / issueCount else 0f
    override val statusColor: Color
        get() = when {
            // A volume with zero issues has progress 0, so it never gets this colour.
            statusProgress >= 1f -> Color(0xFF27C24C)
            monitored -> Color(0xFFFFA500)
            else -> Color(0xFF999999)
        }

    /**
     * Reports total_size as the file size, or null when the service omits it.
     */
    override val fileSize: Long? get() = totalSize

    override fun ratingScore(): Double = 0.0

    /**
     * The root folder id is parsed as an Int, so "3" gives 3, while a non-numeric id keeps the
     * current rootFolder.
     */
    override fun withNewRoot(path: String, rootFolderId: String): ArrMedia =
        copy(folder = path, rootFolder = rootFolderId.toIntOrNull() ?: rootFolder)
}
