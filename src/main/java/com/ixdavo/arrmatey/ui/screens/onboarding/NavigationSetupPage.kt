package com.ixdavo.arrmatey.ui.screens.onboarding

import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.TabPreferences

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
    val keys = visibleTabItems.map { (it as TabItem).key }.toMutableList()
    keys.add(to, keys.removeAt(from))
    updatePreferences(currentPrefs.copy(orderedVisibleKeys = keys))
}
