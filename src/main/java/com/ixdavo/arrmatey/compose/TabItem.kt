package com.ixdavo.arrmatey.compose

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.webpage.model.CustomWebpage as Webpage

/**
 * A destination of the home shell: a standard tab, the settings overlay or a custom web page.
 * [key] is what the tab preferences store for it.
 */
sealed interface TabItem {
    val key: String

    enum class Standard(val associatedType: InstanceType? = null) : TabItem {
        DASHBOARD,
        LIBRARY,
        SHOWS(InstanceType.Sonarr),
        MOVIES(InstanceType.Radarr),
        MUSIC(InstanceType.Lidarr),
        BOOKS(InstanceType.Bookshelf),
        AUDIOBOOKS(InstanceType.Listenarr),
        COMICS(InstanceType.Kapowarr),
        REQUESTS(InstanceType.Seerr),
        DISCOVER,
        CALENDAR,
        ACTIVITY,
        DOWNLOADS,
        BAZARR(InstanceType.Bazarr),
        PROWLARR(InstanceType.Prowlarr),
        MONITORING(InstanceType.Tracearr),
        MEDIA_LIBRARY;

        override val key: String get() = "standard_$name"
    }

    data object Settings : TabItem {
        override val key: String get() = "settings"
    }

    data class CustomWebpage(val webpage: Webpage) : TabItem {
        override val key: String get() = "webpage_${webpage.id}"
    }

    companion object {
        private val defaultVisible = listOf(
            Standard.DASHBOARD, Standard.LIBRARY, Standard.DISCOVER, Standard.ACTIVITY, Standard.CALENDAR
        )

        /** Keys of the standard tabs that the defaults leave hidden, in declaration order. */
        fun defaultHiddenKeys(): List<String> = Standard.entries.filter { it !in defaultVisible }.map { it.key }
    }
}
