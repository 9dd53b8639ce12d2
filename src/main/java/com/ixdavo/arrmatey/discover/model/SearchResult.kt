package com.ixdavo.arrmatey.discover.model

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of the global search: an item of an arr library, a Seerr title or person, or a
 * media-server item. [originalRank] is the position in its source's own list, which the
 * weaving scores; [searchFilter] is the filter chip the result falls under.
 */
sealed interface SearchResult {
    val id: String
    val title: String
    val cleanTitle: String
    val year: Int?
    val voteCount: Int
    val voteAverage: Double
    val popularity: Double
    val instanceType: InstanceType?
    val originalRank: Int
    val searchFilter: SearchFilter

    /** An item of an arr library; [mediaServerId] and [mediaServerLabel] name the server that also holds it. */
    data class ArrMediaResult(
        val media: ArrMedia,
        val instanceId: Long,
        override val originalRank: Int,
        override val instanceType: InstanceType,
        val mediaServerId: MediaServerType? = null,
        val mediaServerLabel: String? = null,
    ) : SearchResult {
        override val id: String get() = "arr_${instanceId}_${media.id}"
        override val title: String get() = media.title
        override val cleanTitle: String get() = media.cleanTitle
        override val year: Int? get() = media.year
        override val voteCount: Int get() = 0
        override val voteAverage: Double get() = media.ratingScore()
        override val popularity: Double get() = 0.0
        override val searchFilter: SearchFilter get() = SearchFilter.Instance(instanceType)
    }

    /** A movie or series that Seerr found. */
    data class SeerrMediaResult(val result: DiscoverResult, override val originalRank: Int = 0) : SearchResult {
        override val id: String get() = "seerr_${result.mediaType.name}_${result.id}"
        override val title: String get() = result.title ?: result.name ?: ""
        override val cleanTitle: String get() = title
        override val year: Int? get() = (result.releaseDate ?: result.firstAirDate)?.take(4)?.toIntOrNull()
        override val voteCount: Int get() = result.voteCount ?: 0
        override val voteAverage: Double get() = result.voteAverage ?: 0.0
        override val popularity: Double get() = result.popularity ?: 0.0
        override val instanceType: InstanceType get() = InstanceType.Seerr
        override val searchFilter: SearchFilter get() = SearchFilter.Instance(InstanceType.Seerr)
    }

    /** A person that Seerr found. */
    data class SeerrPersonResult(val result: DiscoverResult, override val originalRank: Int = 0) : SearchResult {
        override val id: String get() = "seerr_person_${result.id}"
        override val title: String get() = result.name ?: result.title ?: ""
        override val cleanTitle: String get() = title
        override val year: Int? get() = null
        override val voteCount: Int get() = 0
        override val voteAverage: Double get() = 0.0
        override val popularity: Double get() = result.popularity ?: 0.0
        override val instanceType: InstanceType get() = InstanceType.Seerr
        override val searchFilter: SearchFilter get() = SearchFilter.Instance(InstanceType.Seerr)
    }

    /**
     * Search result from a media server.
     * Wraps UnifiedMediaItem to provide SearchResult interface for unified search.
     */
    @Serializable
    @SerialName("com.ixdavo.arrmatey.discover.model.SearchResult.MediaServerResult")
    data class MediaServerResult(
        val item: UnifiedMediaItem,
        val serverType: MediaServerType,
        val serverLabel: String,
        override val originalRank: Int = 0
    ) : SearchResult {
        // SearchResult interface implementation
        override val id: String = "mediaserver_${serverType.name.lowercase()}_${item.id}"
        override val title: String = item.title
        override val cleanTitle: String = item.title
        override val year: Int? = item.year
        /**
         * The item carries no vote count, popularity or instance type, so these start at 0, 0.0 and
         * null; they are var so they can be set after construction.
         */
        override var voteCount: Int = 0
        /**
         * A missing rating falls back to 0.0, so unrated items read as rated zero.
         */
        override val voteAverage: Double = item.rating ?: 0.0
        override var popularity: Double = 0.0
        override var instanceType: InstanceType? = null

        /**
         * Built from serverType on each read, so each media server type gets its own filter.
         */
        override val searchFilter: SearchFilter
            get() = SearchFilter.MediaServer(serverType)
    }
}
