/*
 * Draws one tab row: the tab's icon and label on the left and a remove button on the right. The
 * button's click runs a TabCustomizationActions with classId 0, which removes the tab by key from
 * hiddenTabs, appends it to drawerTabs and saves the result through updatePreferences.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.TabPreferences

@Composable
fun TabItemCardContent(
    visibleTabs: List<TabItem>,
    drawerTabs: List<TabItem>,
    hiddenTabs: List<TabItem>,
    tab: TabItem,
    useServiceNavLogos: Boolean,
    updatePreferences: (TabPreferences) -> Unit,
) {
    // The action is rebuilt only when one of the listed inputs changes, so a click works on the
    // current lists. useServiceNavLogos is not a key because the action never reads it.
    val onTabSelectAction = remember(visibleTabs, hiddenTabs, drawerTabs, tab, updatePreferences) {
        TabCustomizationActions(
            visibleTabs = visibleTabs,
            hiddenTabs = hiddenTabs,
            drawerTabs = drawerTabs,
            tab = tab,
            updatePreferences = updatePreferences,
            classId = 0
        )
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading content
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The surrounding weight(1f) row takes all width left after the button, which keeps
            // the button at the right edge.
            TabItemIconAndLabel(
                tab = tab,
                useServiceNavLogos = useServiceNavLogos
            )
        }

        // Trailing content
        IconButton(
            onClick = onTabSelectAction
        ) {
            // contentDescription is null, so the icon has no accessibility label of its own.
            Icon(
                imageVector = Icons.Default.Remove,
                contentDescription = null
            )
        }
    }
}
