package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.entensions.TabItemIcon
import com.ixdavo.arrmatey.entensions.label
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.customize_navigation_description
import com.ixdavo.arrmatey.shared.floating_navigation_bar_toggle_description
import com.ixdavo.arrmatey.shared.floating_navigation_bar_toggle_title
import com.ixdavo.arrmatey.shared.hide_floating_navigation_bar_labels_description
import com.ixdavo.arrmatey.shared.hide_floating_navigation_bar_labels_title
import com.ixdavo.arrmatey.shared.navigation_bar_configuration
import com.ixdavo.arrmatey.shared.navigation_items_drawer
import com.ixdavo.arrmatey.shared.navigation_items_hidden
import com.ixdavo.arrmatey.ui.components.ContainerCard
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.utils.mokoString

/** At most this many tabs go on the bar. */
private const val MAX_VISIBLE_TABS = 5

/**
 * Where each tab goes: on the bar (in order, at least one and at most five), in the drawer (in
 * order) or nowhere; and the floating bar's options. Every change is handed to [onTabsChanged]
 * as the new [TabPreferences].
 */
@Composable
fun TabCustomizationContent(
    useServiceNavLogos: Boolean,
    visibleTabs: List<TabItem>,
    drawerTabs: List<TabItem>,
    hiddenTabs: List<TabItem>,
    onTabsChanged: (TabPreferences) -> Unit,
    useFloatingNavigationBar: Boolean,
    hideFloatingNavigationBarLabels: Boolean,
    onToggleFloatingNavigationBar: () -> Unit,
    onToggleFloatingNavigationBarLabels: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        item("header_description") {
            Text(
                mokoString(MR.strings.customize_navigation_description),
                modifier = Modifier.padding(horizontal = 24.dp),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        item("floating_nav_options") {
            ContainerCard(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    LabelledSwitch(
                        mokoString(MR.strings.floating_navigation_bar_toggle_title),
                        useFloatingNavigationBar,
                        { onToggleFloatingNavigationBar() },
                        description = mokoString(MR.strings.floating_navigation_bar_toggle_description),
                    )
                    // The labels can only be hidden on the floating bar.
                    LabelledSwitch(
                        mokoString(MR.strings.hide_floating_navigation_bar_labels_title),
                        hideFloatingNavigationBarLabels,
                        { if (useFloatingNavigationBar) onToggleFloatingNavigationBarLabels() },
                        description = mokoString(MR.strings.hide_floating_navigation_bar_labels_description),
                        enabled = useFloatingNavigationBar,
                    )
                }
            }
        }
        if (visibleTabs.isNotEmpty()) {
            item("header_visible") { SectionHeader(mokoString(MR.strings.navigation_bar_configuration)) }
            val visibleItems = TabCustomizationItems(visibleTabs, hiddenTabs, drawerTabs, onTabsChanged, useServiceNavLogos, visibleTabs, 0)
            itemsIndexed(visibleTabs, key = { _, tab -> "visible_" + tab.key }) { index, _ ->
                with(visibleItems) { TabItemAt(index) }
            }
        }
        if (drawerTabs.isNotEmpty()) {
            item("header_drawer") { SectionHeader(mokoString(MR.strings.navigation_items_drawer)) }
            // This card list takes the visible and hidden lists in each other's places.
            val drawerItems = TabCustomizationItems(hiddenTabs, visibleTabs, drawerTabs, onTabsChanged, useServiceNavLogos, drawerTabs, 2)
            itemsIndexed(drawerTabs, key = { _, tab -> "drawer_" + tab.key }) { index, _ ->
                with(drawerItems) { TabItemAt(index) }
            }
        }
        if (hiddenTabs.isNotEmpty()) {
            item("header_hidden") { SectionHeader(mokoString(MR.strings.navigation_items_hidden)) }
            val hiddenItems = TabCustomizationItems(hiddenTabs, visibleTabs, drawerTabs, onTabsChanged, useServiceNavLogos, hiddenTabs, 1)
            itemsIndexed(hiddenTabs, key = { _, tab -> "hidden_" + tab.key }) { index, _ ->
                with(hiddenItems) { TabItemAt(index) }
            }
        }
    }
}

@Composable
private fun SectionHeader(text: String) {
    Text(
        text,
        modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 12.dp, bottom = 4.dp),
        style = MaterialTheme.typography.titleMedium,
        color = MaterialTheme.colorScheme.primary,
    )
}

/** The tab's icon and name, as the customization lists show them. */
@Composable
fun TabItemIconAndLabel(tab: TabItem, useServiceNavLogos: Boolean) {
    TabItemIcon(tab, useServiceNavLogos, 0)
    Text(tab.label(), style = MaterialTheme.typography.bodyLarge)
}

/**
 * A tab on the bar or in the drawer: its icon and name, buttons to move it up and down its list,
 * and to move it between the bar, the drawer and the hidden tabs.
 */
@Composable
fun TabItemRow(
    visibleTabs: List<TabItem>,
    drawerTabs: List<TabItem>,
    hiddenTabs: List<TabItem>,
    index: Int,
    tab: TabItem,
    updatePreferences: (TabPreferences) -> Unit,
    useServiceNavLogos: Boolean,
) {
    val onBar = tab in visibleTabs
    val list = if (onBar) visibleTabs else drawerTabs
    val moveUp = remember(index, visibleTabs, drawerTabs, hiddenTabs, updatePreferences) {
        TabCustomizationContentMoveLambda(index, ArrayList(drawerTabs), updatePreferences, visibleTabs, hiddenTabs, if (onBar) 0 else 2)
    }
    val moveDown = remember(index, visibleTabs, drawerTabs, hiddenTabs, updatePreferences) {
        TabCustomizationContentMoveLambda(index, ArrayList(drawerTabs), updatePreferences, visibleTabs, hiddenTabs, if (onBar) 1 else 3)
    }
    // Moving between the bar and the drawer takes the visible and hidden lists in each other's
    // places; dropping a drawer tab takes them as they are.
    val toOtherList = remember(tab, visibleTabs, drawerTabs, hiddenTabs, updatePreferences) {
        TabCustomizationActions(hiddenTabs, visibleTabs, drawerTabs, tab, updatePreferences, if (onBar) 1 else 2)
    }
    val toHidden = remember(tab, visibleTabs, drawerTabs, hiddenTabs, updatePreferences) {
        TabCustomizationActions(visibleTabs, hiddenTabs, drawerTabs, tab, updatePreferences)
    }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            TabItemIconAndLabel(tab, useServiceNavLogos)
        }
        IconButton(onClick = moveUp, enabled = index > 0) {
            Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
        }
        IconButton(onClick = moveDown, enabled = index < list.lastIndex) {
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
        }
        if (onBar) {
            // The last tab on the bar stays.
            IconButton(onClick = toOtherList, enabled = visibleTabs.size > 1) {
                Icon(Icons.Filled.Remove, contentDescription = null)
            }
        } else {
            IconButton(onClick = toOtherList, enabled = visibleTabs.size < MAX_VISIBLE_TABS) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
            IconButton(onClick = toHidden) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/** Moves the bar's tab at [from] to [to]; out of range does nothing. */
internal fun moveVisibleTab(
    from: Int, to: Int, drawerTabs: List<TabItem>, visibleTabs: List<TabItem>, hiddenTabs: List<TabItem>,
    updatePreferences: (TabPreferences) -> Unit,
) {
    if (to !in visibleTabs.indices || from !in visibleTabs.indices) return
    updatePreferences(preferencesOf(visibleTabs.moved(from, to), drawerTabs, hiddenTabs))
}

/** Moves the drawer's tab at [from] to [to]; out of range does nothing. */
internal fun moveDrawerTab(
    from: Int, to: Int, drawerTabs: List<TabItem>, visibleTabs: List<TabItem>, hiddenTabs: List<TabItem>,
    updatePreferences: (TabPreferences) -> Unit,
) {
    if (to !in drawerTabs.indices || from !in drawerTabs.indices) return
    updatePreferences(preferencesOf(visibleTabs, drawerTabs.moved(from, to), hiddenTabs))
}

private fun List<TabItem>.moved(from: Int, to: Int): List<TabItem> =
    toMutableList().apply { add(to, removeAt(from)) }

private fun preferencesOf(visible: List<TabItem>, drawer: List<TabItem>, hidden: List<TabItem>) = TabPreferences(
    orderedVisibleKeys = visible.map { it.key },
    orderedHiddenKeys = drawer.map { it.key },
    orderedRemovedKeys = hidden.map { it.key },
)
