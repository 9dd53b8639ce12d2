package com.ixdavo.arrmatey.discover.model

import androidx.compose.ui.graphics.Color
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import dev.icerock.moko.resources.ImageResource

/**
 * A search filter; id identifies it and matches decides whether a result passes. Written in
 * Kotlin so that Kotlin callers reach SearchFilter.Instance and SearchFilter.MediaServer;
 * SearchFilter.java, SearchFilter$Instance.java and SearchFilter$MediaServer.java stay out of the
 * build as repeats of this file.
 */
sealed interface SearchFilter {
    val id: String
    val displayName: String
    val icon: ImageResource
    val color: Color

    fun matches(result: SearchResult): Boolean

    /**
     * Filter for one instance type. Every other field is derived from the type, so equality and
     * hash use the type alone.
     */
    data class Instance(val type: InstanceType) : SearchFilter {
        // The prefix keeps these ids apart from the mediaserver_ ids of media server filters, even
        // when the type names are the same.
        override val id: String get() = "instance_${type.name}"
        override val displayName: String get() = type.name
        override val icon: ImageResource get() = type.tabIcon
        override val color: Color get() = type.associatedColor

        // Seerr media and person results match only the Seerr filter. Media server results never
        // match an instance filter.
        override fun matches(result: SearchResult): Boolean = when (result) {
            is SearchResult.ArrMediaResult -> result.instanceType == type
            is SearchResult.SeerrMediaResult, is SearchResult.SeerrPersonResult -> type == InstanceType.Seerr
            is SearchResult.MediaServerResult -> false
        }
    }

    /**
     * Filter for one media server type. The remaining fields derive from serverType, which alone
     * decides equality and hash.
     */
    data class MediaServer(val serverType: MediaServerType) : SearchFilter {
        // The prefix keeps these ids distinct from instance filter ids that use the same name.
        override val id: String get() = "mediaserver_${serverType.name}"
        override val displayName: String get() = serverType.name
        override val icon: ImageResource get() = serverType.tabIcon
        override val color: Color get() = serverType.brandColor

        // Only media server results of the same server type pass.
        override fun matches(result: SearchResult): Boolean =
            result is SearchResult.MediaServerResult && result.serverType == serverType
    }
}
