/*
 * Lays out the home drawer as one scrolling column: a Home entry, the drawer-only tabs between
 * dividers, then Settings. Highlighting comes from comparing each entry with activeTab, so at most
 * one entry shows as selected. Clicks are passed straight to the caller's callbacks; the drawer
 * keeps no state of its own.
 */
package com.ixdavo.arrmatey.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.entensions.TabItemIcon
import com.ixdavo.arrmatey.entensions.label
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.home
import com.ixdavo.arrmatey.shared.settings
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The drawer of the home shell: back to the tabs on the bar ([onHome]), the tabs that live only in
 * the drawer, then settings. [activeTab] is the tab shown over the pager, if any.
 */
@Composable
fun HomeDrawerContent(
    drawerTabs: List<TabItem>,
    activeTab: TabItem?,
    useServiceNavLogos: Boolean,
    activityCount: Int,
    onOpenSettings: () -> Unit,
    onTabSelected: (TabItem) -> Unit,
    onHome: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The column scrolls, so a long list of drawer tabs stays reachable on short screens.
    Column(modifier = modifier.verticalScroll(rememberScrollState()).padding(12.dp)) {
        // Home shows as selected only while no tab is open over the pager, i.e. activeTab is null.
        NavigationDrawerItem(
            label = { Text(mokoString(MR.strings.home)) },
            selected = activeTab == null,
            onClick = onHome,
            icon = { Icon(Icons.Filled.Home, contentDescription = null) },
        )
        // The upper divider appears only when there are drawer tabs, so an empty list leaves just
        // the divider above Settings.
        if (drawerTabs.isNotEmpty()) {
            HorizontalDivider(Modifier.padding(vertical = 8.dp))
        }
        for (tab in drawerTabs) {
            // Each drawer tab is selected when it equals activeTab and passes itself to
            // onTabSelected.
            NavigationDrawerItem(
                label = { Text(tab.label(), style = MaterialTheme.typography.labelLarge) },
                selected = tab == activeTab,
                onClick = { onTabSelected(tab) },
                icon = { TabItemIcon(tab, useServiceNavLogos, activityCount) },
            )
        }
        HorizontalDivider(Modifier.padding(vertical = 8.dp))
        // Settings is highlighted when the active tab is the Settings tab; its click goes to
        // onOpenSettings, not onTabSelected.
        NavigationDrawerItem(
            label = { Text(mokoString(MR.strings.settings)) },
            selected = activeTab == TabItem.Settings,
            onClick = onOpenSettings,
            icon = { Icon(Icons.Filled.Settings, contentDescription = null) },
        )
    }
}
