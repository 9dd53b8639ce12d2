package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.navigation.ArrScreen
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.components.navigation.forwardSlideTransform
import com.ixdavo.arrmatey.ui.components.navigation.mediaNavEntries
import com.ixdavo.arrmatey.ui.components.navigation.popSlideTransform
import com.ixdavo.arrmatey.ui.helpers.LocalIsTabActive
import com.ixdavo.arrmatey.ui.screens.ArrLibraryScreen
import com.ixdavo.arrmatey.ui.screens.UnifiedLibraryScreen
import com.ixdavo.arrmatey.utils.toDetails
import com.ixdavo.arrmatey.utils.toMediaDetails
import com.ixdavo.arrmatey.utils.toSearch
import org.koin.compose.koinInject

/**
 * The tab of one *arr type (Shows, Movies, Music, Books, Audiobooks, Comics): the library of the
 * selected instance of [instanceTypes] at the root of the tab's back stack, and the media routes
 * above it. Without a [type] it is the Library tab: every instance's library (UnifiedLibraryScreen). [enabled] is whether the tab is a page of the home's pager (its top bar then opens the
 * drawer).
 */
@Composable
fun ArrTab(
    type: InstanceType?,
    windowSizeClass: WindowSizeClass,
    enabled: Boolean,
    instanceTypes: List<InstanceType>,
    navigationManager: NavigationManager = koinInject(),
    navigator: BaseNavigator,
) {
    val widthSizeClass = windowSizeClass.widthSizeClass
    val isExpanded = widthSizeClass == WindowWidthSizeClass.Expanded
    val isActive = LocalIsTabActive.current
    // A search opens the lookup of new items on this tab; an item opens its details here, as an item of its instance's type.
    val onSearch = remember(navigator) { { query: String, searchType: InstanceType, instanceId: Long? -> navigator.toSearch(query, searchType, instanceId) } }
    val instanceManager: InstanceManager = koinInject()
    val onItemClick = remember(navigator, type) {
        { media: ArrMedia, instanceId: Long? -> navigator.toMediaDetails(media, instanceId?.let { instanceManager.getArrRepository(it)?.instance?.type } ?: type, instanceId) }
    }
    NavDisplay(
        backStack = navigator.backStack,
        onBack = { navigator.backStack.removeLastOrNull() },
        transitionSpec = { forwardSlideTransform() },
        popTransitionSpec = { popSlideTransform() },
        predictivePopTransitionSpec = { popSlideTransform() },
        entryProvider = entryProvider {
            entry<ArrScreen.Library> {
                if (type == null) {
                    UnifiedLibraryScreen(
                        isWide = isExpanded,
                        isSearching = false,
                        onSearchInstance = { instance, instanceType, query -> navigator.toSearch(query, instanceType, instance.id) },
                        // The search across all instances (MediaScreen.GlobalSearch) on this tab.
                        onSearchAllInstances = remember(navigator) { ActivityTabLambda6(navigator, 8) },
                        onItemSelected = { instance, id, instanceType -> navigator.toDetails(itemId = id, instanceType = instanceType, instanceId = instance.id) },
                        onMediaServerSelected = null,
                    )
                } else {
                    ArrLibraryScreen(type, instanceTypes, isExpanded, enabled, onSearch, onItemClick)
                }
            }
            // As the Activity tab passes it: the preview offers its add sheet while the tab is shown.
            mediaNavEntries(navigator, isActive, enabled, type)
        },
    )
}
