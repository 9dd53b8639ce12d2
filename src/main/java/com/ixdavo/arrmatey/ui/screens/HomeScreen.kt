package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.navigation.NavigationContextKt
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarBottomPadding
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarVisible
import com.ixdavo.arrmatey.ui.screens.home.HomeBottomNavBar
import com.ixdavo.arrmatey.ui.components.navigation.DoubleBackToExit
import com.ixdavo.arrmatey.ui.screens.home.HomeDrawerContent
import com.ixdavo.arrmatey.ui.screens.home.HomeFloatingNavBar
import com.ixdavo.arrmatey.ui.screens.home.HomeMainContent
import com.ixdavo.arrmatey.ui.screens.home.HomeNavigationRail
import com.ixdavo.arrmatey.ui.screens.onboarding.AddInstanceSheet
import com.ixdavo.arrmatey.ui.sheets.TabCustomizationSheet
import com.ixdavo.arrmatey.ui.tabs.DownloadsTabKtExternalSyntheticLambda4
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The home shell: the tabs on the bar as pages of a pager, with a bottom bar, a floating bar or
 * (on wide screens) a rail to switch them, and a drawer with the other tabs and settings, which
 * open over the pager. The selected tab, the tab over the pager and the drawer's state live in
 * the navigation manager's [com.ixdavo.arrmatey.navigation.AppState], so any screen can move them.
 */
@Composable
fun HomeScreen(
    windowSizeClass: WindowSizeClass,
    navigationManager: NavigationManager = koinInject(),
    preferencesStore: DefaultPreferencesStore = koinInject(),
    activityQueueViewModel: ActivityQueueViewModel = koinViewModel(),
    tabManager: TabManager = koinInject(),
) {
    val appState = navigationManager.appState
    val tabConfiguration by tabManager.tabConfiguration.collectAsStateWithLifecycle()
    val tabs = tabConfiguration.visibleTabs
    val drawerTabs = tabConfiguration.drawerTabs
    val selectedTab by appState.selectedTab.collectAsStateWithLifecycle()
    val overlayTab by appState.overlayTab.collectAsStateWithLifecycle()
    val drawerExpanded = appState.drawerExpanded.collectAsStateWithLifecycle()
    val addInstanceSheetType by appState.addInstanceSheetType.collectAsStateWithLifecycle()
    val useServiceNavLogos by preferencesStore.useServiceNavLogos.collectAsStateWithLifecycle(false)
    val useFloatingNavigationBar by preferencesStore.useFloatingNavigationBar.collectAsStateWithLifecycle(false)
    val hideFloatingLabels by preferencesStore.hideFloatingNavigationBarLabels.collectAsStateWithLifecycle(false)
    val overlayTabBackOpensDrawer by preferencesStore.overlayTabBackOpensDrawer.collectAsStateWithLifecycle(false)
    val drawerGesturesEnabled by navigationManager.drawerGesturesEnabled.collectAsStateWithLifecycle()
    val queueItems by activityQueueViewModel.queueItems.collectAsStateWithLifecycle()
    val activityCount = queueItems.size

    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState { tabs.size }
    var showTabCustomizationSheet by remember { mutableStateOf(false) }
    var floatingBarHeight by remember { mutableIntStateOf(0) }
    val showNavigationRail = windowSizeClass.widthSizeClass != WindowWidthSizeClass.Compact

    // Falls back to the first tab on the bar when the selected one is gone from it.
    LaunchedEffect(tabs) {
        val selected = appState.selectedTab.value
        if (appState.overlayTab.value == null && (selected == null || selected !in tabs)) {
            tabs.firstOrNull()?.let(navigationManager::setSelectedTab)
        }
    }
    // The pager follows the selected tab.
    LaunchedEffect(selectedTab, tabs) {
        val index = tabs.indexOf(selectedTab)
        if (index >= 0 && index != pagerState.currentPage) pagerState.scrollToPage(index)
    }
    // The drawer follows the shared flag; a drawer closed by a swipe clears the flag.
    LaunchedEffect(drawerExpanded.value) { HomeScreenAsyncActions().syncDrawer(drawerState, drawerExpanded) }
    LaunchedEffect(drawerState) {
        snapshotFlow { drawerState.currentValue }.collect {
            if (it == DrawerValue.Closed) appState._drawerExpanded.value = false
        }
    }

    // The bar marks the tab over the pager if any, else the page on show.
    val activeTab = overlayTab ?: tabs.getOrNull(pagerState.currentPage) ?: selectedTab
    // Swiping the drawer open is allowed only at the root of the tab on show, and never over a
    // web page, whose own gestures come first.
    val activeNavigator = activeTab?.let { navigationManager.tabNavigators[it] }
    val atRoot = activeNavigator == null || activeNavigator.backStack.size <= 1
    val showNavigation = overlayTab == null && tabs.size > 1
    val onTabClick: (TabItem) -> Unit = remember(navigationManager) { { navigationManager.navigateToTab(it) } }
    val onCustomizeTabs: () -> Unit = remember { { showTabCustomizationSheet = true } }

    // Back at the root of the shell: over a tab in the drawer it closes that tab (or opens the drawer, as set); else it leaves the app.
    // Called before the tabs, whose back stacks come first while they have a screen to pop.
    DoubleBackToExit(overlayTab != null && overlayTabBackOpensDrawer, overlayTab != null, navigationManager = navigationManager)
    // The screens below reach the navigation manager through LocalNavigationManager.
    CompositionLocalProvider(NavigationContextKt.LocalNavigationManager provides navigationManager) {
        ModalNavigationDrawer(
            drawerContent = {
                ModalDrawerSheet(drawerState) {
                    HomeDrawerContent(
                        drawerTabs = drawerTabs,
                        activeTab = overlayTab,
                        useServiceNavLogos = useServiceNavLogos,
                        activityCount = activityCount,
                        onOpenSettings = remember(scope, navigationManager, drawerState) { HomeScreenLambda20(scope, navigationManager, drawerState, 0) },
                        onTabSelected = { tab ->
                            scope.launch {
                                navigationManager.navigateToTab(tab)
                                drawerState.close()
                            }
                        },
                        onHome = remember(scope, navigationManager, drawerState) { HomeScreenLambda20(scope, navigationManager, drawerState, 1) },
                    )
                }
            },
            drawerState = drawerState,
            gesturesEnabled = drawerGesturesEnabled && atRoot && overlayTab !is TabItem.CustomWebpage,
        ) {
            val content: @Composable () -> Unit = {
                HomeMainContent(overlayTab, tabs, pagerState, windowSizeClass, showNavigation)
            }
            when {
                showNavigationRail -> Row(Modifier.fillMaxSize()) {
                    if (showNavigation) {
                        HomeNavigationRail(
                            items = tabs,
                            selectedItem = selectedTab,
                            drawerTabs = drawerTabs,
                            useServiceNavLogos = useServiceNavLogos,
                            activityCount = activityCount,
                            onOpenDrawer = DownloadsTabKtExternalSyntheticLambda4(navigationManager, 7),
                            onItemClick = onTabClick,
                            onLongClick = onCustomizeTabs,
                        )
                    }
                    Box(Modifier.weight(1f)) { content() }
                }
                useFloatingNavigationBar -> Box(Modifier.fillMaxSize()) {
                    val bottomPadding = with(LocalDensity.current) { floatingBarHeight.toDp() }
                    CompositionLocalProvider(
                        LocalFloatingBarVisible provides showNavigation,
                        LocalFloatingBarBottomPadding provides bottomPadding,
                        content = content,
                    )
                    if (showNavigation) {
                        HomeFloatingNavBar(
                            items = tabs,
                            selectedItem = selectedTab,
                            useServiceNavLogos = useServiceNavLogos,
                            showLabels = !hideFloatingLabels,
                            activityCount = activityCount,
                            onItemClick = onTabClick,
                            onLongClick = onCustomizeTabs,
                            modifier = Modifier.align(Alignment.BottomCenter).onSizeChanged { floatingBarHeight = it.height },
                        )
                    }
                }
                else -> Scaffold(
                    bottomBar = {
                        if (showNavigation) {
                            HomeBottomNavBar(
                                items = tabs,
                                selectedItem = selectedTab,
                                useServiceNavLogos = useServiceNavLogos,
                                activityCount = activityCount,
                                onItemClick = onTabClick,
                                onLongClick = onCustomizeTabs,
                            )
                        }
                    },
                    contentWindowInsets = WindowInsets(0),
                ) { padding ->
                    Box(Modifier.fillMaxSize().padding(padding)) { content() }
                }
            }
        }
        if (showTabCustomizationSheet) {
            TabCustomizationSheet(onDismiss = { showTabCustomizationSheet = false }, store = preferencesStore, manager = tabManager)
        }
        // A screen asks for a new instance of a kind through the app state; dismissing clears it.
        addInstanceSheetType?.let { type ->
            AddInstanceSheet(
                onDismiss = remember(navigationManager) { DownloadsTabKtExternalSyntheticLambda4(navigationManager, 6) },
                initialType = type,
                existingUser = true,
            )
        }
    }
}
