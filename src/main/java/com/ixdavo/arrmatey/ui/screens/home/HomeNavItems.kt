/*
 * Provides the home shell's navigation surfaces and maps each tab to its screen. The bottom bar
 * and the rail both build their entries from NavItem, which draws an icon on a pill and a label
 * below, and which plays haptic feedback on long press. The floating bar wraps
 * FloatingNavigationBar. TabItemContent sends Settings and custom web pages to their own screens
 * and standard tabs to StandardTabContent, which chooses the screen and decides how isMainContent
 * reaches it.
 */
package com.ixdavo.arrmatey.ui.screens.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.entensions.TabItemIcon
import com.ixdavo.arrmatey.entensions.label
import com.ixdavo.arrmatey.ui.components.appbar.FloatingNavigationBar
import com.ixdavo.arrmatey.ui.helpers.LocalIsTabActive
import com.ixdavo.arrmatey.ui.screens.CustomWebpageViewerScreen
import com.ixdavo.arrmatey.ui.tabs.BazarrTab
import com.ixdavo.arrmatey.ui.tabs.ProwlarrTab
import com.ixdavo.arrmatey.ui.tabs.DiscoverTab
import com.ixdavo.arrmatey.ui.tabs.DashboardTab
import com.ixdavo.arrmatey.ui.tabs.SeerrTab
import com.ixdavo.arrmatey.ui.tabs.ArrTab
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationManager
import org.koin.compose.koinInject
import com.ixdavo.arrmatey.ui.tabs.SettingsTab
import com.ixdavo.arrmatey.ui.tabs.ActivityTab
import com.ixdavo.arrmatey.ui.tabs.DownloadsTab
import com.ixdavo.arrmatey.ui.tabs.MediaLibraryTab
import com.ixdavo.arrmatey.ui.tabs.MonitoringTab
import com.ixdavo.arrmatey.ui.tabs.CalendarTab

/** The tab's name, on one line. */
@Composable
internal fun TabLabel(item: TabItem) {
    // Labels stay on one line and end with an ellipsis when the item is too narrow.
    Text(item.label(), maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/**
 * The bottom bar of the home shell: one item per tab on the bar, sharing the width. A long press
 * on any item runs [onLongClick] (the shell opens the tab customization sheet).
 */
@Composable
fun HomeBottomNavBar(
    items: List<TabItem>,
    selectedItem: TabItem?,
    useServiceNavLogos: Boolean,
    activityCount: Int,
    onItemClick: (TabItem) -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bar is drawn on the surfaceContainer colour.
    Surface(modifier = modifier, color = MaterialTheme.colorScheme.surfaceContainer) {
        // Insets padding keeps the items clear of the system bars at the sides and bottom, inside
        // a fixed 80 dp height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom))
                .height(80.dp)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each item gets weight 1, so n items split the row's width into n equal parts.
            for (item in items) {
                // Keyed on onItemClick and item, the remembered callback is rebuilt only when one
                // of them changes, not on every recomposition.
                val onClick = remember(onItemClick, item) { `HomeBottomNavBarKt$$ExternalSyntheticLambda0`(onItemClick, item, 0) }
                // An item is selected when it equals selectedItem; a null selection leaves every
                // item unselected.
                HomeBottomNavItem(
                    selected = item == selectedItem,
                    onClick = { onClick() },
                    onLongClick = onLongClick,
                    icon = { TabItemIcon(item, useServiceNavLogos, activityCount) },
                    label = { TabLabel(item) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/** One item of the bottom bar: the icon on a pill that fills when selected, the label below. */
@Composable
fun HomeBottomNavItem(
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bottom-bar item passes the caller's modifier unchanged and label id 0.
    NavItem(selected, onClick, onLongClick, icon, label, modifier, 0)
}

/** One item of the navigation rail; it looks like a bottom-bar item. */
@Composable
fun HomeNavigationRailItem(
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The rail item adds 4 dp of vertical padding and passes label id 2; otherwise it is drawn
    // just like a bottom-bar item.
    NavItem(selected, onClick, onLongClick, icon, label, modifier.padding(vertical = 4.dp), 2)
}

/**
 * Shared body of the bottom-bar and rail items: handles clicks, draws the pill, and colours the
 * icon and label by selection.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun NavItem(
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier,
    labelId: Byte,
) {
    // Haptics are read here so the remembered long-press handler is rebuilt if the feedback object
    // changes.
    val haptics = LocalHapticFeedback.current
    // The haptic plays before the long-press action runs.
    val onLongPress = remember(haptics, onLongClick) { `HomeBottomNavBarKt$$ExternalSyntheticLambda8`(haptics, onLongClick, 0) }
    val scheme = MaterialTheme.colorScheme
    // Role.Tab marks the item as a tab for accessibility; a tap runs onClick and a long press runs
    // the haptic handler.
    Column(
        modifier = modifier.combinedClickable(role = Role.Tab, onLongClick = { onLongPress() }, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A selected pill fills with secondaryContainer on a circle shape, while an unselected one
        // stays transparent; the padding gives it its width.
        Box(
            modifier = Modifier
                .background(if (selected) scheme.secondaryContainer else Color.Transparent, CircleShape)
                .padding(horizontal = 20.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is tinted onSecondaryContainer on a selected pill and onSurfaceVariant
            // otherwise.
            CompositionLocalProvider(
                LocalContentColor provides if (selected) scheme.onSecondaryContainer else scheme.onSurfaceVariant,
                content = icon,
            )
        }
        // The label's style (bold when selected) is the bar's label body; its colour comes from here.
        CompositionLocalProvider(LocalContentColor provides if (selected) scheme.onSurface else scheme.onSurfaceVariant) {
            `HomeBottomNavBarKt$$ExternalSyntheticLambda5`(selected, label as ComposableLambda, labelId).invoke(currentComposer, 0)
        }
    }
}

/**
 * The rail that stands in for the bottom bar on wide screens. Its header opens the drawer when
 * some tabs live only there; the items are centred on the rail's height.
 */
@Composable
fun HomeNavigationRail(
    items: List<TabItem>,
    selectedItem: TabItem?,
    drawerTabs: List<TabItem>,
    useServiceNavLogos: Boolean,
    activityCount: Int,
    onOpenDrawer: () -> Unit,
    onItemClick: (TabItem) -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The rail receives the caller's modifier unchanged.
    NavigationRail(
        modifier = modifier,
        header = if (drawerTabs.isNotEmpty()) {
            {
                IconButton(onClick = onOpenDrawer) {
                    Icon(Icons.Filled.Menu, contentDescription = null)
                }
            }
        } else {
            null
        },
    ) {
        `HomeNavigationRailKt$$ExternalSyntheticLambda8`(items, selectedItem, onItemClick, onLongClick, useServiceNavLogos, activityCount)
            .invoke(this, currentComposer, 0)
    }
}

/** The floating form of the bottom bar, for those who choose it in the navigation settings. */
@Composable
fun HomeFloatingNavBar(
    items: List<TabItem>,
    selectedItem: TabItem?,
    useServiceNavLogos: Boolean,
    showLabels: Boolean,
    activityCount: Int,
    onItemClick: (TabItem) -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
) {
    // visible goes straight to FloatingNavigationBar and defaults to true.
    FloatingNavigationBar(modifier = modifier, visible = visible) {
        `HomeFloatingNavBarKt$$ExternalSyntheticLambda1`(items, selectedItem, onItemClick, onLongClick, showLabels, useServiceNavLogos, activityCount)
            .invoke(this, currentComposer, 0)
    }
}

/**
 * What a tab shows. [isMainContent] is true for a page of the pager among several tabs, false for
 * a tab opened over the pager (from the drawer) or the only tab.
 */
@Composable
fun TabItemContent(item: TabItem, windowSizeClass: WindowSizeClass, isMainContent: Boolean) {
    // Settings and custom web pages bypass StandardTabContent, so isMainContent does not reach
    // them.
    when (item) {
        is TabItem.Standard -> StandardTabContent(item, windowSizeClass, isMainContent)
        TabItem.Settings -> SettingsTab(windowSizeClass)
        is TabItem.CustomWebpage -> CustomWebpageViewerScreen(item.webpage.id)
    }
}

/** The screen of a standard tab. */
@Composable
fun StandardTabContent(item: TabItem.Standard, windowSizeClass: WindowSizeClass, isMainContent: Boolean) {
    when (item) {
        // Dashboard, Bazarr, Media Library and Calendar take isMainContent as is, and Prowlarr
        // receives it as screenLabelVisible.
        TabItem.Standard.DASHBOARD -> DashboardTab(windowSizeClass, isMainContent)
        TabItem.Standard.BAZARR -> BazarrTab(windowSizeClass, isMainContent)
        TabItem.Standard.PROWLARR -> ProwlarrTab(screenLabelVisible = isMainContent)
        // Requests and Discover ignore isMainContent, and Discover always opens with showDetail
        // false.
        TabItem.Standard.REQUESTS -> SeerrTab(windowSizeClass)
        // associatedType!! throws if it is null, so each of these six tabs must carry one. The
        // instance types are those that NavigationManager.tabFor maps back to this tab, and the
        // navigator is looked up from the injected NavigationManager.
        TabItem.Standard.SHOWS, TabItem.Standard.MOVIES, TabItem.Standard.MUSIC, TabItem.Standard.BOOKS,
        TabItem.Standard.AUDIOBOOKS, TabItem.Standard.COMICS -> ArrTab(
            item.associatedType!!, windowSizeClass, isMainContent,
            InstanceType.entries.filter { NavigationManager.tabFor(it) == item },
            navigator = koinInject<NavigationManager>().navigatorFor(item),
        )
        // Library passes no single type and every arr instance type, so it spans all of them.
        TabItem.Standard.LIBRARY -> ArrTab(null, windowSizeClass, isMainContent, InstanceType.arrs(), navigator = koinInject<NavigationManager>().navigatorFor(item))
        TabItem.Standard.DISCOVER -> DiscoverTab(windowSizeClass, showDetail = false)
        // Activity and Downloads read LocalIsTabActive, which HomeMainContent sets to true for a
        // tab opened over the pager and otherwise to whether the page is current.
        TabItem.Standard.ACTIVITY -> ActivityTab(isActive = LocalIsTabActive.current)
        TabItem.Standard.DOWNLOADS -> DownloadsTab(isActive = LocalIsTabActive.current)
        // Monitoring is enabled only when it is main content.
        TabItem.Standard.MONITORING -> MonitoringTab(windowSizeClass, enabled = isMainContent)
        TabItem.Standard.MEDIA_LIBRARY -> MediaLibraryTab(windowSizeClass, isMainContent)
        TabItem.Standard.CALENDAR -> CalendarTab(windowSizeClass, isMainContent)
        else -> Unit
    }
}
