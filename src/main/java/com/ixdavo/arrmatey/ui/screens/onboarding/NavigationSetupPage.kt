/*
 * Builds the navigation-bar onboarding page from the current bar style, the logo flag and
 * TabPreferences. The caller owns all three and changes them only through this page's callbacks.
 * The visible keys are turned into standard tab items once per composition, and that one list
 * drives the bar preview, the reorder rows and the move actions, so all three stay in step.
 * moveTab rebuilds orderedVisibleKeys by moving one visible key, then writing the visible keys
 * back into the slots they held, which leaves every other key where it was.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.NavigationBar
import com.ixdavo.arrmatey.ui.components.appbar.FloatingNavigationBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.onboarding_pref_nav_logos
import com.ixdavo.arrmatey.shared.onboarding_pref_nav_logos_desc
import com.ixdavo.arrmatey.shared.onboarding_pref_nav_reorder_desc
import com.ixdavo.arrmatey.shared.onboarding_pref_nav_reorder_title
import com.ixdavo.arrmatey.shared.onboarding_pref_nav_style_floating
import com.ixdavo.arrmatey.shared.onboarding_pref_nav_style_standard
import com.ixdavo.arrmatey.shared.onboarding_pref_nav_tabs_desc
import com.ixdavo.arrmatey.shared.onboarding_pref_nav_tabs_title
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The navigation bar: standard or floating, service logos on or off, and the order of the visible
 * tabs, each with its icon and moved a step up or down through [NavigationSetupPageMoveTabAction].
 */
@Composable
fun NavigationSetupPage(
    useFloatingNavigationBar: Boolean,
    onToggleFloatingNav: () -> Unit,
    tabPreferences: TabPreferences,
    onTabPreferencesChanged: (TabPreferences) -> Unit,
    useServiceNavLogos: Boolean,
    onToggleServiceNavIcons: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the standard tabs are listed; a key that names no standard tab is left where it is.
    val visibleTabItems = tabPreferences.orderedVisibleKeys.mapNotNull { key ->
        TabItem.Standard.entries.firstOrNull { it.key == key }
    }
    // The style chips, the preview bar, the logo switch and the reorder list stack in this order
    // inside the shared scrolling frame.
    OnboardingPageLayout(
        title = MR.strings.onboarding_pref_nav_tabs_title.mokoString(),
        subtitle = MR.strings.onboarding_pref_nav_tabs_desc.mokoString(),
        modifier = modifier,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each chip calls the one shared toggle only when its style is not already chosen.
            // Tapping the selected chip therefore does nothing, and a tap can never flip the bar
            // away from the tapped choice.
            FilterChip(
                selected = !useFloatingNavigationBar,
                onClick = { if (useFloatingNavigationBar) onToggleFloatingNav() },
                label = { Text(MR.strings.onboarding_pref_nav_style_standard.mokoString()) },
            )
            FilterChip(
                selected = useFloatingNavigationBar,
                onClick = { if (!useFloatingNavigationBar) onToggleFloatingNav() },
                label = { Text(MR.strings.onboarding_pref_nav_style_floating.mokoString()) },
            )
        }
        // The bar as chosen, its first tab selected.
        if (useFloatingNavigationBar) {
            // Both bars are filled by the same builder, from the same tab list and logo flag; only
            // the last argument differs, 0 here and 1 for the standard bar.
            FloatingNavigationBar { NavigationSetupPageLambda8(visibleTabItems, useServiceNavLogos, 0).invoke(this) }
        } else {
            NavigationBar { NavigationSetupPageLambda8(visibleTabItems, useServiceNavLogos, 1).invoke(this) }
        }
        // The switch ignores the Boolean it is handed and just calls the toggle, so the caller's
        // flag must flip on each call for the switch to follow.
        ListItem(
            headlineContent = { Text(MR.strings.onboarding_pref_nav_logos.mokoString()) },
            supportingContent = { Text(MR.strings.onboarding_pref_nav_logos_desc.mokoString()) },
            trailingContent = { Switch(checked = useServiceNavLogos, onCheckedChange = { onToggleServiceNavIcons() }) },
        )
        // The reorder rows sit in a full-width column of their own, so they are laid out without
        // the frame's 16 dp gaps.
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(MR.strings.onboarding_pref_nav_reorder_title.mokoString(), style = MaterialTheme.typography.titleMedium)
            Text(
                MR.strings.onboarding_pref_nav_reorder_desc.mokoString(),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Rows follow visibleTabItems. When onTabPreferencesChanged leads to new preferences
            // being passed back in, the rows, the preview and each button's index are all rebuilt
            // together.
            visibleTabItems.forEachIndexed { index, tab ->
                ListItem(
                    // The tab's icon, or its service's logo while those are chosen.
                    leadingContent = { NavigationSetupPageLambda2(tab, useServiceNavLogos, 1).invoke() },
                    headlineContent = { Text(tab.name) },
                    trailingContent = {
                        Row {
                            // Disabled on the first row, since no visible tab sits above it.
                            IconButton(
                                onClick = NavigationSetupPageMoveTabAction(index, visibleTabItems, tabPreferences, onTabPreferencesChanged, 0),
                                enabled = index > 0,
                            ) { Icon(Icons.Filled.ArrowUpward, contentDescription = null) }
                            // Disabled on the last row; with a single visible tab, both buttons
                            // are disabled.
                            IconButton(
                                onClick = NavigationSetupPageMoveTabAction(index, visibleTabItems, tabPreferences, onTabPreferencesChanged, 1),
                                enabled = index < visibleTabItems.lastIndex,
                            ) { Icon(Icons.Filled.ArrowDownward, contentDescription = null) }
                        }
                    },
                )
            }
        }
    }
}

/**
 * Moves the visible tab at [from] to [to] and hands the new order to [updatePreferences]; hidden
 * and removed tabs keep their places.
 */
internal fun moveTab(
    visibleTabItems: List<*>,
    currentPrefs: TabPreferences,
    updatePreferences: (TabPreferences) -> Unit,
    from: Int,
    to: Int,
) {
    // Every element must be a TabItem, because each one is cast to read its key. from and to must
    // be valid indices of this list, or removeAt or add throws.
    val keys = visibleTabItems.map { (it as TabItem).key }.toMutableList()
    // Removing and then inserting moves one key and shifts the keys between: from 2 to 0 turns A,
    // B, C into C, A, B.
    keys.add(to, keys.removeAt(from))
    // The iterator hands out the moved keys in their new order, one for each slot that held a
    // visible key.
    val moved = keys.iterator()
    // Slots keep their positions in the full list and only their contents change: with
    // orderedVisibleKeys A, X, B, C, where X names no standard tab, moving C to the top gives C,
    // X, A, B. The result is passed on as a copy, and the caller decides whether to store it.
    updatePreferences(currentPrefs.copy(orderedVisibleKeys = currentPrefs.orderedVisibleKeys.map { if (it in keys) moved.next() else it }))
}
