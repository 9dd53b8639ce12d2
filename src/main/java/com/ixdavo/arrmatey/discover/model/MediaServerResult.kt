/*
 * Adapts one media server item to the SearchResult shape used by unified search, copying title,
 * year and rating from the item when constructed. The result type is tied to its server type
 * through the id prefix and the search filter.
 */
package com.ixdavo.arrmatey.discover.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
    val originalRank: Int = 0
) : SearchResult {
    // SearchResult interface implementation
    override val id: String = "mediaserver_${serverType.name.lowercase()}_${item.id}"
    override val title: String = item.title
    override val cleanTitle: String = item.title
    override val year: Int? = item.year
    /**
     * Declared in the class body, so data-class equality and copy ignore it; it starts at zero and
     * may be reassigned later.
     */
    override var voteCount: Int = 0
    /**
     * A missing rating becomes 0.0.
     */
    override val voteAverage: Double = item.rating ?: 0.0
    override var popularity: Double = 0.0
    override var instanceType: InstanceType? = null

    /**
     * Rebuilt from serverType on each read rather than stored.
     */
    override val searchFilter: SearchFilter
        get() = SearchFilter.MediaServer(serverType)
}
