/*
 * Runs the item's swipe callback when invoked, and does nothing if none is set.
 */
package com.ixdavo.arrmatey.ui.components

import com.ixdavo.arrmatey.model.SettingItem

internal class SettingItemSwipeAction(
  private val item: SettingItem,
) : () -> Unit {
  override fun invoke() {
    item.onSwipe?.invoke()
  }
}
