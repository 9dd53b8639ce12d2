/*
 * Describes a library item shared by the arr services as a sealed serializable interface.
 * Implementations supply the stored fields plus ratingScore and withNewRoot, and default getters
 * derive the poster, logo, banner, runtime text and disk size from images, runtime and statistics.
 * findCurrentRoot and formatTags resolve the stored root path and tag ids against lists the caller
 * passes in.
 */
package com.ixdavo.arrmatey.arr.api.model

import androidx.compose.ui.graphics.Color
import com.ixdavo.arrmatey.utils.formatMinutesAsRuntime
import kotlin.time.Instant
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent

@Serializable
sealed interface ArrMedia {
    val added: Instant
    val id: Long?
    val guid: Long
    val title: String
    val ratings: ArrRatings
    val status: MediaStatus
    val statusProgress: Float
    val statusColor: Color
    val images: List<ArrImage>
    val sortTitle: String
    val cleanTitle: String
    val runtime: Int?
    val path: String
    val rootFolderPath: String
    val qualityProfileId: Int
    val isMissing: Boolean
    val monitored: Boolean
    val certification: String?
    val year: Int?
    val genres: List<String>
    val tags: List<Int>
    val originalLanguage: Language?
    val statistics: ArrStatistics?
    val overview: String?
    val releasedBy: String?

    val poster: ArrImage?
        get() = images.firstOrNull { it.coverType == CoverType.Poster }

    /**
     * Defaults to false unless an implementation overrides it, and the same holds for isWanted.
     */
    val isDownloaded: Boolean
        get() = false

    val isWanted: Boolean
        get() = false

    val clearLogo: ArrImage?
        get() = images.find { it.coverType == CoverType.ClearLogo }

    /**
     * Falls back from FanArt to Banner, Poster and then Cover, and is null when no image has any
     * of these types.
     */
    val banner: ArrImage?
        get() = images.find { it.coverType == CoverType.FanArt }
            ?: images.find { it.coverType == CoverType.Banner }
            ?: images.find { it.coverType == CoverType.Poster }
            ?: images.find { it.coverType == CoverType.Cover }

    /**
     * Gives an empty string when runtime is null.
     */
    val runtimeString: String
        get() = runtime?.formatMinutesAsRuntime() ?: ""

    val fileSize: Long?
        get() = statistics?.sizeOnDisk

    fun ratingScore(): Double
    fun withNewRoot(path: String, rootFolderId: String): ArrMedia

    /**
     * Matches by exact string equality of the path.
     */
    fun findCurrentRoot(rootFolders: List<RootFolder>): RootFolder? {
        return rootFolders.firstOrNull { it.path == rootFolderPath }
    }

    /**
     * For example, ids [3, 7] with only tag 3 labelled HD give "HD": unknown id 7 is dropped, and
     * null comes back when nothing resolves.
     */
    fun formatTags(tags: List<Tag>): String? {
        if (tags.isNullOrEmpty()) return null
        if (this.tags.isEmpty()) return null
        val tagLabels = this.tags.mapNotNull { id ->
            tags.firstOrNull { it.id == id }?.label
        }
        val ret = tagLabels.joinToString(", ")
        if (ret.isEmpty()) return null
        return ret
    }

    companion object : KoinComponent
}
