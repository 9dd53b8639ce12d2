/*
 * Renders the requests tab as a NavDisplay over the requests navigator's back stack. The home key
 * shows RequestsScreen, whose media taps push details routes that the shared media entries then
 * render.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.navigation.SeerrScreen
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.ui.components.navigation.mediaNavEntries
import com.ixdavo.arrmatey.ui.screens.RequestsScreen
import com.ixdavo.arrmatey.utils.toDetails
import org.koin.compose.koinInject

/** The requests tab: its own back stack, from the requests screen to the media it opens. */
@Composable
fun SeerrTab(
    windowSizeClass: WindowSizeClass,
    navigationManager: NavigationManager = koinInject(),
    navigator: BaseNavigator = navigationManager.requests,
) {
    // Computed once and shared, so the requests list and the media entries switch layout at the
    // same width class.
    val isExpanded = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded
    // removeLastOrNull leaves an empty stack unchanged instead of throwing.
    NavDisplay(
        backStack = navigator.backStack,
        onBack = { navigator.backStack.removeLastOrNull() },
        entryProvider = entryProvider {
            entry<SeerrScreen.Home> {
                // A tmdbId that is not a Long opens nothing. A type of "tv" maps to
                // RequestType.Tv, and any other value maps to Movie.
                RequestsScreen(
                    sideBySide = isExpanded,
                    onOpenMedia = { tmdbId, type ->
                        if (tmdbId is Long) navigator.toDetails(tmdbId, if (type == "tv") RequestType.Tv else RequestType.Movie)
                    },
                )
            }
            // The third argument is true for Medium and Expanded widths and false only for
            // Compact.
            mediaNavEntries(navigator, isExpanded, windowSizeClass.widthSizeClass != WindowWidthSizeClass.Compact, null)
        },
    )
}
