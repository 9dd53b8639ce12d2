/*
 * Shows the subtitle service's screens on the navigator's own back stack: the library pushes a
 * details route carrying an item's id and type, and the details screen pops back to it. The shared
 * media routes are added after the two subtitle routes.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.BazarrScreen
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.components.navigation.mediaNavEntries
import com.ixdavo.arrmatey.ui.screens.BazarrDetailsScreen
import org.koin.compose.koinInject
import com.ixdavo.arrmatey.ui.screens.BazarrScreen as BazarrLibraryScreen

/**
 * The subtitle service's tab: its library ([BazarrScreen.Library]) and an item's details
 * ([BazarrScreen.Details]) on the tab's own back stack, with the media routes every tab has.
 */
@Composable
fun BazarrTab(
    windowSizeClass: WindowSizeClass,
    enabled: Boolean,
    navigationManager: NavigationManager = koinInject(),
    navigator: BaseNavigator = navigationManager.bazarr,
) {
    val widthSizeClass = windowSizeClass.widthSizeClass
    val isExpanded = widthSizeClass == WindowWidthSizeClass.Expanded
    // System back and the details screen's back both call popBackStack on the same navigator.
    NavDisplay(
        backStack = navigator.backStack,
        onBack = { navigator.popBackStack() },
        entryProvider = entryProvider {
            entry<BazarrScreen.Library> {
                // enabled is passed through to the library screen unchanged.
                BazarrLibraryScreen(enabled, onNavigate = { id, type -> navigator.push(BazarrScreen.Details(id, type)) })
            }
            entry<BazarrScreen.Details> { route ->
                BazarrDetailsScreen(route.id, route.type, onBack = { navigator.popBackStack() })
            }
            // The media routes get isExpanded, enabled and no instance type.
            mediaNavEntries(navigator, isExpanded, enabled, null)
        },
    )
}
