package com.ixdavo.arrmatey.ui.screens

/**
 * func picks the move: 0 and 1 move a visible tab to index-1 or index+1, 2 and others do the same
 * for a drawer tab. For example, func 1 at index 2 targets 3. No bounds check happens here.
 */
class TabCustomizationContentMoveLambda(
    val index: Int,
    val drawerTabs: ArrayList<Any?>,
    val updatePreferences: (Any?) -> Unit,
    val visibleTabs: List<Any?>,
    val hiddenTabs: List<Any?>,
    val func: Byte
) : Function0<Unit> {
  /**
   * Takes visibleTabs second and drawerTabs fourth, then swaps them into the primary order. The
   * resulting fields are the same.
   */
  constructor(
      index: Int,
      visibleTabs: List<Any?>,
      updatePreferences: (Any?) -> Unit,
      drawerTabs: ArrayList<Any?>,
      hiddenTabs: List<Any?>,
      func: Byte
  ) : this(index, drawerTabs, updatePreferences, visibleTabs, hiddenTabs, func)

  override fun invoke() {
    when (func.toInt()) {
      0 -> TabCustomizationScreenKt.`TabCustomizationContent$moveVisible`(
          index, index - 1, drawerTabs, visibleTabs, hiddenTabs, updatePreferences
      )
      1 -> TabCustomizationScreenKt.`TabCustomizationContent$moveVisible`(
          index, index + 1, drawerTabs, visibleTabs, hiddenTabs, updatePreferences
      )
      2 -> TabCustomizationScreenKt.`TabCustomizationContent$moveDrawer`(
          index, index - 1, drawerTabs, visibleTabs, hiddenTabs, updatePreferences
      )
      else -> TabCustomizationScreenKt.`TabCustomizationContent$moveDrawer`(
          index, index + 1, drawerTabs, visibleTabs, hiddenTabs, updatePreferences
      )
    }
  }
}
