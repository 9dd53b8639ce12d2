package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.components.navigation.mediaNavEntries
import com.ixdavo.arrmatey.ui.components.navigation.monitoringNavEntries
import org.koin.compose.koinInject

@Composable
fun MonitoringTab(
    windowSizeClass: WindowSizeClass,
    enabled: Boolean,
    navigationManager: NavigationManager = koinInject(),
    navigator: BaseNavigator = navigationManager.tracearr,
) {
    val widthSizeClass = windowSizeClass.widthSizeClass
    val isExpanded = widthSizeClass == WindowWidthSizeClass.Expanded
    val isNotCompact = widthSizeClass != WindowWidthSizeClass.Compact
    val backStack = navigator.backStack
    NavDisplay(
        backStack = backStack,
        onBack = { navigator.backStack.removeLastOrNull() },
        transitionSpec = {
            slideInHorizontally(initialOffsetX = { it }) togetherWith slideOutHorizontally(targetOffsetX = { -it })
        },
        popTransitionSpec = {
            slideInHorizontally(initialOffsetX = { -it }) togetherWith slideOutHorizontally(targetOffsetX = { it })
        },
        predictivePopTransitionSpec = { _ ->
            slideInHorizontally(initialOffsetX = { -it }) togetherWith slideOutHorizontally(targetOffsetX = { it })
        },
        entryProvider = entryProvider {
            monitoringNavEntries(navigator, isExpanded, isNotCompact, enabled, null)
            mediaNavEntries(navigator, isExpanded, enabled, null)
        },
    )
}
