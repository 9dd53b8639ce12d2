package com.ixdavo.arrmatey.ui.components.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.MediaScreen
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.navigation.getNavigationManager
import com.ixdavo.arrmatey.ui.screens.ArrSearchScreen

/**
 * The media routes ([MediaScreen]) that every tab registers on its own back stack, each drawn
 * with [navigator] for going back and on. [type] is the tab's instance type, used where a route
 * carries none.
 *
 * Registered so far: Search. The other routes go in as their screens come into the build:
 * Details (UnifiedMediaDetailsScreen), Preview (MediaPreviewScreen), PersonDetails
 * (SeerrPersonDetailsScreen), BookDetails (BookDetailsScreen), GlobalSearch (UnifiedSearchScreen),
 * TracearrUser (TracearrUserScreen), PersonWebView (WebViewScreen), EpisodeDetails
 * (EpisodeDetailsScreen) and the release searches (InteractiveSearchScreen).
 */
fun EntryProviderScope<NavKey>.mediaNavEntries(
    navigator: BaseNavigator,
    displayOption: Boolean,
    secondaryDisplayOption: Boolean,
    type: InstanceType?,
) {
    entry<MediaScreen.Search> { route ->
        val searchType = route.type ?: type
        if (searchType != null) {
            val navigationManager = getNavigationManager()
            ArrSearchScreen(
                query = route.query,
                type = searchType,
                onBack = { navigator.popBackStack() },
                // The chosen item opens on the tab of its type: show that tab.
                onSelect = { navigationManager.navigateToTab(NavigationManager.tabFor(it)) },
                libraryId = route.instanceId,
            )
        }
    }
}
