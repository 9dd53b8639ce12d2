package com.ixdavo.arrmatey.instances.model

import kotlinx.serialization.Serializable

/**
 * The kinds of service an instance can point at. Several callers switch on the ordinal (library
 * filters, sort options, image-request auth), so the declaration order is part of the contract:
 * the library managers first (0-6), then Seerr, Prowlarr, Bazarr and the playback monitors.
 */
@Serializable
enum class InstanceType(
    val displayName: String,
    val defaultPort: Int,
    val apiBase: String,
    val testEndpoint: String,
    val github: String,
    val website: String,
    val supportsActivityQueue: Boolean = false,
    val supportsNotifications: Boolean = false,
) {
    Sonarr("Sonarr", 8989, "api/v3", "system/status", "https://github.com/Sonarr/Sonarr", "https://sonarr.tv", true, true),
    Radarr("Radarr", 7878, "api/v3", "system/status", "https://github.com/Radarr/Radarr", "https://radarr.video", true, true),
    Lidarr("Lidarr", 8686, "api/v1", "system/status", "https://github.com/Lidarr/Lidarr", "https://lidarr.audio", true, true),
    Bookshelf("Bookshelf", 8787, "api/v1", "system/status", "https://github.com/pennydreadful/bookshelf", "https://github.com/pennydreadful/bookshelf", true, true),
    Chaptarr("Chaptarr", 8789, "api/v1", "system/status", "https://github.com/chaptarr/chaptarr", "https://github.com/chaptarr/chaptarr", true, true),
    Listenarr("Listenarr", 5000, "api/v1", "system/status", "https://github.com/therobbiedavis/Listenarr", "https://github.com/therobbiedavis/Listenarr", true, true),
    Kapowarr("Kapowarr", 5656, "api", "system/about", "https://github.com/Casvt/Kapowarr", "https://casvt.github.io/Kapowarr", true, true),
    Seerr("Seerr", 5055, "api/v1", "status", "https://github.com/seerr-team/seerr", "https://docs.seerr.dev"),
    Prowlarr("Prowlarr", 9696, "api/v1", "system/status", "https://github.com/Prowlarr/Prowlarr", "https://prowlarr.com"),
    Bazarr("Bazarr", 6767, "api", "system/status", "https://github.com/morpheus65535/bazarr", "https://www.bazarr.media"),
    Tracearr("Tracearr", 3000, "api/v1/public", "health", "https://github.com/connorgallopo/Tracearr", "https://github.com/connorgallopo/Tracearr"),
    Tautulli("Tautulli", 8181, "api/v2", "?cmd=status", "https://github.com/Tautulli/Tautulli", "https://tautulli.com");

    /** Position in lists of instances (the declaration order). */
    val order: Int get() = ordinal

    /** Id of the launcher shortcut that opens search for this type (see MainActivity). */
    val shortcutId: String get() = "search_${name.lowercase()}"

    companion object {
        /** The library managers, the types whose items make up the library. */
        fun arrs(): List<InstanceType> = listOf(Sonarr, Radarr, Lidarr, Bookshelf, Chaptarr, Listenarr, Kapowarr)
    }
}
