/*
 * Adapts toggleShortcut into a callback that takes a ShortcutItem. The scope, lists, state and
 * disable flag are all fixed when the object is built, so one instance handles only one direction,
 * either enabling or disabling.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.datastore.AndroidPreferencesStore
import com.ixdavo.arrmatey.shortcuts.AppShortcutManager
import kotlinx.coroutines.launch

internal class ShortcutsCustomizationScreenLambda5(
  private val coroutineScope: kotlinx.coroutines.CoroutineScope,
  private val preferenceStore: AndroidPreferencesStore,
  private val enabledShortcuts: List<AppShortcutManager.ShortcutItem>,
  private val disabledShortcutItems: List<AppShortcutManager.ShortcutItem>,
  private val shortcutManager: AppShortcutManager,
  private val shortcutItemsDelegate: androidx.compose.runtime.MutableState<List<AppShortcutManager.ShortcutItem>>,
  private val disable: Boolean,
) : Function1<AppShortcutManager.ShortcutItem, Unit> {
  override fun invoke(item: AppShortcutManager.ShortcutItem) {
    // launch returns at once, so the caller never suspends, and the toggle runs later in the given
    // scope.
    coroutineScope.launch {
        toggleShortcut(
          preferenceStore,
          item,
          enabledShortcuts,
          disabledShortcutItems,
          shortcutManager,
          shortcutItemsDelegate,
          disable,
        )
    }
  }
}
