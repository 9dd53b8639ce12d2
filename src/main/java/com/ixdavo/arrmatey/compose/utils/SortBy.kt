package com.ixdavo.arrmatey.compose.utils

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.added
import com.ixdavo.arrmatey.shared.digital_release
import com.ixdavo.arrmatey.shared.file_size
import com.ixdavo.arrmatey.shared.grabbed
import com.ixdavo.arrmatey.shared.name
import com.ixdavo.arrmatey.shared.next_airing
import com.ixdavo.arrmatey.shared.previous_airing
import com.ixdavo.arrmatey.shared.priority
import com.ixdavo.arrmatey.shared.privacy
import com.ixdavo.arrmatey.shared.protocol
import com.ixdavo.arrmatey.shared.rating
import com.ixdavo.arrmatey.shared.relevance
import com.ixdavo.arrmatey.shared.title
import com.ixdavo.arrmatey.shared.title_last_first
import com.ixdavo.arrmatey.shared.year
import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.Serializable

/**
 * Sort keys of the library and search lists. The first four keep this order: the media-server
 * list sorts by ordinal (Title, Year, Added, Rating).
 */
@Serializable
enum class SortBy {
    Title,
    Year,
    Added,
    Rating,
    FileSize,
    NextAiring,
    PreviousAiring,
    Grabbed,
    DigitalRelease,
    TitleLastFirst,
    Name,
    Protocol,
    Priority,
    Privacy,
    Relevance;

    val resource: StringResource
        get() = when (this) {
            Title -> MR.strings.title
            Year -> MR.strings.year
            Added -> MR.strings.added
            Rating -> MR.strings.rating
            FileSize -> MR.strings.file_size
            NextAiring -> MR.strings.next_airing
            PreviousAiring -> MR.strings.previous_airing
            Grabbed -> MR.strings.grabbed
            DigitalRelease -> MR.strings.digital_release
            TitleLastFirst -> MR.strings.title_last_first
            Name -> MR.strings.name
            Protocol -> MR.strings.protocol
            Priority -> MR.strings.priority
            Privacy -> MR.strings.privacy
            Relevance -> MR.strings.relevance
        }

    companion object {
        private val sonarrOps by ops(0)
        private val radarrOps by ops(6)
        private val lidarrOps by ops(7)
        private val readarrOps by ops(9)
        private val prowlarrOps by ops(8)

        @Suppress("UNCHECKED_CAST")
        private fun ops(id: Int) = lazy { `SortBy$$ExternalSyntheticLambda0`(id.toByte()).invoke() as List<SortBy> }

        /** The sort a new list starts with: last name first for book authors, name for indexers. */
        // Compared one by one: as a when over the enum it shared typeEntries' switch table and
        // read Sonarr as a book type.
        fun defaultFor(instanceType: InstanceType?): SortBy = when {
            instanceType == InstanceType.Bookshelf || instanceType == InstanceType.Chaptarr -> TitleLastFirst
            instanceType == InstanceType.Prowlarr -> Name
            else -> Title
        }

        /** The sort keys that a library of this type offers. */
        fun typeEntries(instanceType: InstanceType): List<SortBy> = when (instanceType) {
            InstanceType.Sonarr -> sonarrOps
            InstanceType.Radarr -> radarrOps
            InstanceType.Lidarr -> lidarrOps
            InstanceType.Bookshelf, InstanceType.Chaptarr -> readarrOps
            InstanceType.Prowlarr -> prowlarrOps
            else -> emptyList()
        }
    }
}
