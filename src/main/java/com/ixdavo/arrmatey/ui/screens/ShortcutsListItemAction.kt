/*
 * Binds one item to a callback so the pair can serve as a click handler that takes no arguments.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.shortcuts.AppShortcutManager.ShortcutItem

internal class ShortcutsListItemAction(
  private val onEnable: (ShortcutItem) -> Unit,
  private val item: ShortcutItem
) : Function0<Unit> {
  override fun invoke() {
    onEnable(item)
  }
}
