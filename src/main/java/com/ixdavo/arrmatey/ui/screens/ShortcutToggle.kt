/*
 * Moves one shortcut into or out of the disabled group. It rebuilds the displayed list and
 * publishes it to the Compose state, then stores the disabled ids and the new id order, and
 * finally asks the manager to refresh the system shortcuts.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableState
import com.ixdavo.arrmatey.datastore.AndroidPreferencesStore
import com.ixdavo.arrmatey.shortcuts.AppShortcutManager
import com.ixdavo.arrmatey.shortcuts.AppShortcutManager.ShortcutItem
import kotlinx.coroutines.flow.first

internal suspend fun toggleShortcut(
  preferenceStore: AndroidPreferencesStore,
  item: ShortcutItem,
  enabledShortcuts: List<ShortcutItem>,
  disabledShortcutItems: List<ShortcutItem>,
  shortcutManager: AppShortcutManager,
  shortcutItems: MutableState<List<ShortcutItem>>,
  disable: Boolean
) {
  val id = item.id
  // first() suspends until the preference flow emits once, then uses only that current snapshot of
  // disabled ids.
  val disabledIds = preferenceStore.disabledShortcuts.first()
  val newDisabledIds = if (disable) {
    disabledIds + id
  } else {
    disabledIds - id
  }

  val newEnabledShortcuts = enabledShortcuts.filter { it.id != id }
  val newShortcutItems = if (disable) {
    newEnabledShortcuts + (disabledShortcutItems + item)
  } else {
    (disabledShortcutItems + item) + newEnabledShortcuts
  }

  shortcutItems.value = newShortcutItems
  preferenceStore.saveDisabledShortcuts(newDisabledIds)
  preferenceStore.saveShortcutsOrder(newShortcutItems.map { it.id })
  shortcutManager.updateShortcuts()
}
