/*
 * Describes each kind of service the app can talk to: its default port, API base path, status
 * endpoint used to test a connection, two links and two capability flags, plus the icons, sample
 * cover, aspect ratio and colour the UI shows for it. Constants pass their constructor values by
 * position, and the per-type resources come from `when` getters that cover every constant. Because
 * the ordinal is part of the contract, `order` and `arrs()` both depend on the declaration order,
 * and a new constant belongs in its group, not wherever it happens to fit.
 */
package com.ixdavo.arrmatey.instances.model

import androidx.compose.ui.graphics.Color
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.bazarr
import com.ixdavo.arrmatey.shared.bazarr_tab
import com.ixdavo.arrmatey.shared.bookshelf
import com.ixdavo.arrmatey.shared.bookshelf_tab
import com.ixdavo.arrmatey.shared.chaptarr
import com.ixdavo.arrmatey.shared.chaptarr_tab
import com.ixdavo.arrmatey.shared.kapowarr
import com.ixdavo.arrmatey.shared.kapowarr_mock_poster
import com.ixdavo.arrmatey.shared.kapowarr_tab
import com.ixdavo.arrmatey.shared.lidarr
import com.ixdavo.arrmatey.shared.lidarr_mock_cover
import com.ixdavo.arrmatey.shared.lidarr_tab
import com.ixdavo.arrmatey.shared.listenarr
import com.ixdavo.arrmatey.shared.listenarr_tab
import com.ixdavo.arrmatey.shared.prowlarr
import com.ixdavo.arrmatey.shared.prowlarr_tab
import com.ixdavo.arrmatey.shared.radarr
import com.ixdavo.arrmatey.shared.radarr_mock_poster
import com.ixdavo.arrmatey.shared.radarr_tab
import com.ixdavo.arrmatey.shared.readarr_mock_cover_portrait
import com.ixdavo.arrmatey.shared.seerr
import com.ixdavo.arrmatey.shared.seerr_tab
import com.ixdavo.arrmatey.shared.sonarr
import com.ixdavo.arrmatey.shared.sonarr_mock_poster
import com.ixdavo.arrmatey.shared.sonarr_tab
import com.ixdavo.arrmatey.shared.tautulli
import com.ixdavo.arrmatey.shared.tautulli_tab
import com.ixdavo.arrmatey.shared.tracearr
import com.ixdavo.arrmatey.shared.tracearr_tab
import com.ixdavo.arrmatey.utils.AspectRatio
import dev.icerock.moko.resources.ImageResource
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
    /**
     * Arguments follow the constructor order: name, port, API base, test endpoint, the two links,
     * then the activity-queue and notification flags.
     */
    Sonarr("Sonarr", 8989, "api/v3", "system/status", "https://github.com/Sonarr/Sonarr", "https://sonarr.tv", true, true),
    Radarr("Radarr", 7878, "api/v3", "system/status", "https://github.com/Radarr/Radarr", "https://radarr.video", true, true),
    Lidarr("Lidarr", 8686, "api/v1", "system/status", "https://github.com/Lidarr/Lidarr", "https://lidarr.audio", true, true),
    Bookshelf("Bookshelf", 8787, "api/v1", "system/status", "https://github.com/pennydreadful/bookshelf", "https://github.com/pennydreadful/bookshelf", true, true),
    Chaptarr("Chaptarr", 8789, "api/v1", "system/status", "https://github.com/chaptarr/chaptarr", "https://github.com/chaptarr/chaptarr", true, true),
    Listenarr("Listenarr", 5000, "api/v1", "system/status", "https://github.com/therobbiedavis/Listenarr", "https://github.com/therobbiedavis/Listenarr", true, true),
    /**
     * The only library type whose API base is a bare `api` and whose connection test reads
     * `system/about` rather than `system/status`.
     */
    Kapowarr("Kapowarr", 5656, "api", "system/about", "https://github.com/Casvt/Kapowarr", "https://casvt.github.io/Kapowarr", true, true),
    /**
     * From here on the two trailing flags are left out, so they default to false; only the first
     * seven constants support the activity queue and notifications.
     */
    Seerr("Seerr", 5055, "api/v1", "status", "https://github.com/seerr-team/seerr", "https://docs.seerr.dev"),
    Prowlarr("Prowlarr", 9696, "api/v1", "system/status", "https://github.com/Prowlarr/Prowlarr", "https://prowlarr.com"),
    Bazarr("Bazarr", 6767, "api", "system/status", "https://github.com/morpheus65535/bazarr", "https://www.bazarr.media"),
    /**
     * Its API base has three path segments, where every other constant has one or two.
     */
    Tracearr("Tracearr", 3000, "api/v1/public", "health", "https://github.com/connorgallopo/Tracearr", "https://github.com/connorgallopo/Tracearr"),
    /**
     * The only test endpoint that is a query string rather than a path; the semicolon ends the
     * constant list so members can follow.
     */
    Tautulli("Tautulli", 8181, "api/v2", "?cmd=status", "https://github.com/Tautulli/Tautulli", "https://tautulli.com");

    /** Position in lists of instances (the declaration order). */
    val order: Int get() = ordinal

    /**
     * A `when` with no `else`, so adding a constant will not compile until it has its own icon
     * here.
     */
    val icon: ImageResource
        get() = when (this) {
            Sonarr -> MR.images.sonarr
            Radarr -> MR.images.radarr
            Lidarr -> MR.images.lidarr
            Bookshelf -> MR.images.bookshelf
            Chaptarr -> MR.images.chaptarr
            Listenarr -> MR.images.listenarr
            Kapowarr -> MR.images.kapowarr
            Seerr -> MR.images.seerr
            Prowlarr -> MR.images.prowlarr
            Bazarr -> MR.images.bazarr
            Tracearr -> MR.images.tracearr
            Tautulli -> MR.images.tautulli
        }

    /**
     * The smaller image shown on the tab for this type; like `icon`, it needs a branch for every
     * constant.
     */
    val tabIcon: ImageResource
        get() = when (this) {
            Sonarr -> MR.images.sonarr_tab
            Radarr -> MR.images.radarr_tab
            Lidarr -> MR.images.lidarr_tab
            Bookshelf -> MR.images.bookshelf_tab
            Chaptarr -> MR.images.chaptarr_tab
            Listenarr -> MR.images.listenarr_tab
            Kapowarr -> MR.images.kapowarr_tab
            Seerr -> MR.images.seerr_tab
            Prowlarr -> MR.images.prowlarr_tab
            Bazarr -> MR.images.bazarr_tab
            Tracearr -> MR.images.tracearr_tab
            Tautulli -> MR.images.tautulli_tab
        }

    /** The sample cover the card customisation previews show; null for types without a library. */
    val mockCover: ImageResource?
        get() = when (this) {
            // Only the seven library types have a sample cover; every other type falls to the
            // `else` branch and gets null.
            Sonarr -> MR.images.sonarr_mock_poster
            Radarr -> MR.images.radarr_mock_poster
            Lidarr -> MR.images.lidarr_mock_cover
            // The two book types and the audiobook type share one portrait cover.
            Bookshelf, Chaptarr, Listenarr -> MR.images.readarr_mock_cover_portrait
            Kapowarr -> MR.images.kapowarr_mock_poster
            else -> null
        }

    /** Music covers are square; every other library shows posters. */
    val aspectRatio: AspectRatio
        get() = if (this == Lidarr) AspectRatio.Cover else AspectRatio.Poster

    /**
     * Each value is an ARGB literal with full opacity in the top byte; like the icons, every
     * constant needs its own branch.
     */
    val associatedColor: Color
        get() = when (this) {
            Sonarr -> Color(0xFF35C5F4)
            Radarr -> Color(0xFFFFC230)
            Lidarr -> Color(0xFF00A65B)
            Bookshelf -> Color(0xFFB8860B)
            Chaptarr -> Color(0xFF8E44AD)
            Listenarr -> Color(0xFF1ABC9C)
            Kapowarr -> Color(0xFFE74C3C)
            Seerr -> Color(0xFF6366F1)
            Prowlarr -> Color(0xFFE66000)
            Bazarr -> Color(0xFF4A90D9)
            Tracearr -> Color(0xFF10B981)
            Tautulli -> Color(0xFFE5A00D)
        }

    /** Id of the launcher shortcut that opens search for this type (see MainActivity). */
    val shortcutId: String get() = "search_${name.lowercase()}"

    /**
     * The seven types returned by `arrs()` are exactly the seven whose `supportsActivityQueue` and
     * `supportsNotifications` are true, in the same order as their ordinals 0 to 6.
     */
    companion object {
        /** The library managers, the types whose items make up the library. */
        fun arrs(): List<InstanceType> = listOf(Sonarr, Radarr, Lidarr, Bookshelf, Chaptarr, Listenarr, Kapowarr)
    }
}
