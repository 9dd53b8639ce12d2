package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation3.runtime.entryProvider
import coil3.util.navigateToMediaServerItem
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.mediaserver.usecase.ResolveSonarrEpisodeUseCase
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.MediaServerLibraryScreen
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.components.navigation.TwoPaneMasterDetailNavDisplay
import com.ixdavo.arrmatey.ui.components.navigation.mediaNavEntries
import com.ixdavo.arrmatey.ui.screens.MediaLibraryAction
import com.ixdavo.arrmatey.ui.screens.MediaLibraryScreen
import org.koin.compose.koinInject

/**
 * The media library tab: the media servers' libraries at the root of its back stack, and the media
 * routes above them; an item of a library opens its details.
 */
@Composable
fun MediaLibraryTab(
    wsc: WindowSizeClass,
    isMainContent: Boolean,
    navigator: BaseNavigator = koinInject<NavigationManager>().navigatorFor(TabItem.Standard.MEDIA_LIBRARY),
    resolveSonarrEpisodeUseCase: ResolveSonarrEpisodeUseCase = koinInject(),
) {
    val expanded = wsc.widthSizeClass == WindowWidthSizeClass.Expanded
    val scope = rememberCoroutineScope()
    TwoPaneMasterDetailNavDisplay(
        navigator = navigator,
        expanded = expanded,
        zoomProgress = isMainContent,
        entries = entryProvider {
            entry<MediaServerLibraryScreen.Library> {
                MediaLibraryScreen(visible = true, selectable = !isMainContent, onAction = { action ->
                    when (action) {
                        is MediaLibraryAction.OpenItem -> navigator.navigateToMediaServerItem(action.item, scope, resolveSonarrEpisodeUseCase)
                    }
                })
            }
            mediaNavEntries(navigator, expanded, isMainContent, null)
        },
    )
}
