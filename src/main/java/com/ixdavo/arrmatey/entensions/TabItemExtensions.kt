/*
 * Maps navigation tabs to what the navigation bars draw: a material icon and a label resource for
 * each standard tab, a composable label for every tab kind, and an icon composable that can swap
 * in a service logo and a badge. The two mappings over TabItem.Standard have no else branch, so a
 * new standard tab fails to compile until it gets both an icon and a label. label reads the label
 * mapping, and TabItemIcon falls back to the icon mapping when no logo is used.
 */
package com.ixdavo.arrmatey.entensions

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material.icons.filled.TravelExplore
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.activity
import com.ixdavo.arrmatey.shared.audiobooks
import com.ixdavo.arrmatey.shared.bazarr
import com.ixdavo.arrmatey.shared.books
import com.ixdavo.arrmatey.shared.comics
import com.ixdavo.arrmatey.shared.dashboard
import com.ixdavo.arrmatey.shared.discover
import com.ixdavo.arrmatey.shared.downloads
import com.ixdavo.arrmatey.shared.library
import com.ixdavo.arrmatey.shared.media_library
import com.ixdavo.arrmatey.shared.monitoring
import com.ixdavo.arrmatey.shared.movies
import com.ixdavo.arrmatey.shared.music
import com.ixdavo.arrmatey.shared.requests
import com.ixdavo.arrmatey.shared.schedule
import com.ixdavo.arrmatey.shared.prowlarr
import com.ixdavo.arrmatey.shared.series
import com.ixdavo.arrmatey.shared.settings
import com.ixdavo.arrmatey.utils.mokoString
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.painterResource

/** The material icon of a standard tab, drawn when no service logo stands for it. */
val TabItem.Standard.androidIcon: ImageVector
    get() = when (this) {
        TabItem.Standard.DASHBOARD -> Icons.Filled.Dashboard
        TabItem.Standard.LIBRARY -> Icons.Filled.VideoLibrary
        TabItem.Standard.SHOWS -> Icons.Filled.Tv
        TabItem.Standard.MOVIES -> Icons.Filled.Movie
        TabItem.Standard.MUSIC -> Icons.Filled.LibraryMusic
        TabItem.Standard.BOOKS -> Icons.AutoMirrored.Filled.MenuBook
        TabItem.Standard.AUDIOBOOKS -> Icons.Filled.Headphones
        TabItem.Standard.COMICS -> Icons.Filled.AutoStories
        TabItem.Standard.REQUESTS -> Icons.Filled.PlaylistAdd
        TabItem.Standard.DISCOVER -> Icons.Filled.Explore
        TabItem.Standard.CALENDAR -> Icons.Filled.CalendarMonth
        // The activity tab is drawn with the vertical-swap arrows icon.
        TabItem.Standard.ACTIVITY -> Icons.Filled.SwapVert
        TabItem.Standard.DOWNLOADS -> Icons.Filled.Download
        TabItem.Standard.BAZARR -> Icons.Filled.Subtitles
        TabItem.Standard.PROWLARR -> Icons.Filled.TravelExplore
        TabItem.Standard.MONITORING -> Icons.Filled.Insights
        TabItem.Standard.MEDIA_LIBRARY -> Icons.Filled.PlayCircle
    }

/** The name a tab goes by on the bar, the rail and in the drawer. */
val TabItem.Standard.labelResource: StringResource
    get() = when (this) {
        TabItem.Standard.DASHBOARD -> MR.strings.dashboard
        TabItem.Standard.LIBRARY -> MR.strings.library
        // SHOWS is labelled with the series string, so the enum name and the shown name differ.
        TabItem.Standard.SHOWS -> MR.strings.series
        TabItem.Standard.MOVIES -> MR.strings.movies
        TabItem.Standard.MUSIC -> MR.strings.music
        TabItem.Standard.BOOKS -> MR.strings.books
        TabItem.Standard.AUDIOBOOKS -> MR.strings.audiobooks
        TabItem.Standard.COMICS -> MR.strings.comics
        TabItem.Standard.REQUESTS -> MR.strings.requests
        TabItem.Standard.DISCOVER -> MR.strings.discover
        // CALENDAR is labelled with the schedule string.
        TabItem.Standard.CALENDAR -> MR.strings.schedule
        TabItem.Standard.ACTIVITY -> MR.strings.activity
        TabItem.Standard.DOWNLOADS -> MR.strings.downloads
        TabItem.Standard.BAZARR -> MR.strings.bazarr
        TabItem.Standard.PROWLARR -> MR.strings.prowlarr
        TabItem.Standard.MONITORING -> MR.strings.monitoring
        TabItem.Standard.MEDIA_LIBRARY -> MR.strings.media_library
    }

/**
 * The when covers the three tab kinds without an else, so TabItem has exactly these: Standard, the
 * Settings object and CustomWebpage.
 */
@Composable
fun TabItem.label(): String = when (this) {
    is TabItem.Standard -> mokoString(labelResource)
    // Settings is a single object, so it is matched by equality rather than by type.
    TabItem.Settings -> mokoString(MR.strings.settings)
    is TabItem.CustomWebpage -> webpage.name
}

/**
 * The tab's icon: its service's logo when [useServiceLogo] is on and the tab stands for one kind of
 * service, else its material icon. The activity tab carries [activityCount] as a badge while the
 * queue holds anything.
 */
@Composable
fun TabItemIcon(item: TabItem, useServiceLogo: Boolean, activityCount: Int) {
    // The same 24 dp size applies to every branch, logos included.
    val modifier = Modifier.size(24.dp)
    // The logo is null for any tab that is not standard and for standard tabs without an
    // associated type.
    val logo = (item as? TabItem.Standard)?.associatedType?.tabIcon
    // Wrapped in one lambda so the badged and the plain paths draw the same icon.
    val icon: @Composable () -> Unit = {
        when {
            // A logo wins only when the setting is on. No icon carries a content description.
            useServiceLogo && logo != null -> Icon(painterResource(logo), contentDescription = null, modifier = modifier)
            // A standard tab without a logo, or with logos turned off, gets its material icon from
            // androidIcon.
            item is TabItem.Standard -> Icon(item.androidIcon, contentDescription = null, modifier = modifier)
            item is TabItem.CustomWebpage -> Icon(Icons.Filled.Public, contentDescription = null, modifier = modifier)
            else -> Icon(Icons.Filled.Settings, contentDescription = null, modifier = modifier)
        }
    }
    // Only the activity tab is badged, and only for a positive count: 3 shows "3", while 0 or less
    // draws the plain icon.
    if (item == TabItem.Standard.ACTIVITY && activityCount > 0) {
        BadgedBox(badge = { Badge { Text(activityCount.toString()) } }) { icon() }
    } else {
        icon()
    }
}
