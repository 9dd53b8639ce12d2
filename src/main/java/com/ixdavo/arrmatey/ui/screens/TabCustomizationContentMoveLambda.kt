/*
 * Wraps one row-move action of the tab customization screen as a no-argument callback, where the
 * func code chooses between moveVisibleTab and moveDrawerTab and whether the tab shifts one slot
 * earlier or later.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.TabPreferences

class TabCustomizationContentMoveLambda(
    val index: Int,
    val drawerTabs: ArrayList<TabItem>,
    val updatePreferences: (TabPreferences) -> Unit,
    val visibleTabs: List<TabItem>,
    val hiddenTabs: List<TabItem>,
    val func: Byte
) : Function0<Unit> {
  /**
   * Takes the same values with visibleTabs second and drawerTabs fourth, and only reorders them
   * into the primary constructor.
   */
  constructor(
      index: Int,
      visibleTabs: List<TabItem>,
      updatePreferences: (TabPreferences) -> Unit,
      drawerTabs: ArrayList<TabItem>,
      hiddenTabs: List<TabItem>,
      func: Byte
  ) : this(index, drawerTabs, updatePreferences, visibleTabs, hiddenTabs, func)

  override fun invoke() {
    // Code 0 moves a navigation-bar tab to index - 1 and 1 moves it to index + 1. Code 2 moves a
    // drawer tab to index - 1, and any other value moves it to index + 1. No bounds check on index
    // happens here.
    when (func.toInt()) {
      0 -> moveVisibleTab(
          index, index - 1, drawerTabs, visibleTabs, hiddenTabs, updatePreferences
      )
      1 -> moveVisibleTab(
          index, index + 1, drawerTabs, visibleTabs, hiddenTabs, updatePreferences
      )
      2 -> moveDrawerTab(
          index, index - 1, drawerTabs, visibleTabs, hiddenTabs, updatePreferences
      )
      else -> moveDrawerTab(
          index, index + 1, drawerTabs, visibleTabs, hiddenTabs, updatePreferences
      )
    }
  }
}
