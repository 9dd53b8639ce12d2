/*
 * Shows the calendar inside a two-pane master-detail display and turns a tapped release into a
 * details route. CalendarTab puts the home screen at the root with the media routes above it.
 * navigateToDetails, which the dashboard's calendar lines also call, picks the item whose details
 * open and the instance they come from.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.entryProvider
import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.viewmodel.CalendarViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.CalendarScreen
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.components.navigation.TwoPaneMasterDetailNavDisplay
import com.ixdavo.arrmatey.ui.components.navigation.mediaNavEntries
import com.ixdavo.arrmatey.ui.screens.CalendarHomeScreen
import com.ixdavo.arrmatey.utils.toDetails
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/** The calendar tab: its home screen at the root of its back stack, and the media routes above it. */
@Composable
fun CalendarTab(
    wsc: WindowSizeClass,
    showDetail: Boolean,
    model: CalendarViewModel = koinViewModel<CalendarViewModel>(),
    manager: NavigationManager = koinInject<NavigationManager>(),
    navigator: BaseNavigator = manager.calendar,
) {
    // Only the Expanded width counts as expanded; the home screen's first flag is true for any
    // width above Compact, so medium width gets it as well.
    val expanded = wsc.widthSizeClass == WindowWidthSizeClass.Expanded
    TwoPaneMasterDetailNavDisplay(
        navigator = navigator,
        expanded = expanded,
        zoomProgress = showDetail,
        entries = entryProvider {
            entry<CalendarScreen.Home> {
                // The release callback receives the instance id as Any? and forwards it unchanged;
                // navigateToDetails checks its type.
                CalendarHomeScreen(
                    wsc.widthSizeClass != WindowWidthSizeClass.Compact,
                    expanded,
                    { instanceId, entry -> navigator.navigateToDetails(instanceId, entry) },
                    viewModel = model,
                )
            }
            mediaNavEntries(navigator, expanded, showDetail, null)
        },
    )
}

/** A release opens the details of its item (an episode those of its series) in its instance. */
fun BaseNavigator.navigateToDetails(instanceId: Any?, entry: CalendarEntry) {
    // Uses the given id only when it is a Long; null or any other type falls back to the release's
    // own instanceId, so navigateToDetails(null, entry) opens in the entry's instance.
    val id = instanceId as? Long ?: entry.item.instanceId
    // An episode opens its series with the episode id, an album its artist and a book its author,
    // while a movie and an audiobook open themselves; the title, and a movie's year, go along as
    // the initial values to show.
    when (val item = entry.item) {
        is Episode -> toDetails(item.seriesId, instanceType = InstanceType.Sonarr, instanceId = id, episodeId = item.id, initialTitle = item.series?.title)
        is ArrMovie -> toDetails(item.id, instanceType = InstanceType.Radarr, instanceId = id, initialTitle = item.title, initialYear = item.year)
        is ArrAlbum -> toDetails(item.artistId, instanceType = InstanceType.Lidarr, instanceId = id, initialTitle = item.artist?.title)
        is Book -> toDetails(item.authorId, instanceType = InstanceType.Bookshelf, instanceId = id, initialTitle = item.authorTitle)
        is Audiobook -> toDetails(item.id, instanceType = InstanceType.Listenarr, instanceId = id, initialTitle = item.title)
    }
}
